/*
 * Posted after a link click starts a background reload. It scrolls the web view back to the top
 * and shows a long loading toast.
 */
package unnamed;

import android.widget.Toast;

import com.taltania.lingshi.client1602659.R;

final class ScrollTopRunnable implements Runnable {
	private ContentWebViewClient webViewClient;
	
	ScrollTopRunnable(ContentWebViewClient webViewClient) {
		this.webViewClient = webViewClient;
	}
	
	@Override
	public final void run() {
		webViewClient.cpLayout.activity.webView.scrollTo(0, 0);
       	Toast t=Toast.makeText(webViewClient.cpLayout.activity, webViewClient.cpLayout.activity.getString(R.string.loadingstring3), Toast.LENGTH_LONG);
        t.show();
    }
}
