/*
 * Starts UnlockActivity from the owning MainService for each broadcast it receives; MainService
 * registers it only for ACTION_SCREEN_OFF. FLAG_ACTIVITY_NEW_TASK is required because a service
 * has no task to start an activity into.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltelix.forspongeebop.MainService;
import com.zaltelix.forspongeebop.passcode.UnlockActivity;

/**
 * ScreenOffReceiver opens the lock screen when the screen turns off
 */
public final class ScreenOffReceiver extends BroadcastReceiver {

	private MainService service;

	public ScreenOffReceiver(MainService service){
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		Intent lockIntent = new Intent(this.service, UnlockActivity.class);
		lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.service.startActivity(lockIntent);
	}

}
