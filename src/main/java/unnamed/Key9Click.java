/*
 * Keypad handler for digit 9: it appends the digit to UnlockActivity's entry, then calls
 * scheduleClear on that activity on every press.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

public final class Key9Click implements OnClickListener {

	private UnlockActivity unlockActivity;
	
	public Key9Click(UnlockActivity activity){
		this.unlockActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.unlockActivity.appendDigit("9");
		this.unlockActivity.scheduleClear();
	}
	
}
