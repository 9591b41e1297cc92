/*
 * Walks the launch chain instead of asserting. Each activity is set up, and the activity it starts
 * becomes the next one built. The loop ends at the first screen that starts nothing, and that
 * screen's title and the titles of its top-level items are printed.
 */
package com.zaltelix.forspongeebop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app from the manifest's launcher intent, follows each
 * activity it starts, and prints the screen it lands on. Only run by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("deprecation")
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = null;
		while (intent != null) {
			// Loads the class the intent names; asSubclass throws ClassCastException if it is not
			// an Activity.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(type, intent).setup().get();
			System.out.println("started " + type.getSimpleName());
			// Only the first activity started during setup is followed; null ends the loop.
			intent = shadowOf(activity).getNextStartedActivity();
		}
		System.out.println("screen: " + activity.getTitle());
		// The cast holds for the menu reached from HomeActivity; a landing screen that is not a
		// PreferenceActivity would throw ClassCastException.
		PreferenceScreen menu = ((PreferenceActivity) activity).getPreferenceScreen();
		for (int i = 0; i < menu.getPreferenceCount(); i++) {
			Preference item = menu.getPreference(i);
			System.out.println("  - " + item.getTitle());
		}
	}
}
