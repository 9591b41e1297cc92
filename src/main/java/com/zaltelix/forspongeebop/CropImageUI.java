/*
 * Crop screen that loads the image named by the img_direction extra, samples it down and hands it
 * to a CropImageView4 for the user to adjust. The rotate and save buttons each get a listener
 * built with this activity. The fields cropView, imageUri, context and rotationAngle are public,
 * so code holding the activity can reach the same view and image.
 */
package com.zaltelix.forspongeebop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.open.crop.CropImageView4;

import java.io.InputStream;

import unnamed.RotateBy5Click;
import unnamed.RotateBy15Click;
import unnamed.RotateBy30Click;
import unnamed.RotateBy90Click;
import unnamed.SaveCropClick;

public class CropImageUI extends Activity {
	public Context context;
	private String imageDirection;
	public Uri imageUri;

	public CropImageView4 cropView;
	public int rotationAngle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_cropimage4);
		cropView = (CropImageView4) findViewById(R.id.cropImg);
		imageDirection = getIntent().getStringExtra("img_direction");
		// Uri.parse needs the img_direction extra to be present; ChangeButtonImageActivity fills
		// it from the picker's data string.
		imageUri = Uri.parse(imageDirection);
		Log.d("devlogcrop", "img direction " + imageDirection);
		Log.d("devlogcrop", "img_uri " + imageUri);

		Drawable d = loadDrawable(imageUri);
		cropView.setDrawable(d, 250, 250);
		Log.d("devlogcrop", "width before: " + d.getIntrinsicWidth());
		Log.d("devlogcrop", "height before: " + d.getIntrinsicHeight());
		findViewById(R.id.rotate_5).setOnClickListener(new RotateBy5Click(this));
		findViewById(R.id.rotate_15).setOnClickListener(new RotateBy15Click(this));
		findViewById(R.id.rotate_30).setOnClickListener(new RotateBy30Click(this));
		findViewById(R.id.rotate_90).setOnClickListener(new RotateBy90Click(this));
		findViewById(R.id.save).setOnClickListener(new SaveCropClick(this));
	}
	

	/**
	 * A failed decode gives a BitmapDrawable wrapping a null bitmap, not a null drawable.
	 */
	private Drawable loadDrawable(Uri uri) {
		Drawable drawable = null;
		try {
			Bitmap bitmap = loadBitmap(uri);
			drawable = new BitmapDrawable(getResources(), bitmap);
		} catch (Exception e) {
		}
		return drawable;
	}
	
	
	public final Bitmap loadBitmap(Uri uri) {
		Bitmap bitmap = null;
		try {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream stream = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(stream, null,
					options);
			stream.close();

			// Images wider than 400 or taller than 800 are sampled down by the larger of the two
			// per-side factors.
			int maxWidth = 400;
			int maxHeight = 800;

			int origWidth = options.outWidth;
			int origHeight = options.outHeight;

			boolean resample = (origWidth > maxWidth || origHeight > maxHeight);
			int sampleWidth = 1, sampleHeight = 1, maxSample = 1;

			if (resample) {
				if (origWidth > maxWidth) {
					// Each factor is integer division plus one. A 1200x900 image gives
					// 1200/400+1=4 and 900/800+1=2, so maxSample is 4 and about 300x225 is
					// decoded. An exact multiple such as width 800 still gives 3, which
					// BitmapFactory rounds down to 2.
					sampleWidth = (origWidth / maxWidth) + 1;
				}
				if (origHeight > maxHeight) {
					sampleHeight = (origHeight / maxHeight) + 1;
				}

				maxSample = sampleWidth > sampleHeight ? sampleWidth
						: sampleHeight;

			}
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = maxSample;

			stream = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(stream, null,
					o2);
			stream.close();

		} catch (Exception e) {
		}

		// Null when the URI cannot be opened or decoded, since every exception is caught.
		return bitmap;
	}

}
