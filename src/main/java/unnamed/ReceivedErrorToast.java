/*
 * Runnable posted to the WebActivity's handler. It shows a long toast with the wrong string, a
 * colon and the given error message.
 */
package unnamed;

import android.widget.Toast;

import com.taltania.lingshi.client1602659.R;

final class ReceivedErrorToast implements Runnable {
	private WebPageClient client;
	private String message;

	ReceivedErrorToast(WebPageClient web, String message) {
		this.client = web;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(client.owner.activity,
				client.owner.activity.getString(R.string.wrong) + ": " + this.message,
				Toast.LENGTH_LONG).show();
	}
}
