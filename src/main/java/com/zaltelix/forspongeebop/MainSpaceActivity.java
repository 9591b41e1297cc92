package com.zaltelix.forspongeebop;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActivityCloser;
import unnamed.InterstitialAd;

/**
 * Shows an interstitial ad and finishes when the ad closes.
 */
public class MainSpaceActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InterstitialAd interstitialAd = new InterstitialAd();
		interstitialAd.setAdListener(new ActivityCloser(this));
		interstitialAd.show();
	}
}
