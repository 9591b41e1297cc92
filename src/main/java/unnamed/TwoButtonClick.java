/*
 * On click, asks the system picker for an external MediaStore image through
 * ChangeButtonImageActivity. Request code 2 returns with the result so the image is applied to
 * button 2.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.ChangeButtonImageActivity;

/**
 * TwoButtonClick picks an image for button 2, with 2 as the request code
 */
public final class TwoButtonClick implements OnClickListener {

	private ChangeButtonImageActivity buttonActivity;
	
	public TwoButtonClick(ChangeButtonImageActivity activity){
		this.buttonActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		this.buttonActivity.startActivityForResult(intent, 2);
	}
	
}
