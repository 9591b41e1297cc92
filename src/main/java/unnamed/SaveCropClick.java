package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.CropImageUI;

/**
 * SaveCropClick listener function for CropImageUI activity
 */
public final class SaveCropClick implements OnClickListener {

	CropImageUI cropUi;
	
	public SaveCropClick(CropImageUI cropUi){
		this.cropUi = cropUi;
	}
	
	// After click crop button
	@Override
	public final void onClick(View v) {
		new Thread(new CircularImageSaver(this)).start();
	}
	
}
