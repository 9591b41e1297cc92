/*
 * Exercises the preference-based main menu. It checks the item list and the intents bound to
 * items, and the lock checkbox that starts or stops MainService and mirrors its state into
 * MY_PREFS. It also covers the gallery pick for a background image, what its result writes, and
 * the back key. Items are tapped through the list view as a user would, so the menu's own click
 * handling runs rather than the preference being set directly.
 */
package com.zaltelix.forspongeebop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import com.zaltelix.forspongeebop.passcode.ActivityChangePass;
import com.zaltelix.forspongeebop.passcode.ActivityCreatePass;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MainMenuTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * This is the menu's own preference file, separate from the default shared preferences that
	 * receive the picked device background.
	 */
	private SharedPreferences myPrefs() {
		return app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
	}

	/** Taps the menu item with this key, as a user does. */
	private static void tap(MainMenu_TMPActivity menu, String key) {
		// The list row is taken from the preference's order, which matches its position only while
		// all items sit on one flat screen in declared order.
		int position = menu.findPreference(key).getOrder();
		shadowOf(menu.getListView()).performItemClick(position);
	}

	@Test
	public void menuOpensWithItsItemsAsTheHub() {
		MainMenu_TMPActivity menu = Robolectric.setupActivity(MainMenu_TMPActivity.class);
		assertEquals(app.getString(R.string.app_name), menu.getTitle().toString());
		// Five top-level items; adding or removing a menu item breaks this count.
		assertEquals(5, menu.getPreferenceScreen().getPreferenceCount());
		assertEquals(ActivityCreatePass.class.getName(), menu.findPreference("create_password").getIntent().getComponent().getClassName());
		assertEquals(ActivityChangePass.class.getName(), menu.findPreference("change_password").getIntent().getComponent().getClassName());
		assertEquals(ChangeButtonImageActivity.class.getName(), menu.findPreference("button_images").getIntent().getComponent().getClassName());
	}

	@Test
	public void lockBoxStartsAndStopsTheServiceAndStaysOffOnReturn() {
		ActivityController<MainMenu_TMPActivity> controller = Robolectric.buildActivity(MainMenu_TMPActivity.class).setup();
		MainMenu_TMPActivity menu = controller.get();
		CheckBoxPreference box = (CheckBoxPreference) menu.findPreference("service_enabled");

		// The first tap checks the box; the menu must start MainService and save true under the
		// same key in MY_PREFS.
		tap(menu, "service_enabled");
		assertTrue(box.isChecked());
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(myPrefs().getBoolean("service_enabled", false));

		// The second tap unchecks it: the stop request names the same service and the flag becomes
		// false; the true default in the read makes an absent key fail.
		tap(menu, "service_enabled");
		assertFalse(box.isChecked());
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(myPrefs().getBoolean("service_enabled", true));

		// Pausing and resuming reloads the box from the saved flag, so it stays unchecked only if
		// false was really stored.
		controller.pause().resume();
		assertFalse(box.isChecked());
	}

	@Test
	public void enabledLockShowsTheBoxCheckedOnResume() {
		// Written before setup, so the value already exists when the menu's resume reads it.
		myPrefs().edit().putBoolean("service_enabled", true).commit();
		MainMenu_TMPActivity menu = Robolectric.setupActivity(MainMenu_TMPActivity.class);
		assertTrue(((CheckBoxPreference) menu.findPreference("service_enabled")).isChecked());
	}

	@Test
	public void backgroundPickStoresTheImageAndToasts() {
		MainMenu_TMPActivity menu = Robolectric.setupActivity(MainMenu_TMPActivity.class);
		// A built-in background chosen earlier; a successful device pick must overwrite it with an
		// empty string.
		myPrefs().edit().putString("imagebackground", "bg2.jpg").commit();
		tap(menu, "background_image");
		IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Request code 1 lets the menu recognise the gallery result; receiveResult below is
		// matched back to this started intent.
		assertEquals(1, pick.requestCode);

		Uri image = Uri.parse("content://media/external/images/media/7");
		shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
		// The picked URI's string goes to the default shared preferences, not MY_PREFS.
		assertEquals(image.toString(), PreferenceManager.getDefaultSharedPreferences(app).getString("deviceimagebackground", ""));
		assertEquals("", myPrefs().getString("imagebackground", null));
		assertEquals(app.getString(R.string.set_wallpaper), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelledOrEmptyPickStoresNothing() {
		MainMenu_TMPActivity menu = Robolectric.setupActivity(MainMenu_TMPActivity.class);
		tap(menu, "background_image");
		Intent pick = shadowOf(menu).getNextStartedActivityForResult().intent;
		// A cancelled result is ignored even with data, then an OK result with no data URI is
		// ignored too; neither writes the key nor shows a toast.
		shadowOf(menu).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		tap(menu, "background_image");
		shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("deviceimagebackground"));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void backGoesOnlyToTheBackPressHandler() {
		MainMenu_TMPActivity menu = Robolectric.setupActivity(MainMenu_TMPActivity.class);
		// Back must not finish the menu, as the default Activity behaviour would.
		menu.onBackPressed();
		assertFalse(menu.isFinishing());
	}
}
