/*
 * Lock-screen key that adds "5" to UnlockActivity's entry and then schedules the check. Calling
 * appendDigit first lets the check see it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

public final class Key5Click implements OnClickListener {

	private UnlockActivity unlockActivity;
	
	public Key5Click(UnlockActivity activity){
		this.unlockActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.unlockActivity.appendDigit("5");
		this.unlockActivity.scheduleClear();
	}
	
}
