/*
 * Forwards WebView load progress to the activity's window progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.taltania.lingshi.client1602659.ImageViewerActivity;

public final class ViewerProgressChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ViewerProgressChromeClient(ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// newProgress runs from 0 to 100, while Activity.setProgress takes 0 to 10000, so 45
		// becomes 4500.
		activity.setProgress(newProgress * 100);
	}
}
