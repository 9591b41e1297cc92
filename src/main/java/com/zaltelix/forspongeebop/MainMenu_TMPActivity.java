/*
 * Preference screen built from R.xml.menu, with a service_enabled switch and a background_image
 * entry, each handled by a listener constructed with this activity. A picked image returned under
 * request code 1 is saved as deviceimagebackground in the default preferences, and imagebackground
 * in MY_PREFS is cleared. Those are the two values ChangeButtonImageActivity checks before showing
 * that image as its background. enableService and disableService store the service_enabled flag in
 * MY_PREFS and start or stop MainService, and onResume reads the flag back to tick the checkbox.
 */
package com.zaltelix.forspongeebop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import unnamed.MainMenuTask;
import unnamed.BackPressHandler;
import unnamed.BackgroundPickClick;
import unnamed.ServiceSwitchChange;

public class MainMenu_TMPActivity extends PreferenceActivity {

	public static String prefsName = "MY_PREFS";
	private SharedPreferences prefs;

	public static String keypadPrefsName = "mmo_keypad";
	private SharedPreferences keypadPrefs;
	private static CheckBoxPreference serviceCheckBox;

	public MainMenu_TMPActivity() {
		new MainMenuTask(this);
	}

	/**
	 * These static accessors give code outside the class access to the private prefs fields. prefs
	 * stays null until onActivityResult, onResume or a service method assigns it.
	 */
	public static SharedPreferences getPrefs(MainMenu_TMPActivity activity) {
		return activity.prefs;
	}

	public static void setPrefs(MainMenu_TMPActivity activity,
			SharedPreferences prefs) {
		activity.prefs = prefs;
	}

	public static SharedPreferences getKeypadPrefs(MainMenu_TMPActivity activity) {
		return activity.keypadPrefs;
	}

	public static void setKeypadPrefs(MainMenu_TMPActivity activity,
			SharedPreferences keypadPrefs) {
		activity.keypadPrefs = keypadPrefs;
	}

    int counter = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle(R.string.app_name);
		addPreferencesFromResource(R.xml.menu);
		findPreference("service_enabled").setOnPreferenceChangeListener(new ServiceSwitchChange(this));
		findPreference("background_image").setOnPreferenceClickListener(new BackgroundPickClick(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		// Only results for request code 1 are handled; all other codes are ignored.
		if (requestCode == 1) {
			if (imageReturnedIntent != null) {
				if (imageReturnedIntent.getData() != null) {
					if (resultCode == RESULT_OK) {
						SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
						SharedPreferences.Editor deviceImageEditor = settings.edit();
						// The URI is stored as a string; ChangeButtonImageActivity parses it back
						// and decodes it at about screen size.
						deviceImageEditor.putString("deviceimagebackground",imageReturnedIntent.getDataString());
						deviceImageEditor.commit();
						prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
						SharedPreferences.Editor prefsEditor = prefs.edit();
						// Clearing the asset name matters because ChangeButtonImageActivity uses
						// the device image only while imagebackground is empty, and falls back to
						// bg1 when both values are set.
						prefsEditor.putString("imagebackground", "");
						prefsEditor.commit();
						Toast.makeText(this,getString(R.string.set_wallpaper),Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

    /**
     * Both this method and enableService write service_enabled to MY_PREFS, the file that
     * onResume reads it from.
     */
    public static void disableService(MainMenu_TMPActivity activity)
    {
        // Reloading prefs here lets this static method work even before onResume has set the
        // field.
        activity.prefs = activity.getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("service_enabled", false);
        editor.commit();

        Intent i = new Intent(activity, MainService.class);
        activity.stopService(i);
    }

    public static void enableService(MainMenu_TMPActivity activity)
    {
        activity.prefs = activity.getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("service_enabled", true);
        editor.commit();

        Intent i = new Intent(activity, MainService.class);
        activity.startService(i);
    }
    
    @SuppressWarnings("deprecation")
	@Override
	public void onBackPressed() {
    	// super is not called, so Back does not close this screen by default. What happens is left
    	// to BackPressHandler, which receives null rather than this activity.
    	BackPressHandler.handleBackPress(null);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		
		boolean serviceEnabled = prefs.getBoolean("service_enabled", false);
		// Only a true flag touches the checkbox. When the flag is false, the checkbox is left as
		// the preference framework restored it from its own storage, not unchecked.
		if (serviceEnabled) {
			serviceCheckBox = (CheckBoxPreference) findPreference("service_enabled");
			serviceCheckBox.setChecked(true);
		}
	}
}
