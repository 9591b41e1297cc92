package com.zaltelix.forspongeebop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void launchOpensTheMenuAndFinishes() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MainMenu_TMPActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
