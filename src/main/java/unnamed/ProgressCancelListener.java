/*
 * On cancel it only dismisses the dialog; no task is stopped or told.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling a progress dialog only closes it; the work behind it goes on.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {
	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
