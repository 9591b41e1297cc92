/*
 * Backspace handler for the unlock keypad: removes the last entered digit and redraws the passcode
 * dots for the lowered count.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

/**
 * BackspaceClick - listener function for UnlockActivity
 */
public final class BackspaceClick implements OnClickListener {

	private UnlockActivity unlockActivity;
	
	public BackspaceClick(UnlockActivity activity){
		this.unlockActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The empty-buffer guard keeps the count from going below zero, and count and buffer
		// shrink together so they stay in step.
		if(UnlockActivity.getPasscodeBuilder(unlockActivity).length() > 0){
			UnlockActivity.setEnteredCount(unlockActivity, UnlockActivity.getEnteredCount(unlockActivity)-1);
			UnlockActivity.getPasscodeBuilder(unlockActivity).deleteCharAt(UnlockActivity.getPasscodeBuilder(unlockActivity).length()-1);
			unlockActivity.updatePassDots(UnlockActivity.getEnteredCount(unlockActivity));
		}
	}
	
}
