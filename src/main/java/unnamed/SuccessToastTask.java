/*
 * Shows the server's reply to a password change as a long toast, posted to the UI thread by the
 * worker.
 */
package unnamed;

import android.widget.Toast;

final class SuccessToastTask implements Runnable {
	private PasswordChangeTask task;
	private String message;
	
	SuccessToastTask(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.task.submit.layout.activity,
				this.message, Toast.LENGTH_LONG).show();
	}
}
