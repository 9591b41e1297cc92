/*
 * Drives the two passcode screens through their fields and save button and checks what lands in
 * MY_PREFS. Creating stores the password, turns the lock flag on, starts MainService and returns
 * to the menu. Changing requires the stored password and replaces it. Any mismatch or empty entry
 * shows the try-again toast, stores nothing and leaves the screen open.
 */
package com.zaltelix.forspongeebop.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.zaltelix.forspongeebop.MainMenu_TMPActivity;
import com.zaltelix.forspongeebop.MainService;
import com.zaltelix.forspongeebop.R;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private SharedPreferences myPrefs() {
		return app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
	}

	/**
	 * Fills the activity's exposed fields, then clicks save so the activity's own click handler
	 * does the checking.
	 */
	private static ActivityCreatePass create(String password, String confirm) {
		ActivityCreatePass screen = Robolectric.setupActivity(ActivityCreatePass.class);
		screen.password.setText(password);
		screen.passwordConfirm.setText(confirm);
		screen.findViewById(R.id.save).performClick();
		return screen;
	}

	/**
	 * Same as create, with the old password compared against the stored one.
	 */
	private static ActivityChangePass change(String old, String next, String confirm) {
		ActivityChangePass screen = Robolectric.setupActivity(ActivityChangePass.class);
		screen.oldPassword.setText(old);
		screen.newPassword.setText(next);
		screen.newPasswordConfirm.setText(confirm);
		screen.findViewById(R.id.save).performClick();
		return screen;
	}

	@Test
	public void equalEntriesSaveThePasswordAndTurnTheLockOn() {
		ActivityCreatePass screen = create("1234", "1234");
		assertEquals("1234", myPrefs().getString("password", null));
		assertTrue(myPrefs().getBoolean("service_enabled", false));
		// Creating a password starts the service itself; the lock does not wait for the menu
		// checkbox.
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(MainMenu_TMPActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void unequalOrEmptyEntriesToastAndSaveNothing() {
		// One mismatched pair and one empty pair; each round resets the toast log so the assertion
		// reads this round's toast, not the previous one.
		for (String[] entries : new String[][] { { "1234", "1235" }, { "", "" } }) {
			ShadowToast.reset();
			ActivityCreatePass screen = create(entries[0], entries[1]);
			assertEquals(app.getString(R.string.password_try_again), ShadowToast.getTextOfLatestToast());
			assertFalse(screen.isFinishing());
		}
		// Checked after both rounds: neither wrote the key nor started a service.
		assertFalse(myPrefs().contains("password"));
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void rightOldPasswordAndEqualEntriesChangeIt() {
		// Seeded before the screen is set up, since the old password is compared against this
		// value.
		myPrefs().edit().putString("password", "1234").commit();
		ActivityChangePass screen = change("1234", "5678", "5678");
		assertEquals("5678", myPrefs().getString("password", null));
		assertEquals(MainMenu_TMPActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wrongOldPasswordToastsAndKeepsIt() {
		myPrefs().edit().putString("password", "1234").commit();
		ActivityChangePass screen = change("9999", "5678", "5678");
		// With the old password wrong, the matching new pair 5678/5678 is not stored.
		assertEquals(app.getString(R.string.password_try_again), ShadowToast.getTextOfLatestToast());
		assertEquals("1234", myPrefs().getString("password", null));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void unequalOrEmptyNewEntriesToastAndClearTheFields() {
		myPrefs().edit().putString("password", "1234").commit();
		for (String[] entries : new String[][] { { "5678", "5670" }, { "", "" } }) {
			ShadowToast.reset();
			ActivityChangePass screen = change("1234", entries[0], entries[1]);
			assertEquals(app.getString(R.string.password_try_again), ShadowToast.getTextOfLatestToast());
			// After a failed change all three fields are emptied, the old one too, even though
			// 1234 was correct.
			assertEquals("", screen.oldPassword.getText().toString());
			assertEquals("", screen.newPassword.getText().toString());
			assertEquals("", screen.newPasswordConfirm.getText().toString());
		}
		assertEquals("1234", myPrefs().getString("password", null));
	}
}
