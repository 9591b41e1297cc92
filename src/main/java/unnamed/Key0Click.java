/*
 * Keypad handler for digit 0: it appends the digit to UnlockActivity's entry, then calls
 * scheduleClear on that activity on every press.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

public final class Key0Click implements OnClickListener {

	private UnlockActivity unlockActivity;
	
	public Key0Click(UnlockActivity activity){
		this.unlockActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.unlockActivity.appendDigit("0");
		this.unlockActivity.scheduleClear();
	}
	
}
