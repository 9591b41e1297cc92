package unnamed;

import com.zaltelix.forspongeebop.ChangeButtonImageActivity;

/**
 * EmptyRunnable does nothing
 */
final class EmptyRunnable implements Runnable {

	EmptyRunnable(ChangeButtonImageActivity activity){
		// Do nothing
	}
	
	@Override
	public final void run() {
		// Do nothing
	}
	
}
