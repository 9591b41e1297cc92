/*
 * Handles a change to the menu's check box by passing the new value to MainMenu_TMPActivity's
 * static enableService or disableService. newValue must be a Boolean, since the unboxing cast
 * throws on null or on any other type.
 */
package unnamed;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import com.zaltelix.forspongeebop.MainMenu_TMPActivity;

/**
 * ServiceSwitchChange turns the lock service on and off from the menu's check box
 */
public final class ServiceSwitchChange implements OnPreferenceChangeListener {

	private MainMenu_TMPActivity menuActivity;

	public ServiceSwitchChange(MainMenu_TMPActivity activity){
		this.menuActivity = activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		if ((Boolean) newValue) {
			MainMenu_TMPActivity.enableService(menuActivity);
		} else {
			MainMenu_TMPActivity.disableService(menuActivity);
		}
		// Returning true lets the preference store the new value.
		return true;
	}

}
