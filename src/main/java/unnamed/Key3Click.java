/*
 * Lock-screen key that appends "3" and then calls scheduleClear. Because of this order, the posted
 * check reads an entry that already holds the digit.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

public final class Key3Click implements OnClickListener {

	private UnlockActivity unlockActivity;
	
	public Key3Click(UnlockActivity activity){
		this.unlockActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.unlockActivity.appendDigit("3");
		this.unlockActivity.scheduleClear();
	}
	
}
