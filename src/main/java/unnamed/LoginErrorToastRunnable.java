/*
 * Posted to the login handler when the login request throws; shows the exception's message as a
 * long toast.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorToastRunnable implements
	Runnable {
	private LoginRequestRunnable host;
	private Exception error;

	LoginErrorToastRunnable(LoginRequestRunnable listener, Exception e) {
		this.host = listener;
		this.error = e;
	}
 public final void run() {
	Toast.makeText(host.host.layout.activity, error.getMessage(), Toast.LENGTH_LONG).show();
 }
}
