package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

/**
 * A failed load's message. After a server-resolved action (ActionLoader) it has only a close
 * button; after a list load (LoadTask) it offers retry and close.
 */
final class ErrorDialogRunnable implements Runnable {
	private ActionLoader parent;
	private Exception exception;
	final LoadTask task;
	private Exception error;

	ErrorDialogRunnable(ActionLoader loader, Exception ex) {
		parent = loader;
		exception = ex;
		task = null;
	}

	ErrorDialogRunnable(LoadTask task, Exception e) {
		this.task = task;
		this.error = e;
	}

	/**
	 * Built on the main thread after posting from the loader thread. If the exception has no
	 * message, the dialog shows only its title.
	 */
	public final void run() {
		if (task == null) {
			new AlertDialog.Builder(parent.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(exception.getMessage())
					.setNegativeButton(
							R.string.close,
							new ErrorDialogClickListener(this)).show();
			return;
		}
		// Any exception while building or showing the dialog is ignored.
		try {
			new AlertDialog.Builder(this.task.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry,
							new RetryClickListener(this))
					.setNegativeButton(R.string.close,
							new CloseClickListener(this)).show();
		} catch (Exception e) {
		}
	}
}
