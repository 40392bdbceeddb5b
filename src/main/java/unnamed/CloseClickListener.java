package unnamed;

import android.content.DialogInterface;

/**
 * Close button of a load error dialog: a list's (ErrorDialogRunnable) or a person page's
 * (ErrorDialogRunnable2). Either way it closes the screen behind the dialog.
 */
final class CloseClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable runnable;
	private ErrorDialogRunnable2 owner;

	CloseClickListener(ErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}

	CloseClickListener(ErrorDialogRunnable2 errordialogrunnable) {
		owner = errordialogrunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Closing the error dialog also closes the list activity.
		if (this.runnable != null)
			this.runnable.task.activity.finish();
		else
			owner.owner.activity.finish();
	}
}
