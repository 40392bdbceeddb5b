/*
 * Shows a load failure as a dialog carrying the exception's message, with retry and close buttons
 * handled by the two dialog listeners.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class ErrorDialogTask2 implements Runnable {
	final GridLoadTask loader;
	private Exception error;

	ErrorDialogTask2(GridLoadTask loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		// Any exception while building or showing the dialog is swallowed, so the task ends
		// silently.
		try {
			new AlertDialog.Builder(this.loader.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry,
							new DialogRetryListener(this))
					.setNegativeButton(R.string.close,
							new DialogCloseListener(this)).show();
		} catch (Exception ex) {
		}
	}
}
