/*
 * Closes the grid activity when the close button of the load-error dialog is pressed, abandoning
 * the failed load.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCloseListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask2 parent;

	DialogCloseListener(ErrorDialogTask2 parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		this.parent.loader.activity.finish();
	}
}
