/*
 * Clears the entry after a failed attempt: it empties the shared builder in place, redraws zero
 * dots and resets the entered count so the next digits start fresh.
 */
package unnamed;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

/**
 * ResetPinRunnable pending runnable for reset password after 
 * entering wrong password
 */
public final class ResetPinRunnable implements Runnable {

	private UnlockActivity unlockActivity;
	
	public ResetPinRunnable(UnlockActivity activity){
		this.unlockActivity = activity;
	}
	
	@Override
	public final void run() {
		UnlockActivity.getPasscodeBuilder(unlockActivity).setLength(0);
		unlockActivity.updatePassDots(0);
		UnlockActivity.setEnteredCount(this.unlockActivity, 0);
	}
	
}
