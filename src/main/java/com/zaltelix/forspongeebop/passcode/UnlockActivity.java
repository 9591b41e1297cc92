/*
 * Runs the lock screen keypad. onCreate reads the unlock count, saves the current system
 * screen-off timeout into MY_PREFS and puts lockTimeout in its place, then wires ten digit keys, a
 * delete key and a banner ad. Digit listeners such as Key1Click call appendDigit, which adds at
 * most four digits to passcodeBuilder and fills as many dots. They then call scheduleClear, which
 * posts a PinCheckRunnable. Helpers in package unnamed reach the entry state through the public
 * fields and the static accessors.
 */
package com.zaltelix.forspongeebop.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltelix.forspongeebop.R;

import unnamed.BackspaceClick;
import unnamed.BannerController;
import unnamed.BannerView;
import unnamed.ClearLongClick;
import unnamed.ExitRunnable;
import unnamed.Key0Click;
import unnamed.Key1Click;
import unnamed.Key2Click;
import unnamed.Key3Click;
import unnamed.Key4Click;
import unnamed.Key5Click;
import unnamed.Key6Click;
import unnamed.Key7Click;
import unnamed.Key8Click;
import unnamed.Key9Click;
import unnamed.PinCheckRunnable;
import unnamed.ResetPinRunnable;

/**
 * Lock screen: a four digit keypad that unlocks on the saved password.
 */
public class UnlockActivity extends Activity {

	public static String PREFS_NAME = "MY_PREFS";
	/** Screen-off timeout while the lock screen shows; unlocking sets back the one stored before. */
	public static int lockTimeout = 10000;

	public SharedPreferences prefs;
	public SharedPreferences keypadPrefs;
	public StringBuilder passcodeBuilder = new StringBuilder();
	/**
	 * appendDigit never raises this past 4; outside classes read and set it only through the
	 * static accessors.
	 */
	private int enteredCount = 0;
	public int unlockCount;
	/** count_unlock stops growing at this many unlocks. */
	public final int delay = 5;
	public Runnable pendingRunnable = new ExitRunnable(this);
	public Runnable retryRunnable = new ResetPinRunnable(this);
	public View rootView;
	public BannerView adView;

	public static StringBuilder getPasscodeBuilder(UnlockActivity activity) {
		return activity.passcodeBuilder;
	}

	public static void setPasscodeBuilder(UnlockActivity activity, StringBuilder passcodeBuilder) {
		activity.passcodeBuilder = passcodeBuilder;
	}

	public static int getEnteredCount(UnlockActivity activity) {
		return activity.enteredCount;
	}

	public static void setEnteredCount(UnlockActivity activity, int enteredCount) {
		activity.enteredCount = enteredCount;
	}

	public static SharedPreferences getKeypadPrefs(UnlockActivity activity) {
		return activity.keypadPrefs;
	}

	public static void setKeypadPrefs(UnlockActivity activity, SharedPreferences keypadPrefs) {
		activity.keypadPrefs = keypadPrefs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = getLayoutInflater().inflate(R.layout.activity_unlock, null);
		setContentView(rootView);

		// This preference file is separate from MY_PREFS; count_unlock reads as 0 until something
		// stores it.
		keypadPrefs = getSharedPreferences("mmo_keypad", Context.MODE_PRIVATE);
		unlockCount = keypadPrefs.getInt("count_unlock", 0);

		// Keep the screen-off timeout for PinCheckRunnable to set back, then use lockTimeout
		prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// The default makes an unreadable setting count as already set. Example: a timeout of
		// 60000 differs from 10000, so 60000 is saved as system_turn_off_time and 10000 is
		// written. If the timeout already equals lockTimeout, as when an earlier lock screen left
		// it, nothing is saved, so the earlier saved value is kept.
		int turnOffTime = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, lockTimeout);
		if (turnOffTime != lockTimeout) {
			prefs.edit().putInt("system_turn_off_time", turnOffTime).commit();
			// Writing a system setting can throw, for example a SecurityException when the app may
			// not write settings. The exception is dropped, so the old timeout stays in force even
			// though the saved copy is already committed.
			try {
				Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, lockTimeout);
			} catch (Exception e) {
			}
		}

		findViewById(R.id.key_0).setOnClickListener(new Key0Click(this));
		findViewById(R.id.key_1).setOnClickListener(new Key1Click(this));
		findViewById(R.id.key_2).setOnClickListener(new Key2Click(this));
		findViewById(R.id.key_3).setOnClickListener(new Key3Click(this));
		findViewById(R.id.key_4).setOnClickListener(new Key4Click(this));
		findViewById(R.id.key_5).setOnClickListener(new Key5Click(this));
		findViewById(R.id.key_6).setOnClickListener(new Key6Click(this));
		findViewById(R.id.key_7).setOnClickListener(new Key7Click(this));
		findViewById(R.id.key_8).setOnClickListener(new Key8Click(this));
		findViewById(R.id.key_9).setOnClickListener(new Key9Click(this));
		View deleteKey = findViewById(R.id.key_delete);
		deleteKey.setOnClickListener(new BackspaceClick(this));
		deleteKey.setOnLongClickListener(new ClearLongClick(this));

		adView = (BannerView) findViewById(R.id.adView);
		adView.setAdListener(new BannerController(this));
		adView.loadAd();
	}

	public void appendDigit(String digit) {
		// A fifth tap changes nothing here, though the key listener still calls scheduleClear.
		// Example: after 1, 2, 3, 4 the entry is "1234", enteredCount is 4 and four dots are
		// filled.
		if (enteredCount < 4) {
			passcodeBuilder.append(digit);
			enteredCount++;
			updatePassDots(enteredCount);
		}
	}

	/** Checks the entry once the digit shows; a wrong fourth digit has the entry cleared. */
	public void scheduleClear() {
		// new Handler() binds to the calling thread's looper, which is the main thread for click
		// listeners. PinCheckRunnable therefore runs after the current click finishes, with
		// appendDigit's changes already in place.
		new Handler().post(new PinCheckRunnable(this));
	}

	public void updatePassDots(int n) {
		LinearLayout dots = (LinearLayout) rootView.findViewById(R.id.lout_dot);
		// Child i is filled when i < n. With n = 2 and four dots, children 0 and 1 get dot_filled
		// and children 2 and 3 get dot_empty. Every child of lout_dot must be an ImageView, or the
		// cast throws.
		for (int i = 0; i < dots.getChildCount(); i++) {
			((ImageView) dots.getChildAt(i)).setImageResource(i < n ? R.drawable.dot_filled : R.drawable.dot_empty);
		}
	}

	/** Public: PinCheckRunnable calls it when it unlocks. */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
