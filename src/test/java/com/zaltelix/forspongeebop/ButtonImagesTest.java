/*
 * Robolectric tests, run with native graphics so bitmaps are really decoded and drawn, for the
 * keypad image screen ChangeButtonImageActivity and the crop screen CropImageUI. A helper draws a
 * PNG with a red top half and a blue bottom half and registers it on the shadow content resolver
 * at one fixed URI, which the tests treat as the picked image. The tests cover how stored images
 * and the background are drawn, the picker request codes, the path from pick to crop to saved
 * file, the rotation arithmetic, and resetting the image list.
 */
package com.zaltelix.forspongeebop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ImageLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("deprecation")
public class ButtonImagesTest {

	private static final Uri PICKED = Uri.parse("content://media/external/images/media/7");
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * MY_PREFS holds list_image_btns, the colon-separated list of button image paths.
	 */
	private SharedPreferences myPrefs() {
		return app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
	}

	/** A PNG whose top half is red and bottom half blue. */
	private static byte[] png(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		Canvas canvas = new Canvas(bitmap);
		// Clipping to the top height / 2 rows makes drawColor paint red only there. With a height
		// of 150, rows 0 to 74 turn red and rows 75 to 149 stay blue.
		canvas.clipRect(0, 0, width, height / 2);
		canvas.drawColor(Color.RED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private void servePicked(int width, int height) {
		byte[] image = png(width, height);
		// The supplier opens a new stream each time, so the image can be read more than once.
		shadowOf(app.getContentResolver()).registerInputStreamSupplier(PICKED, () -> new ByteArrayInputStream(image));
	}

	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void storedImagesAreDrawnAndAMissingFileFallsBack() throws Exception {
		File stored = new File(app.getCacheDir(), "one.png");
		try (FileOutputStream out = new FileOutputStream(stored)) {
			out.write(png(30, 30));
		}
		// The list has ten entries: index 0 is a real 30x30 file, the next eight are None, and the
		// last is a path that does not exist. The first is drawn on one_image, and the missing
		// last one leaves zero_image on btn0_normal.
		myPrefs().edit().putString("list_image_btns", stored.getPath() + ":None:None:None:None:None:None:None:None:/gone/zero.png").commit();
		ChangeButtonImageActivity keypad = Robolectric.setupActivity(ChangeButtonImageActivity.class);

		Drawable one = ((ImageView) keypad.findViewById(R.id.one_image)).getDrawable();
		assertEquals(30, ((BitmapDrawable) one).getBitmap().getWidth());
		assertEquals(R.drawable.btn0_normal, resId(((ImageView) keypad.findViewById(R.id.zero_image)).getDrawable()));
	}

	@Test
	public void backgroundIsThePickedImageElseBg1() {
		ChangeButtonImageActivity plain = Robolectric.setupActivity(ChangeButtonImageActivity.class);
		// With no deviceimagebackground in the default preferences, the screen shows the bg1
		// resource.
		assertEquals(R.drawable.bg1, resId(plain.findViewById(R.id.backgroundpasscode).getBackground()));

		servePicked(40, 20);
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("deviceimagebackground", PICKED.toString()).commit();
		ChangeButtonImageActivity keypad = Robolectric.setupActivity(ChangeButtonImageActivity.class);
		Bitmap background = ((BitmapDrawable) keypad.findViewById(R.id.backgroundpasscode).getBackground()).getBitmap();
		// The 40x20 size matches the served PNG, so the picked background is drawn at its own
		// size.
		assertEquals(40, background.getWidth());
		assertEquals(20, background.getHeight());
	}

	@Test
	public void eachDigitPicksAnImageWithItsDigitAsRequestCode() {
		ChangeButtonImageActivity keypad = Robolectric.setupActivity(ChangeButtonImageActivity.class);
		int[] keys = { R.id.zero_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn, R.id.four_btn, R.id.five_btn, R.id.six_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn };
		// keys is indexed by digit, so zero_btn must start the picker with code 0 and so on up to
		// nine_btn with code 9.
		for (int digit = 0; digit < 10; digit++) {
			keypad.findViewById(keys[digit]).performClick();
			// Reading the started activity removes it from the record, so each pass sees only its
			// own click.
			IntentForResult pick = shadowOf(keypad).getNextStartedActivityForResult();
			assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
			assertEquals(digit, pick.requestCode);
		}
	}

	@Test
	public void pickResultOpensTheCropScreenAndACancelDoesNot() {
		ChangeButtonImageActivity keypad = Robolectric.setupActivity(ChangeButtonImageActivity.class);
		keypad.findViewById(R.id.three_btn).performClick();
		Intent pick = shadowOf(keypad).getNextStartedActivity();
		// Even with data attached, a cancel starts nothing; only RESULT_OK goes on to the crop
		// screen.
		shadowOf(keypad).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(PICKED));
		assertNull(shadowOf(keypad).getNextStartedActivity());

		shadowOf(keypad).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PICKED));
		Intent crop = shadowOf(keypad).getNextStartedActivity();
		// The crop screen gets the picked URI under img_direction and the request code 3 under
		// button_num, and the keypad finishes.
		assertEquals(CropImageUI.class.getName(), crop.getComponent().getClassName());
		assertEquals(PICKED.toString(), crop.getStringExtra("img_direction"));
		assertEquals(3, crop.getIntExtra("button_num", -1));
		assertTrue(keypad.isFinishing());
	}

	@Test
	public void rotatedCropIsSavedAsACircleThatTheKeypadShows() throws Exception {
		servePicked(300, 150);
		Intent open = new Intent(app, CropImageUI.class).putExtra("img_direction", PICKED.toString()).putExtra("button_num", 4);
		CropImageUI crop = Robolectric.buildActivity(CropImageUI.class, open).setup().get();
		crop.findViewById(R.id.rotate_90).performClick();
		crop.findViewById(R.id.save).performClick();

		// Button 4's crop is written as lockscreen_4.png under ImageLoader.basePath.
		File saved = new File(ImageLoader.basePath + "/lockscreen_highsecure_photo/lockscreen_4.png");
		// The result arrives after the save click returns, so the test polls up to 100 times at 50
		// ms, about five seconds in all.
		for (int wait = 0; wait < 100 && shadowOf(app).peekNextStartedActivity() == null; wait++) {
			Thread.sleep(50);
		}
		Intent back = shadowOf(app).getNextStartedActivity();
		assertEquals(saved.getPath(), back.getStringExtra("img_direction_after_crop"));
		assertEquals(4, back.getIntExtra("number_btn_crop", -1));

		// Rotated a quarter turn clockwise, the red top half lies on the right: the circle shows it
		// right of its centre, blue left of it, and nothing in its corners.
		Bitmap circle;
		try (FileInputStream in = new FileInputStream(saved)) {
			circle = BitmapFactory.decodeStream(in);
		}
		// The test samples 12 pixels either side of centre on the middle row, and corner (1,1)
		// must be transparent because it lies outside the circle.
		int centre = circle.getWidth() / 2;
		assertEquals(Color.RED, circle.getPixel(centre + 12, centre));
		assertEquals(Color.BLUE, circle.getPixel(centre - 12, centre));
		assertEquals(0, Color.alpha(circle.getPixel(1, 1)));

		ChangeButtonImageActivity keypad = Robolectric.buildActivity(ChangeButtonImageActivity.class, back).setup().get();
		// Button 4 maps to index 3 of list_image_btns, and four_image no longer shows the
		// btn0_normal fallback.
		assertEquals(saved.getPath(), myPrefs().getString("list_image_btns", "").split(":")[3]);
		assertNotEquals(R.drawable.btn0_normal, resId(((ImageView) keypad.findViewById(R.id.four_image)).getDrawable()));
	}

	private static void press(CropImageUI crop, int button, int times) {
		for (int i = 0; i < times; i++) {
			crop.findViewById(button).performClick();
		}
	}

	@Test
	public void turningPastAFullCircleKeepsTheRemainder() {
		servePicked(60, 30);
		CropImageUI crop = Robolectric.buildActivity(CropImageUI.class, new Intent(app, CropImageUI.class).putExtra("img_direction", PICKED.toString())).setup().get();
		press(crop, R.id.rotate_30, 10);
		press(crop, R.id.rotate_90, 1);
		assertEquals(30, crop.rotationAngle);
		press(crop, R.id.rotate_90, 3);
		press(crop, R.id.rotate_15, 3);
		press(crop, R.id.rotate_30, 1);
		assertEquals(15, crop.rotationAngle);
		press(crop, R.id.rotate_90, 3);
		press(crop, R.id.rotate_30, 2);
		press(crop, R.id.rotate_5, 2);
		press(crop, R.id.rotate_15, 1);
		assertEquals(10, crop.rotationAngle);
	}

	@Test
	public void resetAsksFirstThenEmptiesTheListAndReopens() {
		myPrefs().edit().putString("list_image_btns", "/a.png:None:None:None:None:None:None:None:None:None").commit();
		ChangeButtonImageActivity keypad = Robolectric.setupActivity(ChangeButtonImageActivity.class);
		keypad.findViewById(R.id.reset_images).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button leaves both the list and the activity alone; idling the main looper
		// runs any posted work before the checks.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(myPrefs().getString("list_image_btns", "").startsWith("/a.png:"));
		assertFalse(keypad.isFinishing());

		keypad.findViewById(R.id.reset_images).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button stores an empty string rather than removing the key, so the null
		// default is not returned; the keypad then restarts itself and finishes.
		assertEquals("", myPrefs().getString("list_image_btns", null));
		assertEquals(ChangeButtonImageActivity.class.getName(), shadowOf(keypad).getNextStartedActivity().getComponent().getClassName());
		assertTrue(keypad.isFinishing());
	}
}
