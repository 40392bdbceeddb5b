/*
 * Dialog button handler that starts a RegisterTask for the startup activity, reached through the
 * first-run dialog's owner; the pressed button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegListener implements DialogInterface.OnClickListener {
	private FirstRunDialog dialog;

	AutoRegListener(FirstRunDialog firstRunDialog) {
		dialog = firstRunDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		new RegisterTask(dialog.owner.activity).execute();
	}
}
