/*
 * Runnable that StartupTask posts to the UI thread when loading the content list fails; it shows
 * the exception message with a retry button and a close-app button, whose listeners reach the
 * activity through owner.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class ContentErrorDialog implements Runnable {
	final StartupTask owner;
	private Exception error;
	
	ContentErrorDialog(StartupTask owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(owner.activity)
        .setIcon(R.drawable.icon32x32)
        .setTitle(R.string.prompt)
        .setMessage(error.getMessage())
        .setPositiveButton(R.string.retry, new ContentRetryListener(this))
        .setNegativeButton(R.string.closeapp, new ContentErrorCloseListener(this))
        .show();
	}
}
