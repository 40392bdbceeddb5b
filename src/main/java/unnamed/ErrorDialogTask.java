/*
 * Posted to the UI thread when a page load throws. It shows a dialog with the exception's message,
 * offering retry through RefreshClickListener or close through FinishOnClickListener, and both
 * listeners reach the activity through task.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class ErrorDialogTask implements Runnable {
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(task.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new RefreshClickListener(this))
					.setNegativeButton(R.string.close,
							new FinishOnClickListener(this)).show();

		} catch (Exception e1) {
		}
	}
	
	/**
	 * Package-visible so that the dialog's listeners can reach the load task's activity.
	 */
	final CListLoadTask task;
	
	ErrorDialogTask(CListLoadTask task, Exception e) {
		this.task = task;
		this.error = e;
	}
	
	private Exception error;
}
