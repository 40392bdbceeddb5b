package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

/**
 * Shows the load error with retry and close choices.
 */
final class ErrorDialogRunnable implements Runnable {
	final LoadTask task;
	private Exception error;

	ErrorDialogRunnable(LoadTask task, Exception e) {
		this.task = task;
		this.error = e;
	}

	@Override
	public final void run() {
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
