/*
 * Exercises the keypad lock screen against a stored password of 1234. It covers digits and filled
 * dots, vibration and shake on a wrong fourth digit, and backspace. It also checks the unlock
 * records in mmo_keypad, the system screen timeout swapped while locked, and the banner's load and
 * click. Each keypress is followed by idling the main looper so posted work runs before the
 * checks.
 */
package com.zaltelix.forspongeebop.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zaltelix.forspongeebop.R;

@RunWith(RobolectricTestRunner.class)
public class UnlockActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private UnlockActivity lock;

	private SharedPreferences keypadPrefs() {
		return app.getSharedPreferences("mmo_keypad", Context.MODE_PRIVATE);
	}

	@Before
	public void lockWithPassword() {
		app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("password", "1234").commit();
		// A known 30000 ms timeout before setup lets the unlock test see it replaced by
		// lockTimeout and then put back.
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
		lock = Robolectric.setupActivity(UnlockActivity.class);
	}

	private void press(String digits) {
		int[] keys = { R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9 };
		for (char digit : digits.toCharArray()) {
			// digit - '0' turns the character into an index, so "1234" clicks key_1 to key_4.
			lock.findViewById(keys[digit - '0']).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private int filledDots() {
		LinearLayout dots = (LinearLayout) lock.findViewById(R.id.lout_dot);
		int filled = 0;
		for (int i = 0; i < dots.getChildCount(); i++) {

			// A dot counts as filled only when its drawable was created from dot_filled.
			if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.dot_filled) {
				filled++;
			}
		}
		return filled;
	}

	private int screenTimeout() {
		return Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0);
	}

	@Test
	public void rightCodeUnlocksAndRestoresTheScreenTimeout() {
		assertEquals(UnlockActivity.lockTimeout, screenTimeout());
		press("1234");
		assertTrue(lock.isFinishing());
		assertTrue(keypadPrefs().contains("recent_unlock"));
		assertEquals("unlock", keypadPrefs().getString("current_state", null));
		// A fresh store has no count_unlock, so one unlock makes it 1.
		assertEquals(1, keypadPrefs().getInt("count_unlock", 0));
		assertEquals(30000, screenTimeout());
	}

	@Test
	public void anAfternoonUnlockRecordsItsSecondOfDayOnTheDayClock() {
		TimeZone zone = TimeZone.getDefault();
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Picks an offset that puts local time near 15:00. With UTC at 20, it uses 15-20 = -5.
		// With UTC at 2, 13 exceeds 11, so it uses 13-24 = -11. Offsets stay within -12 to +11
		// hours.
		int hoursAhead = 15 - utcHour > 11 ? 15 - utcHour - 24 : 15 - utcHour;
		TimeZone.setDefault(new SimpleTimeZone(hoursAhead * 3600000, "afternoon"));
		try {
			press("1234");
		} finally {
			TimeZone.setDefault(zone);
		}
		int recentUnlock = keypadPrefs().getInt("recent_unlock", -1);
		// recent_unlock is seconds since local midnight; the upper bound of 17 hours allows for
		// the clock passing into the next hour after the offset was picked.
		assertTrue("recent_unlock " + recentUnlock, recentUnlock >= 15 * 3600 && recentUnlock < 17 * 3600);
	}

	@Test
	public void wrongFourthDigitVibratesShakesAndClears() {
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		press("123");
		assertFalse(shadowOf(vibrator).isVibrating());
		lock.findViewById(R.id.key_5).performClick();
		// Runs only one queued task, so the delayed clear is still pending; the key_6 press must
		// then be ignored, leaving 1235 and four dots.
		shadowOf(Looper.getMainLooper()).runOneTask();
		lock.findViewById(R.id.key_6).performClick();
		assertEquals("1235", UnlockActivity.getPasscodeBuilder(lock).toString());
		assertEquals(4, filledDots());
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
		assertNotNull(lock.findViewById(R.id.lout_dot).getAnimation());
		assertFalse(lock.isFinishing());

		// Idling 220 ms lets the pending clear run, after which the dots and digits are back to
		// zero and the right code still unlocks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(220));
		assertEquals(0, filledDots());
		assertEquals(0, UnlockActivity.getPasscodeBuilder(lock).length());
		press("1234");
		assertTrue(lock.isFinishing());
	}

	@Test
	public void backspaceRemovesADigitAndLongPressClears() {
		View delete = lock.findViewById(R.id.key_delete);
		press("12");
		// A click removes the last digit: 12 becomes 1, then pressing 3 makes 13; a long press
		// then empties the entry.
		delete.performClick();
		assertEquals(1, filledDots());
		press("3");
		assertEquals("13", UnlockActivity.getPasscodeBuilder(lock).toString());
		delete.performLongClick();
		assertEquals(0, filledDots());
		press("1234");
		assertTrue(lock.isFinishing());
	}

	@Test
	public void bannerShowsOnceLoadedAndRecordsItsOpening() {
		// The banner is visible right after setup because its loadAd reports the ad loaded
		// synchronously; clicking it reports the ad opened, which writes recent_open_banner.
		assertEquals(View.VISIBLE, lock.adView.getVisibility());
		lock.adView.performClick();
		assertTrue(keypadPrefs().contains("recent_open_banner"));
	}
}
