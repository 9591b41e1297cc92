/*
 * Rotate handler for the crop screen. It reloads the source image from imageUri, scales it to two
 * thirds, advances the shared rotationAngle by 15 degrees and shows the rotated copy in the crop
 * view. Each click rotates the freshly loaded image to the total angle rather than rotating the
 * shown result again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.CropImageUI;

/**
 * RotateBy15Click listener for rotation
 */
public final class RotateBy15Click implements OnClickListener {

	private CropImageUI cropUi;
	
	public RotateBy15Click(CropImageUI cropUi){
		this.cropUi = cropUi;
	}
	
	@Override
	public final void onClick(View v) {
		try {
			Bitmap bitmap = this.cropUi.loadBitmap(this.cropUi.imageUri);

			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			// Integer truncation after dividing by 1.5; e.g. 1200x900 becomes 800x600.
			int newW = (int) (w / 1.5);
			int newH = (int) (h / 1.5);

			Bitmap bitmapOrg = Bitmap.createScaledBitmap(bitmap, newW, newH, true);
			Matrix matrix = new Matrix();

			Log.d("cropdebug", "w before: " + newW);
			Log.d("cropdebug", "h before: " + newH);

			this.cropUi.rotationAngle += 15;
			// Keeps the angle below 360; e.g. 355 + 15 = 370 wraps to 10.
			if(this.cropUi.rotationAngle >= 360)
				this.cropUi.rotationAngle -= 360;
			matrix.postRotate(this.cropUi.rotationAngle);

			Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, newW, newH, matrix, true);
			Drawable d = new BitmapDrawable(this.cropUi.getResources(), resizedBitmap);
			

			Log.d("cropdebug", "width after: " + d.getIntrinsicWidth());
			Log.d("cropdebug", "height after: " + d.getIntrinsicHeight());
			this.cropUi.cropView.setDrawable(d, 250, 250);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
