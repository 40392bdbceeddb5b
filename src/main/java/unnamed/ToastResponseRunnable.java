/*
 * Shows the status message of an ActionResult2 as a long toast on the activity reached through the
 * UpdateCheckTask's listener and adapter.
 */
package unnamed;

import android.widget.Toast;

final class ToastResponseRunnable implements
	Runnable {
	private UpdateCheckTask host;
	private ActionResult2 response;

	ToastResponseRunnable(UpdateCheckTask task, ActionResult2 result) {
		this.host = task;
		this.response = result;
	}

	public final void run() {
		Toast.makeText(this.host.listener.adapter.activity, this.response.status.message, Toast.LENGTH_LONG).show();
	}

}
