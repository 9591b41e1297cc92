/*
 * Mutable holder for the actions run by a dialog's positive and negative buttons.
 */
package unnamed;

public final class DialogActions {
	public Runnable positiveAction = null;
	public Runnable negativeAction = null;
}
