/*
 * Shows the exception message from a failed password change as a long toast; the worker thread
 * posts it to the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ErrorToastTask implements Runnable {
	private PasswordChangeTask task;
	private Exception error;
	
	ErrorToastTask(PasswordChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(this.task.submit.layout.activity,
				this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
