/*
 * On click, asks the system picker for an external image through ChangeButtonImageActivity.
 * Request code 4 is returned with the result, which is how the activity knows the image is for
 * button 4.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.ChangeButtonImageActivity;

/**
 * FourButtonClick picks an image for button 4, with 4 as the request code
 */
public final class FourButtonClick implements OnClickListener {

	private ChangeButtonImageActivity buttonActivity;
	
	public FourButtonClick(ChangeButtonImageActivity activity){
		this.buttonActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		this.buttonActivity.startActivityForResult(intent, 4);
	}
	
}
