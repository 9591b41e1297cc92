/*
 * Click handler for the change-password screen. It reads the stored password from the activity's
 * preferences and compares it with the typed old password. The new password is stored only when
 * both new-password fields agree and are non-empty; then MainMenu_TMPActivity opens and the screen
 * finishes, and any other case shows a retry toast.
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
import com.zaltelix.forspongeebop.passcode.ActivityChangePass;

/**
 * ChangePasswordClick listener function for ActivityChangePass activity
 */
public final class ChangePasswordClick implements OnClickListener {

	private ActivityChangePass passActivity;
	
	public ChangePasswordClick(ActivityChangePass activity){
		this.passActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		ActivityChangePass.setPrefs(passActivity, passActivity.getSharedPreferences(ActivityChangePass.PREFS_NAME, Context.MODE_PRIVATE));
		// An unset password reads as the empty string, so an empty old-password field matches it.
		String savedPass = ActivityChangePass.getPrefs(passActivity).getString("password", "");
		String oldpwd = passActivity.oldPassword.getText().toString();
		String newpwdRe = passActivity.newPasswordConfirm.getText().toString();
		String newpwd = passActivity.newPassword.getText().toString();
		
		// Old password does not match
		if (!savedPass.equals(oldpwd)){
			Toast.makeText(passActivity, passActivity.getString(R.string.password_try_again), Toast.LENGTH_SHORT).show();
		}else if(newpwd.equals(newpwdRe) && savedPass.equals(oldpwd) && !newpwd.matches("")){			
			// The case user was typed password successfully
			SharedPreferences.Editor editor = ActivityChangePass.getPrefs(passActivity).edit();
			// Reached only when the old password matches, both new entries are equal and newpwd is
			// non-empty; matches("") is true only for an empty string.
			editor.putString("password", newpwd);
			editor.commit();
			passActivity.finish();

			// Go back to MainMenu_TMPActivity
			Intent intent = new Intent(passActivity, MainMenu_TMPActivity.class);
			passActivity.startActivity(intent);
			passActivity.finish();
		}else{
			// The case user was typed other pattern
			Toast.makeText(passActivity, passActivity.getString(R.string.password_try_again), Toast.LENGTH_SHORT).show();
			// Only a new-password mismatch or an empty entry clears all three fields; a wrong old
			// password keeps what was typed.
			passActivity.oldPassword.setText("");
			passActivity.newPassword.setText("");
			passActivity.newPasswordConfirm.setText("");
		}
	}
	
}
