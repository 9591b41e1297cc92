/*
 * Long-press handler on the unlock keypad that drops the whole entry: the count becomes zero, a
 * fresh builder replaces the old one, and the dots are redrawn empty.
 */
package unnamed;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

/**
 * ClearLongClick - listener function for UnlockActivity
 */
public final class ClearLongClick implements OnLongClickListener {

	private UnlockActivity unlockActivity;
	
	public ClearLongClick(UnlockActivity activity){
		this.unlockActivity = activity;
	}
	
	@Override
	public final boolean onLongClick(View v) {
		UnlockActivity.setEnteredCount(this.unlockActivity, 0);
		UnlockActivity.setPasscodeBuilder(this.unlockActivity, new StringBuilder());
		this.unlockActivity.updatePassDots(UnlockActivity.getEnteredCount(unlockActivity));
		// False reports the long press as unhandled, so the view may still deliver a click on
		// release.
		return false;
	}
	
}
