package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class ErrorDialogRunnable implements Runnable {
	private ActionLoader parent;
	private Exception exception;

	ErrorDialogRunnable(ActionLoader bs, Exception ex) {
		parent = bs;
		exception = ex;
	}

	/**
	 * Built on the main thread after posting from the loader thread. If the exception has no
	 * message, the dialog shows only its title.
	 */
	public final void run() {
		new AlertDialog.Builder(parent.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(exception.getMessage())
				.setNegativeButton(
						R.string.close,
						new ErrorDialogClickListener(this)).show();
	}
}
