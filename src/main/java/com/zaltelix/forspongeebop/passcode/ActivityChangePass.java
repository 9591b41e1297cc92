/*
 * Shows the change-password form and makes a ChangePasswordClick, built with this activity, the
 * listener for the save button. The three EditText fields are public, and the private prefs has
 * static accessors, so code outside the class can reach both.
 */
package com.zaltelix.forspongeebop.passcode;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.zaltelix.forspongeebop.R;

import unnamed.ChangePasswordClick;

/**
 * Screen that changes the password: the old one must match and the new one be typed twice.
 */
public class ActivityChangePass extends Activity {

	public static String PREFS_NAME = "MY_PREFS";
	private SharedPreferences prefs;

	public EditText oldPassword;
	public EditText newPassword;
	public EditText newPasswordConfirm;

	/**
	 * onCreate never assigns prefs, so this returns null until something has called setPrefs.
	 */
	public static SharedPreferences getPrefs(ActivityChangePass activity) {
		return activity.prefs;
	}

	public static void setPrefs(ActivityChangePass activity, SharedPreferences prefs) {
		activity.prefs = prefs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pass);
		// These lookups must come after setContentView, or findViewById has no layout to search
		// and returns null.
		oldPassword = (EditText) findViewById(R.id.old_password);
		newPassword = (EditText) findViewById(R.id.new_password);
		newPasswordConfirm = (EditText) findViewById(R.id.new_password_confirm);
		findViewById(R.id.save).setOnClickListener(new ChangePasswordClick(this));
	}
}
