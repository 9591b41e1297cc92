/*
 * Background task started by the crop save click. It scales the cropped bitmap to a 74dp square
 * and masks it into a circle with a white 2dp ring on a transparent canvas padded by 4 px per
 * side. It writes the result as a PNG under ImageLoader.basePath and, after a successful write,
 * opens ChangeButtonImageActivity with the path and button number before finishing the crop
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.util.TypedValue;

import com.zaltelix.forspongeebop.ChangeButtonImageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class CircularImageSaver implements Runnable {
	
	private SaveCropClick owner;
	
	CircularImageSaver(SaveCropClick saveClick){
		this.owner = saveClick;
	}
	
	@Override
	public final void run() {
		// The button number names the output file; 9999 is used when the extra is missing.
		int numberButton = this.owner.cropUi.getIntent().getIntExtra("button_num", 9999);

		Resources resources = this.owner.cropUi.getResources();
		float wd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				74f, resources.getDisplayMetrics());
		float bw = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				2f, resources.getDisplayMetrics());
		int wid = Math.round(wd);
		int borderWidth = Math.round(bw);

		try {
			// Make circular bitmap

			Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.owner.cropUi.cropView.getCroppedBitmap(), wid, wid, true);

			final int width = scaledBitmap.getWidth();
			final int height = scaledBitmap.getHeight();

			// The circle fits the scaled square; e.g. at density 2.0, 74dp is 148 px, so the
			// radius is 74.
			int radius = Math.min(height / 2, width / 2);

			// The canvas is 8 px larger so the image, drawn at offset 4, and the centred ring fit
			// inside; e.g. 148 px becomes 156 px.
			Bitmap output = Bitmap.createBitmap(width + 8, height + 8, Config.ARGB_8888);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			Canvas canvas = new Canvas(output);

			canvas.drawARGB(0, 0, 0, 0);

			paint.setStyle(Style.FILL);
			canvas.drawCircle(width / 2 + 4, height / 2 + 4, radius, paint);

			// SRC_IN keeps bitmap pixels only where the filled circle was drawn, clipping the
			// photo to a disc.
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
			canvas.drawBitmap(scaledBitmap, 4, 4, paint);

			// The transfer mode is cleared before the ring is stroked, so the border paints over
			// the image instead of being masked.
			paint.setXfermode(null);
			paint.setStyle(Style.STROKE);
			paint.setColor(Color.WHITE);
			paint.setStrokeWidth(borderWidth);

			canvas.drawCircle(width / 2 + 4, height / 2 + 4, radius, paint);

			try {
				// The folder is created before the stream opens so the output path exists; a write
				// failure returns without leaving the screen.
				new File(ImageLoader.basePath + "/lockscreen_highsecure_photo").mkdirs();
				OutputStream fOutputStream = new FileOutputStream(ImageLoader.basePath + "/lockscreen_highsecure_photo/lockscreen_" + numberButton + ".png");
				output.compress(CompressFormat.PNG, 100, fOutputStream);

				fOutputStream.close();

			} catch (FileNotFoundException e) {
				Log.d("fixbug", "file not found");
				e.printStackTrace();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}

			Intent intent = new Intent(this.owner.cropUi.context, ChangeButtonImageActivity.class);
			intent.putExtra("img_direction_after_crop", ImageLoader.basePath + 
					"/lockscreen_highsecure_photo/lockscreen_" + numberButton + ".png");
			intent.putExtra("number_btn_crop", numberButton);

			this.owner.cropUi.startActivity(intent);
			this.owner.cropUi.finish();

		} catch (IllegalArgumentException e) {
			// save image unsuccessfully
		}
		
	}
	
}
