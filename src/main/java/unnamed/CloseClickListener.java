package unnamed;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable runnable;

	CloseClickListener(ErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Closing the error dialog also closes the list activity.
		this.runnable.task.activity.finish();
	}
}
