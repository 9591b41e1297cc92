package unnamed;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

/**
 * ExitRunnable pending runnable that exits the process
 */
public final class ExitRunnable implements Runnable {

	public ExitRunnable(UnlockActivity activity){
		// do nothing
	}
	
	@Override
	public final void run() {		
		System.exit(0);
	}
	
}
