/*
 * Lock-screen key that appends "1" to UnlockActivity's entry and then posts the check. The order
 * matters: it lets the check see the new digit.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

public final class Key1Click implements OnClickListener {

	private UnlockActivity unlockActivity;
	
	public Key1Click(UnlockActivity activity){
		this.unlockActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.unlockActivity.appendDigit("1");
		this.unlockActivity.scheduleClear();
	}
	
}
