/*
 * Posted to the login handler when the server reports a failed login; shows the server's status
 * message as a long toast.
 */
package unnamed;

import android.widget.Toast;

final class LoginResultToastRunnable implements Runnable {
	private LoginRequestRunnable host;
	private HttpResult response;

	LoginResultToastRunnable(LoginRequestRunnable listener,
			HttpResult httpResult) {
		this.host = listener;
		this.response = httpResult;
	}

	public final void run() {
		Toast.makeText(host.host.layout.activity,
				response.status.message, Toast.LENGTH_LONG).show();
	}
}
