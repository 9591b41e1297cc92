/*
 * Checks that MainService, once created and started, answers the screen-off broadcast by opening
 * UnlockActivity in a new task. After the service is destroyed the broadcast starts nothing, so
 * the lock screen's receiver lives only as long as the service.
 */
package com.zaltelix.forspongeebop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.zaltelix.forspongeebop.passcode.UnlockActivity;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void screenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts are delivered on the main looper, which must be idled before the started
		// activity is looked for.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void screenOffShowsTheLockScreenOnlyWhileRunning() {
		ServiceController<MainService> service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
		screenOff();
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(UnlockActivity.class.getName(), lock.getComponent().getClassName());
		// A service has no task of its own, so its activity start needs FLAG_ACTIVITY_NEW_TASK.
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		service.destroy();
		screenOff();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
