/*
 * Lock-screen key: a click adds "2" to UnlockActivity's entry, then schedules the check, which
 * runs after appendDigit so it sees that digit.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

public final class Key2Click implements OnClickListener {

	private UnlockActivity unlockActivity;
	
	public Key2Click(UnlockActivity activity){
		this.unlockActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.unlockActivity.appendDigit("2");
		this.unlockActivity.scheduleClear();
	}
	
}
