/*
 * Reports WebView load errors to the user as a long toast that joins the wrong string with the
 * error description. Page-finished handling just calls the base class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.ImageViewerActivity;
import com.taltania.lingshi.client1602659.R;

public final class ViewerWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ViewerWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The failing URL and error code aren't shown; only the description text reaches the user.
		Toast.makeText(activity,
				activity.getString(R.string.wrong) + ": " + description,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Nothing is added here beyond the base WebViewClient behavior.
		super.onPageFinished(view, url);
	}

}
