/*
 * Dialog button callback that runs the negative action of its DialogActions holder, read at click
 * time.
 */
package unnamed;

import android.content.DialogInterface;

final class NegativeButtonListener implements DialogInterface.OnClickListener {

	private DialogActions actions;

	NegativeButtonListener(DialogActions actions){
		this.actions = actions;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		actions.negativeAction.run();
	}

}
