/*
 * A click on the dialog's button only dismisses it; nothing is sent and no shake state is changed
 * here.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the shake error dialog: closes the dialog, and the user may shake again.
 */
final class ShakeErrorDialogCloseListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialogTask task;

	ShakeErrorDialogCloseListener(ShakeErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
