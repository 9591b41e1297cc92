/*
 * Dialog button callback that runs the positive action of its DialogActions holder, read at click
 * time.
 */
package unnamed;

import android.content.DialogInterface;

final class PositiveButtonListener implements DialogInterface.OnClickListener {

	private DialogActions actions;

	PositiveButtonListener(DialogActions actions){
		this.actions = actions;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		actions.positiveAction.run();
	}

}
