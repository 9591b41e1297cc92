/*
 * Opens the system image picker over MediaStore's external images when the preference is clicked.
 * It starts the picker from the menu activity with request code 1, and the chosen image comes back
 * to that activity's result handler.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.provider.MediaStore;

import com.zaltelix.forspongeebop.MainMenu_TMPActivity;

/**
 * BackgroundPickClick picks the background image, with request code 1
 */
public final class BackgroundPickClick implements OnPreferenceClickListener {

	private MainMenu_TMPActivity menuActivity;

	public BackgroundPickClick(MainMenu_TMPActivity activity){
		this.menuActivity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		this.menuActivity.startActivityForResult(intent, 1);
		// Returning true reports the click as handled.
		return true;
	}

}
