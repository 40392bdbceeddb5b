/*
 * Posted by DetailLoadTask after a load exception, it shows a prompt with the exception's message.
 * A retry button reruns the load, and a close button finishes the activity. Failures while
 * building the dialog are printed and swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class LoadErrorDialog2 implements Runnable {
	/**
	 * This field is package-visible so both button listeners can reach the activity through the
	 * task.
	 */
	final DetailLoadTask owner;
	private Exception error;

	LoadErrorDialog2(DetailLoadTask task, Exception error) {
		owner = task;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(owner.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new RetryClickListener3(this))
					.setNegativeButton(R.string.close,
							new ErrorDismissListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
