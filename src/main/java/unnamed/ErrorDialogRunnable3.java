/*
 * Shows an alert on ActionLoader2's activity with the exception's message and Retry and Close
 * buttons, then sets the activity's errorShown flag. If building or showing the dialog throws, the
 * exception is swallowed and the flag is not set.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class ErrorDialogRunnable3 implements Runnable {
	private Exception error;
	/**
	 * Package-visible so the Retry and Close listeners can reach the loader through this runnable.
	 */
	final ActionLoader2 owner;

	ErrorDialogRunnable3(ActionLoader2 actionLoader, Exception exception) {
		this.owner = actionLoader;
		this.error = exception;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt).setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry, new RetryDialogClickListener(this))
					.setNegativeButton(R.string.close, new CloseDialogClickListener(this)).show();
			owner.activity.errorShown = true;
		} catch (Exception e) {
		}
	}
}
