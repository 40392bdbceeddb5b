/*
 * Negative-button handler that only dismisses the dialog, so the file list under it stays as it
 * was.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the "choose this file?" dialog: closes the dialog and stays in the list.
 */
final class CancelFileDialogListener implements DialogInterface.OnClickListener {
	private FileItemClickListener owner;

	CancelFileDialogListener(FileItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
