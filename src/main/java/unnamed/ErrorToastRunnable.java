/*
 * Shows a long toast made of the localized error label, a colon and the description from
 * ContentWebViewClient.onReceivedError.
 */
package unnamed;

import android.widget.Toast;

import com.taltania.lingshi.client1602659.R;

final class ErrorToastRunnable implements Runnable { 
	private ContentWebViewClient webViewClient;
	private String message;
	
	ErrorToastRunnable(ContentWebViewClient webViewClient, String message) {
		this.webViewClient = webViewClient;
		this.message = message;
	}
	
	@Override
	public final void run() {
		Toast t=Toast.makeText(webViewClient.cpLayout.activity, 
        		webViewClient.cpLayout.activity.getString(R.string.wrong) +  ": " + message, 
        		Toast.LENGTH_LONG);   
        	t.show();
    }
}
