/*
 * Click handler for the create-password screen. When both entries match and are non-empty, it
 * stores the password, calls ActivityCreatePass.enableService, and opens MainMenu_TMPActivity with
 * a created_pwd extra before finishing. A mismatch or an empty entry only shows a retry toast and
 * keeps the fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.zaltelix.forspongeebop.MainMenu_TMPActivity;
import com.zaltelix.forspongeebop.R;
import com.zaltelix.forspongeebop.passcode.ActivityCreatePass;

/**
 * CreatePasswordClick listener function for ActivityCreatePass activity
 */
public final class CreatePasswordClick implements OnClickListener {

	private ActivityCreatePass passActivity;
	
	public CreatePasswordClick(ActivityCreatePass activity){
		this.passActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		ActivityCreatePass.setPrefs(passActivity, passActivity.getSharedPreferences(ActivityCreatePass.PREFS_NAME, Context.MODE_PRIVATE));
		
		// Save password
		SharedPreferences.Editor editor = ActivityCreatePass.getPrefs(passActivity).edit();
		String pwd = passActivity.password.getText().toString();
		String pwdRe = passActivity.passwordConfirm.getText().toString();
		// Both checks are needed: two empty fields are equal, so the length test rejects an empty
		// password.
		if (pwd.equals(pwdRe) && pwd.length()>0) {
			
			editor.putString("password", pwd);
			editor.commit();
			
			// Called only after commit has written the password.
			ActivityCreatePass.enableService(passActivity);
			
			// Go back to MainMenu_TMPActivity
			Intent intent = new Intent(passActivity, MainMenu_TMPActivity.class);
			intent.putExtra("created_pwd", "created_pwd");
			passActivity.startActivity(intent);
			passActivity.finish();
		} else {
			
			// Show try again toast
			Toast.makeText(passActivity, passActivity.getString(R.string.password_try_again), Toast.LENGTH_SHORT).show();
		}
	}
	
}
