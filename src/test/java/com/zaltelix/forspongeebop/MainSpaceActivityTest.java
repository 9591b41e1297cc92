/*
 * Checks that MainSpaceActivity finishes during create: its interstitial's show reports the ad
 * closed at once.
 */
package com.zaltelix.forspongeebop;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainSpaceActivityTest {

	@Test
	public void finishesWhenTheInterstitialCloses() {
		assertTrue(Robolectric.buildActivity(MainSpaceActivity.class).create().get().isFinishing());
	}
}
