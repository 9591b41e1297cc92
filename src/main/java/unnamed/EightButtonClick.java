/*
 * Opens the system image picker over MediaStore's external images when clicked. It starts the
 * picker from ChangeButtonImageActivity with request code 8, so that activity's result handler
 * gets the chosen image tagged for button 8.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.ChangeButtonImageActivity;

/**
 * EightButtonClick picks an image for button 8, with 8 as the request code
 */
public final class EightButtonClick implements OnClickListener {

	private ChangeButtonImageActivity buttonActivity;
	
	public EightButtonClick(ChangeButtonImageActivity activity){
		this.buttonActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		this.buttonActivity.startActivityForResult(intent, 8);
	}
	
}
