package com.zaltelix.forspongeebop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Entry screen that only forwards to MainMenu_TMPActivity and then finishes itself, so pressing
 * Back never lands here.
 */
public class HomeActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("space", "home activity");
		setContentView(R.layout.home);
		Log.d("DEVLOG","KO REDIRECT A");
		Intent intent = new Intent(this, MainMenu_TMPActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
