/*
 * Empties ChangeButtonImageActivity's input buffer in place by setting its length to zero, so the
 * same builder instance stays in use.
 */
package unnamed;

import com.zaltelix.forspongeebop.ChangeButtonImageActivity;

/**
 * ClearInputRunnable clears the input buffer of ChangeButtonImageActivity
 */
public final class ClearInputRunnable implements Runnable {

	private ChangeButtonImageActivity buttonActivity;
	
	public ClearInputRunnable(ChangeButtonImageActivity activity){
		this.buttonActivity = activity;
	}
	
	@Override
	public final void run() {
		ChangeButtonImageActivity.getBuffer(buttonActivity).setLength(0);
	}
	
}
