package com.zaltelix.forspongeebop.passcode;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.zaltelix.forspongeebop.MainService;
import com.zaltelix.forspongeebop.R;

import unnamed.CreatePasswordClick;

/**
 * Screen that creates the password: it is saved when both fields are equal and not empty.
 */
public class ActivityCreatePass extends Activity {

	public static String PREFS_NAME = "MY_PREFS";
	private SharedPreferences prefs;

	public EditText password;
	public EditText passwordConfirm;

	public static SharedPreferences getPrefs(ActivityCreatePass activity) {
		return activity.prefs;
	}

	public static void setPrefs(ActivityCreatePass activity, SharedPreferences prefs) {
		activity.prefs = prefs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_pass);
		password = (EditText) findViewById(R.id.password);
		passwordConfirm = (EditText) findViewById(R.id.password_confirm);
		findViewById(R.id.save).setOnClickListener(new CreatePasswordClick(this));
	}

	/**
	 * Turns the lock on: service_enabled goes into MY_PREFS, the file the menu's check box reads.
	 */
	public static void enableService(ActivityCreatePass activity) {
		activity.prefs = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean("service_enabled", true);
		editor.commit();

		activity.startService(new Intent(activity, MainService.class));
	}
}
