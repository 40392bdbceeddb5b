/*
 * Shows an exception's message as a long toast on the activity reached through the
 * UpdateCheckTask's listener and adapter.
 */
package unnamed;

import android.widget.Toast;

final class ToastErrorRunnable implements
	Runnable {
	private UpdateCheckTask host;
	private Exception error;

	ToastErrorRunnable(UpdateCheckTask task, Exception exception) {
		this.host = task;
		this.error = exception;
	}

	public final void run() {
		Toast.makeText(host.listener.adapter.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
	}

}
