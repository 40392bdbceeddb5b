/*
 * Negative button of the startup error dialog: it finishes the startup activity, reached through
 * the dialog's owning task.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseAppListener implements DialogInterface.OnClickListener {
	private StartupErrorDialog dialog;

	CloseAppListener(StartupErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		this.dialog.owner.activity.finish();
	}
}
