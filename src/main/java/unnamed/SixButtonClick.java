/*
 * Each click starts ACTION_PICK for an external image through ChangeButtonImageActivity. Request
 * code 6 comes back with the result and decides that the picked image goes to button 6.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.ChangeButtonImageActivity;

/**
 * SixButtonClick picks an image for button 6, with 6 as the request code
 */
public final class SixButtonClick implements OnClickListener {

	private ChangeButtonImageActivity buttonActivity;
	
	public SixButtonClick(ChangeButtonImageActivity activity){
		this.buttonActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		this.buttonActivity.startActivityForResult(intent, 6);
	}
	
}
