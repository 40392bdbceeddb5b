/*
 * Runnable that StartupTask posts to the UI thread when startup fails outside the content-list
 * step; it shows the exception message with a retry button that restarts startup and a close
 * button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class StartupErrorDialog implements Runnable {
	final StartupTask owner;
	private Exception error;
	
	StartupErrorDialog(StartupTask owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(owner.activity)
        .setIcon(R.drawable.icon32x32)
        .setTitle(R.string.prompt)
        .setMessage(error.getMessage())
        .setPositiveButton(R.string.retry, new RetryListener(this))
        .setNegativeButton(R.string.closeapp, new CloseAppListener(this))
        .show();
	}
}
