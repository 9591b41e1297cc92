/*
 * Checks the app's entry point: the manifest's launcher intent names HomeActivity, and setting it
 * up opens the menu and finishes it, so it never stays on the back stack.
 */
package com.zaltelix.forspongeebop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void launchOpensTheMenuAndFinishes() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs create, start and resume, so a redirect made in any of them is already
		// recorded when the next started activity is read.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MainMenu_TMPActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
