package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

import com.zaltelix.forspongeebop.ChangeButtonImageActivity;
import com.zaltelix.forspongeebop.R;

/**
 * Reset-image button handler. It shows a non-cancelable alert whose OK button runs
 * ResetImageRunnable and whose Cancel button runs EmptyRunnable. Both actions reach the buttons
 * through one shared DialogActions holder that the two button listeners read on click.
 */
public final class ResetImageClick implements OnClickListener {

	private ChangeButtonImageActivity buttonActivity;
	
	public ResetImageClick(ChangeButtonImageActivity activity){
		this.buttonActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// reset image to default image
		DialogActions actions = new DialogActions();
		String title = buttonActivity.getResources().getString(R.string.reset_image);
		String message = buttonActivity.getResources().getString(R.string.reset_image);
		String cancel = buttonActivity.getResources().getString(R.string.cancel);
		String ok = buttonActivity.getResources().getString(R.string.ok);
		ResetImageRunnable positive = new ResetImageRunnable(buttonActivity);
		EmptyRunnable negative = new EmptyRunnable(buttonActivity);
		// Both actions are set before the dialog is shown, since the listeners call whichever
		// action is stored when a button is pressed.
		actions.positiveAction = positive;
		actions.negativeAction = negative;
		AlertDialog dialog = new AlertDialog.Builder(buttonActivity).create();
		dialog.setTitle(title);
		dialog.setMessage(message);
		// Because the dialog is non-cancelable, back presses and outside taps cannot dismiss it;
		// the user must pick a button.
		dialog.setCancelable(false);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, ok, new PositiveButtonListener(actions));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new NegativeButtonListener(actions));
		dialog.setIcon(android.R.drawable.ic_dialog_alert);
		dialog.show();
	}
	
}
