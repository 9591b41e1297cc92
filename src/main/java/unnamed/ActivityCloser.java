/*
 * Ad listener that finishes the MainSpaceActivity it was built with when its close callback fires,
 * ending that screen.
 */
package unnamed;

import com.zaltelix.forspongeebop.MainSpaceActivity;

/**
 * ActivityCloser finishes MainSpaceActivity when its ad closes
 */
public final class ActivityCloser extends AdEventListener {
	
	private MainSpaceActivity activity;
	
	public ActivityCloser(MainSpaceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void close(){
		this.activity.finish();
	}
	
}
