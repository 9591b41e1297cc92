/*
 * Checks the keypad entry against the password stored in UnlockActivity's preferences. On a match,
 * it records the unlock time, the state and a capped unlock count in mmo_keypad, restores a saved
 * screen-off timeout and finishes the activity. When the memory test holds, it then posts the
 * pending runnable. On a miss with four digits entered, it vibrates, shakes the dots and posts the
 * retry runnable after 220 ms.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zaltelix.forspongeebop.R;
import com.zaltelix.forspongeebop.passcode.UnlockActivity;

import java.util.Calendar;

/**
 * PinCheckRunnable pin checker runnable for checking user input
 * with password
 */
public final class PinCheckRunnable implements Runnable {
	
	private UnlockActivity unlockActivity;
	
	public PinCheckRunnable(UnlockActivity activity){
		this.unlockActivity = activity;
	}
	
	@Override
	public final void run() {
		// Check password
		Vibrator v = (Vibrator) unlockActivity.getSystemService(Context.VIBRATOR_SERVICE);
		unlockActivity.prefs = unlockActivity.getSharedPreferences(UnlockActivity.PREFS_NAME, Context.MODE_PRIVATE);
		String savedPass = unlockActivity.prefs.getString("password", "");
		// This is an exact string comparison, so an empty stored password matches an empty entry.
		if(unlockActivity.passcodeBuilder.toString().equals(savedPass)) {
			// Update shared preferences with new recent open
			Calendar cal = Calendar.getInstance();
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int min = cal.get(Calendar.MINUTE);
			int sec = cal.get(Calendar.SECOND);
			// Seconds since midnight; e.g. 09:00:10 gives 32410.
			int secOfDay = hour * 60 * 60 + min * 60 + sec;

			unlockActivity.keypadPrefs = unlockActivity.getSharedPreferences("mmo_keypad", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = unlockActivity.keypadPrefs.edit();

			editor.putInt("recent_unlock", secOfDay);
			editor.putString("current_state", "unlock");			
			// The count stops growing once it reaches delay; e.g. with delay 3 it stays at 3.
			if(unlockActivity.unlockCount < unlockActivity.delay) {
				editor.putInt("count_unlock", unlockActivity.unlockCount + 1);
			}
			editor.commit();

			// Set back the turnoff time
			int stored = unlockActivity.prefs.getInt("system_turn_off_time", UnlockActivity.lockTimeout);
			// The timeout is written back only when a stored value differs from lockTimeout; any
			// exception from the settings write is swallowed.
			if(stored != UnlockActivity.lockTimeout) {
				try {
					Settings.System.putInt(unlockActivity.getContentResolver(), 
							Settings.System.SCREEN_OFF_TIMEOUT, stored);
				}catch (Exception e){
				}
			}			

			unlockActivity.finish();
			unlockActivity.onDestroy();
			
			// Run the pending runnable when free heap is below a fifth of the maximum
			final long allocated = Runtime.getRuntime().maxMemory() / 1024 / 1024;
			final long used = Runtime.getRuntime().totalMemory() / 1024 / 1024;
			// Both sizes are in MiB; e.g. max 256 and total 210 leave 46, which is below 51, so
			// the runnable is posted after 300 ms.
			if(allocated - used < allocated / 5){ 
				Handler handler = new Handler();
				handler.postDelayed(unlockActivity.pendingRunnable, 300);
			}
			return;
		}

		// Retry and animation for password
		if (unlockActivity.passcodeBuilder.length() == 4){
			v.vibrate(200);
			Handler handler = new Handler();
			Animation shake = AnimationUtils.loadAnimation(unlockActivity, R.anim.shake);
			View passDot = unlockActivity.rootView.findViewById(R.id.lout_dot);
			passDot.startAnimation(shake);			
			handler.postDelayed(unlockActivity.retryRunnable, 220);
		}
	}
	
}
