/*
 * Shows a ten-key pad, digits 0 to 9, whose key images the user can replace, drawn over a
 * background that other screens choose in preferences. onCreate does the setup in order. It reads
 * the background settings, loads the ten key image paths from one colon-joined string in MY_PREFS,
 * and overwrites one slot when launched with the number_btn_crop and img_direction_after_crop
 * extras. It then saves the list back, draws each key and attaches a click listener to every key
 * and to the reset button. A picked image returned to onActivityResult is passed to CropImageUI
 * with its request code as the key number, and this screen closes. While the window is unfocused,
 * the status bar panel is collapsed through reflection.
 */
package com.zaltelix.forspongeebop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import unnamed.ClearInputRunnable;
import unnamed.NineButtonClick;
import unnamed.ZeroButtonClick;
import unnamed.ResetImageClick;
import unnamed.OneButtonClick;
import unnamed.TwoButtonClick;
import unnamed.ThreeButtonClick;
import unnamed.FourButtonClick;
import unnamed.FiveButtonClick;
import unnamed.SixButtonClick;
import unnamed.SevenButtonClick;
import unnamed.EightButtonClick;

public class ChangeButtonImageActivity extends Activity{

	/**
	 * Same preference file name as MainMenu_TMPActivity.prefsName; both screens use
	 * imagebackground in it, and this screen also keeps list_image_btns there.
	 */
	public static String prefsName = "MY_PREFS";
	private SharedPreferences prefs;
	/**
	 * Created in onCreate from prefs and public, so other classes holding this activity can write
	 * through it; it is null before onCreate runs.
	 */
	public SharedPreferences.Editor editor;

	/**
	 * Each path is either an image file path for one key or the marker "None", meaning no custom
	 * image, in which case the key's view keeps whatever the layout gives it.
	 */
	private String button0Path = "None";
	private String button1Path = "None";
	private String button2Path = "None";
	private String button3Path = "None";
	private String button4Path = "None";
	private String button5Path = "None";
	private String button6Path = "None";
	private String button7Path = "None";
	private String button8Path = "None";
	private String button9Path = "None";
	/**
	 * Assigned only when the matching path is not "None", so these stay null for keys without a
	 * custom image.
	 */
	private CircularImageView zeroImage;
	private CircularImageView oneImage;
	private CircularImageView twoImage;
	private CircularImageView threeImage;
	private CircularImageView fourImage;
	private CircularImageView fiveImage;
	private CircularImageView sixImage;
	private CircularImageView sevenImage;
	private CircularImageView eightImage;
	private CircularImageView nineImage;

	private RelativeLayout zeroButton;
	private RelativeLayout oneButton;
	private RelativeLayout twoButton;
	private RelativeLayout threeButton;
	private RelativeLayout fourButton;
	private RelativeLayout fiveButton;
	private RelativeLayout sixButton;
	private RelativeLayout sevenButton;
	private RelativeLayout eightButton;
	private RelativeLayout nineButton;

	private Button resetButton;
	/**
	 * Created near the end of onCreate; getBuffer returns null before that point.
	 */
	private StringBuilder buffer;
	private String buttonList;

	private RelativeLayout backgroundLayout;
	int counter = 0;

	public ChangeButtonImageActivity() {
		new ClearInputRunnable(this);
	}

	/**
	 * These static accessors give code outside this class access to the private buffer and prefs
	 * fields.
	 */
	public static StringBuilder getBuffer(ChangeButtonImageActivity activity) {
		return activity.buffer;
	}

	public static void setPrefs(ChangeButtonImageActivity activity, SharedPreferences prefs) {
		activity.prefs = prefs;
	}

	public static SharedPreferences getPrefs(ChangeButtonImageActivity activity) {
		return activity.prefs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("DEVLOG","VAO unlock pass code");
		super.onCreate(savedInstanceState);
		getSystemService("activity");
		setContentView(R.layout.activity_change_image);
		
       // The same prefs instance backs editor below, so values committed through editor show up in
       // later reads of prefs.
       prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		
		backgroundLayout = (RelativeLayout) findViewById(R.id.backgroundpasscode);
		// The background is either a bundled asset name in MY_PREFS or a device image URI in
		// default preferences. When both or neither are set, or the device image can no longer be
		// decoded, the bundled bg1 drawable is used.
		String nameBackground = prefs.getString("imagebackground","");
		String imageLink = PreferenceManager.getDefaultSharedPreferences(this).getString("deviceimagebackground","");
		if (!nameBackground.equals("") && imageLink.equalsIgnoreCase("")) {
			try {
				// Loads imagebackground/<name> from the app assets; on IOException the stack trace
				// is printed and the layout's own background stays.
				Drawable drawable = Drawable.createFromStream(getAssets().open("imagebackground/" + nameBackground), null);
				backgroundLayout.setBackgroundDrawable(drawable);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (!imageLink.equalsIgnoreCase("") && nameBackground.equals("")){
			// The screen's pixel size is the decode target, so a large device image is sampled
			// down to about screen size instead of being decoded in full.
			DisplayMetrics dm = new DisplayMetrics();                                           
	        getWindowManager().getDefaultDisplay().getMetrics(dm);
	        int selectedImagePanelHeightpx= dm.heightPixels;
	        int selectedImagePanelWidthpx= dm.widthPixels;    
			Bitmap myBitmap = decodeSampledBitmap(this, Uri.parse(imageLink), selectedImagePanelWidthpx, selectedImagePanelHeightpx);
			BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
			backgroundLayout.setBackgroundDrawable(ob);
			// decodeSampledBitmap returns null on any failure, such as a URI that can no longer be
			// opened, and bg1 then replaces the empty drawable set just above.
			if (myBitmap == null)
				backgroundLayout.setBackgroundResource(R.drawable.bg1);
		} else {
			backgroundLayout.setBackgroundResource(R.drawable.bg1);
		}
		editor = prefs.edit();
		// Button image paths are stored as "1:2:3:4:5:6:7:8:9:0"
		buttonList = prefs.getString("list_image_btns", "");
		Log.d("devlog01","list_image_bts: " + buttonList);
		// With no saved list, ten "None" entries are joined in key order 1 to 9 then 0, so on
		// first run the split below yields exactly ten parts.
		if (buttonList.equals("")) {
			buttonList = button1Path + ":" + button2Path + ":"
					+ button3Path + ":" + button4Path + ":" + button5Path + ":"
					+ button6Path + ":" + button7Path + ":" + button8Path + ":" +
							button9Path + ":" + button0Path;
		}
		String[] buttonListPath = buttonList.split(":");
		// A list with fewer than ten parts leaves every path at "None", and extra parts past ten
		// are ignored. Parts are read by position, so stored paths must not contain ':'. For
		// example, "None:/a.png:None:None:None:None:None:None:None:None" sets only key 2 to
		// /a.png.
		if (buttonListPath.length > 9) {
			button1Path = buttonListPath[0];
			button2Path = buttonListPath[1];
			button3Path = buttonListPath[2];
			button4Path = buttonListPath[3];
			button5Path = buttonListPath[4];
			button6Path = buttonListPath[5];
			button7Path = buttonListPath[6];
			button8Path = buttonListPath[7];
			button9Path = buttonListPath[8];
			button0Path = buttonListPath[9];
		}
		Intent intent = getIntent();
		// 99 is the default when the extra is absent; it fails the < 11 check below, so a plain
		// launch changes no path.
		int numOfButtonCrop = intent.getIntExtra("number_btn_crop", 99);
		String imgDirAfterCrop = intent.getStringExtra("img_direction_after_crop");
		// Any value below 11 passes this check, but only 0 to 9 have a case, so 10 or a negative
		// number changes nothing.
		if (imgDirAfterCrop != null && numOfButtonCrop <11) {
			switch (numOfButtonCrop) {
			case 0:
				button0Path = imgDirAfterCrop;
				break;

			case 1:
				button1Path = imgDirAfterCrop;
				break;

			case 2:
				button2Path = imgDirAfterCrop;
				break;

			case 3:
				button3Path = imgDirAfterCrop;
				break;

			case 4:
				button4Path = imgDirAfterCrop;
				break;

			case 5:
				button5Path = imgDirAfterCrop;
				break;

			case 6:
				button6Path = imgDirAfterCrop;
				break;

			case 7:
				button7Path = imgDirAfterCrop;
				break;

			case 8:
				button8Path = imgDirAfterCrop;
				break;
			case 9:
				button9Path = imgDirAfterCrop;
				break;
			}
		}

		// The list is rebuilt and committed on every onCreate, so a crop result is stored before
		// any key is drawn; commit writes synchronously.
		buttonList = button1Path + ":" + button2Path + ":"
				+ button3Path + ":" + button4Path + ":" + button5Path + ":"
				+ button6Path + ":" + button7Path + ":" + button8Path + ":" +
						button9Path + ":" + button0Path;
		editor.putString("list_image_btns", buttonList);
		editor.commit();

		if (!button1Path.equals("None") && button1Path != null) {
			//button 1
			oneImage = (CircularImageView) findViewById(R.id.one_image);
			// A path whose file no longer exists falls back to btn0_normal, the same image used
			// for every key in this case, while the stored path itself is kept unchanged.
			File imgOneCircleFile = new File(button1Path);
			if (imgOneCircleFile.exists()) {
				// The file is decoded at full size with no sampling, and a file that cannot be
				// decoded yields a null drawable.
				Drawable d = BitmapDrawable.createFromPath(button1Path);
				oneImage.setImageDrawable(d);
			} else {
				oneImage.setImageResource(R.drawable.btn0_normal);
			}
		}

		if (!button2Path.equals("None") && button2Path != null) {
			//button 2
			twoImage = (CircularImageView) findViewById(R.id.two_image);
			File imgTwoCircleFile = new File(button2Path);
			if (imgTwoCircleFile.exists()) {
				Drawable d2 = BitmapDrawable.createFromPath(button2Path);
				twoImage.setImageDrawable(d2);
			} else {
				twoImage.setImageResource(R.drawable.btn0_normal);
			}
		}
		if (!button3Path.equals("None") && button3Path != null) {
			//button 3
			threeImage = (CircularImageView) findViewById(R.id.three_image);
			File imgThreeCircleFile = new File(button3Path);
			if (imgThreeCircleFile.exists()) {
				Drawable d3 = BitmapDrawable.createFromPath(button3Path);
				threeImage.setImageDrawable(d3);
			} else {
				threeImage.setImageResource(R.drawable.btn0_normal);
			}
		}
		if (!button4Path.equals("None") && button4Path != null) {
			//button 4
			fourImage = (CircularImageView) findViewById(R.id.four_image);
			File imgFourCircleFile = new File(button4Path);
			if (imgFourCircleFile.exists()) {
				Drawable d4 = BitmapDrawable.createFromPath(button4Path);
				fourImage.setImageDrawable(d4);
			} else {
				fourImage.setImageResource(R.drawable.btn0_normal);
			}
		}
		if (!button5Path.equals("None") && button5Path != null) {
			//button 5
			fiveImage = (CircularImageView) findViewById(R.id.five_image);
			File imgFiveCircleFile = new File(button5Path);
			if (imgFiveCircleFile.exists()) {
				Drawable d5 = BitmapDrawable.createFromPath(button5Path);
				fiveImage.setImageDrawable(d5);
			} else {
				fiveImage.setImageResource(R.drawable.btn0_normal);
			}

		}
		if (!button6Path.equals("None") && button6Path != null) {
			//button 6
			sixImage = (CircularImageView) findViewById(R.id.six_image);
			File imgSixCircleFile = new File(button6Path);
			if (imgSixCircleFile.exists()) {
				Drawable d6 = BitmapDrawable.createFromPath(button6Path);
				sixImage.setImageDrawable(d6);
			} else {
				sixImage.setImageResource(R.drawable.btn0_normal);
			}
		}
		if (!button7Path.equals("None") && button7Path != null) {
			//button 7
			sevenImage = (CircularImageView) findViewById(R.id.seven_image);
			File imgSevenCircleFile = new File(button7Path);
			if (imgSevenCircleFile.exists()) {
				Drawable d7 = BitmapDrawable.createFromPath(button7Path);
				sevenImage.setImageDrawable(d7);
			} else {
				sevenImage.setImageResource(R.drawable.btn0_normal);
			}
		}
		if (!button8Path.equals("None") && button8Path != null) {
			//button 8
			eightImage = (CircularImageView) findViewById(R.id.eight_image);
			File imgEightCircleFile = new File(button8Path);
			if (imgEightCircleFile.exists()) {
				Drawable d8 = BitmapDrawable.createFromPath(button8Path);
				eightImage.setImageDrawable(d8);
			} else {
				eightImage.setImageResource(R.drawable.btn0_normal);
			}
		}
		if (!button9Path.equals("None") && button9Path != null) {
			//button 9
			nineImage = (CircularImageView) findViewById(R.id.nine_image);
			File imgNineCircleFile = new File(button9Path);
			if (imgNineCircleFile.exists()) {
				Drawable d9 = BitmapDrawable.createFromPath(button9Path);
				nineImage.setImageDrawable(d9);
			} else {
				nineImage.setImageResource(R.drawable.btn0_normal);
			}
		}
		if (!button0Path.equals("None") && button0Path != null) {
			//button 0
			zeroImage = (CircularImageView) findViewById(R.id.zero_image);
			File imgZeroCircleFile = new File(button0Path);
			if (imgZeroCircleFile.exists()) {
				Drawable d0 = BitmapDrawable.createFromPath(button0Path);
				zeroImage.setImageDrawable(d0);
			} else {
				zeroImage.setImageResource(R.drawable.btn0_normal);
			}
		}
		// Created after the images are loaded and before any listener is attached.
		buffer = new StringBuilder();

		// Each key's listener is built with only this activity; the key it stands for comes from
		// the listener class, not from an argument.
		oneButton = (RelativeLayout) findViewById(R.id.one_btn);
		oneButton.setOnClickListener(new OneButtonClick(this));

		twoButton = (RelativeLayout) findViewById(R.id.two_btn);
		twoButton.setOnClickListener(new TwoButtonClick(this));

		threeButton = (RelativeLayout) findViewById(R.id.three_btn);
		threeButton.setOnClickListener(new ThreeButtonClick(this));
		fourButton = (RelativeLayout) findViewById(R.id.four_btn);
		fourButton.setOnClickListener(new FourButtonClick(this));
		fiveButton = (RelativeLayout) findViewById(R.id.five_btn);
		fiveButton.setOnClickListener(new FiveButtonClick(this));

		sixButton = (RelativeLayout) findViewById(R.id.six_btn);
		sixButton.setOnClickListener(new SixButtonClick(this));

		sevenButton = (RelativeLayout) findViewById(R.id.seven_btn);
		sevenButton.setOnClickListener(new SevenButtonClick(this));

		eightButton = (RelativeLayout) findViewById(R.id.eight_btn);
		eightButton.setOnClickListener(new EightButtonClick(this));
		nineButton = (RelativeLayout) findViewById(R.id.nine_btn);
		nineButton.setOnClickListener(new NineButtonClick(this));
		
		zeroButton = (RelativeLayout) findViewById(R.id.zero_btn);
		zeroButton.setOnClickListener(new ZeroButtonClick(this));
		
		// reset_images is the only Button here; the keys are RelativeLayout containers.
		resetButton = (Button) findViewById(R.id.reset_images);
		resetButton.setOnClickListener(new ResetImageClick(this));
	}

	/**
	 * requestCode is forwarded to the crop screen as the button number, so the picker must be
	 * started with the button's digit as its request code. This screen finishes after starting the
	 * crop screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {

		// A cancelled pick, or one without a data URI, does nothing and leaves this screen open.
		if (imageReturnedIntent != null) {
			if (imageReturnedIntent.getData() != null) {
				if (resultCode == RESULT_OK) {
					Log.d("DEVLOG","getDataString" + imageReturnedIntent.getDataString());
					Log.d("devlog9488","button: " + imageReturnedIntent.getStringExtra("button"));
					Intent intent = new Intent(this, CropImageUI.class);
					// The picked URI travels as a string, and CropImageUI turns it back into a Uri
					// with Uri.parse.
					intent.putExtra("img_direction", imageReturnedIntent.getDataString());
					intent.putExtra("button_num", requestCode);
					startActivity(intent);
					finish();
				}
			}
		}
	}
	
    /**
     * Decodes the URI at a reduced size near imageWidth by imageHeight. Returns null on
     * any exception, including a URI that cannot be opened.
     */
    private Bitmap decodeSampledBitmap(Context context, Uri selectedImage, int imageWidth, int imageHeight)
    {
        try
        {
            // Decode bounds only
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // The stream is opened twice because the bounds pass consumes the first one, so the
            // real decode needs a fresh stream.
            InputStream stream = getContentResolver().openInputStream(selectedImage);
            BitmapFactory.decodeStream(stream, null, o);
            stream.close();

            // Determine how much to scale down the image
            int width = o.outWidth;
            int height = o.outHeight;

            int inSampleSize = 1;

            // Sampling is chosen only when the image exceeds the target in height or width;
            // otherwise the image is decoded at full size.
            if (height > imageHeight || width > imageWidth)
            {
                int heightRatio = Math.round((float) height / imageHeight);
                int widthRatio = Math.round((float) width / imageWidth);

                // Taking the smaller ratio keeps the result at least as large as the target on one
                // side. For example, a 4000x3000 image for a 1080x1920 screen gives widthRatio
                // round(3.70)=4 and heightRatio round(1.56)=2, so inSampleSize is 2 and about
                // 2000x1500 is decoded. BitmapFactory rounds other values down to a power of two
                // and treats 0 as 1.
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            }

            o = new BitmapFactory.Options();
            o.inJustDecodeBounds = false;
            o.inSampleSize = inSampleSize;

            // Decode with inSampleSize
            stream = getContentResolver().openInputStream(selectedImage);
            Bitmap decodedResBitmap = BitmapFactory.decodeStream(stream, null, o);
            stream.close();

            return decodedResBitmap;
        }
        catch (Exception e) {
        }
        return null;
    }
	@SuppressWarnings("deprecation")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		 Log.d("devlog9488", "focus");
		    // Runs only when focus is lost; regaining focus does nothing beyond logging.
		    if (!hasFocus) {
		        // Collapse the status bar panel through the hidden StatusBarManager API, whose
		        // collapse method is named collapsePanels since 4.2 (API 17)
		        try {
		            Object statusBarService = getSystemService("statusbar");
		            Method collapse = Class.forName("android.app.StatusBarManager").getMethod(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? "collapsePanels" : "collapse");
		            collapse.setAccessible(true);
		            // The call goes to the object returned by getSystemService. Any exception,
		            // from a missing class or method to a failed invoke, is swallowed and the
		            // panel stays as it was.
		            collapse.invoke(statusBarService);
		        } catch (Exception localException) {
		        }
		    }
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
}
