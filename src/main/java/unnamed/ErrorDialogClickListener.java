/*
 * Close button handler for the loader's error dialog; the click itself does nothing beyond the
 * dialog's own dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	ErrorDialogClickListener( ErrorDialogRunnable runnable) {

	}

	public final void onClick(DialogInterface dialog, int which) {

	}
}
