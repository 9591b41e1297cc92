/*
 * Confirmed reset action: it stores an empty list_image_btns value in ChangeButtonImageActivity's
 * preferences, then starts a new instance of that activity and finishes the current one, so the
 * screen reloads from the cleared list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zaltelix.forspongeebop.ChangeButtonImageActivity;

final class ResetImageRunnable implements Runnable {

	private ChangeButtonImageActivity buttonActivity;
	
	ResetImageRunnable(ChangeButtonImageActivity activity){
		this.buttonActivity = activity;
	}
	
	@Override
	public final void run() {
		ChangeButtonImageActivity.setPrefs(buttonActivity, buttonActivity.getSharedPreferences(ChangeButtonImageActivity.prefsName, Context.MODE_PRIVATE));
		buttonActivity.editor = ChangeButtonImageActivity.getPrefs(buttonActivity).edit();
		buttonActivity.editor.putString("list_image_btns", "");
		buttonActivity.editor.commit();
		Intent intent = new Intent(buttonActivity.getBaseContext(), ChangeButtonImageActivity.class);
		buttonActivity.startActivity(intent);
		buttonActivity.finish();
	}
	
}
