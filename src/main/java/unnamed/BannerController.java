/*
 * Ad listener tied to UnlockActivity that makes its ad view visible when a banner is shown. When
 * asked to save banner time, it records the current second of day under recent_open_banner in the
 * mmo_keypad preferences and resumes the ad view.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

import java.util.Calendar;

/**
 * BannerController banner controller class for showing ads 
 */
public final class BannerController extends AdEventListener {
	
	private UnlockActivity unlockActivity;
		
	public BannerController(UnlockActivity activity) {
		this.unlockActivity = activity;
	}

	@Override
	public final void showBanner(){
		this.unlockActivity.adView.setVisibility(View.VISIBLE);		
		super.showBanner();
	}
	
	@Override
	public final void saveBannerTime(){
		// When the activity has no ad view, nothing is stored or resumed.
		if (this.unlockActivity.adView != null) {			
			Calendar cal = Calendar.getInstance();
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int min = cal.get(Calendar.MINUTE);
			int sec = cal.get(Calendar.SECOND);
			// Seconds since midnight, in the range 0 to 86399; e.g. 14:05:30 gives 14*3600 + 5*60
			// + 30 = 50730.
			int secOfDay = hour * 60 * 60 + min * 60 + sec;

			// Write to shared preferences
			UnlockActivity.setKeypadPrefs(this.unlockActivity, this.unlockActivity.getSharedPreferences("mmo_keypad", Context.MODE_PRIVATE));
			SharedPreferences.Editor editor = UnlockActivity.getKeypadPrefs(this.unlockActivity).edit();
			Log.d("onResume","open " + secOfDay);
			editor.putInt("recent_open_banner", secOfDay);
			editor.commit();

			// Resume AdView
			this.unlockActivity.adView.resume();			
		}
	}
	
}
