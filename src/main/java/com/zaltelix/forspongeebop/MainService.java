/*
 * Runs a background service that reacts to the screen going off while it lives. onCreate registers
 * one ScreenOffReceiver for ACTION_SCREEN_OFF, and onDestroy unregisters that same instance.
 * onBind returns null, so the service can be started but not bound.
 */
package com.zaltelix.forspongeebop;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import unnamed.ScreenOffReceiver;

/**
 * Lock service: while it runs, the screen turning off opens the lock screen.
 */
public class MainService extends Service {

	private ScreenOffReceiver screenOffReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		screenOffReceiver = new ScreenOffReceiver(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}
}
