/*
 * WebViewClient for WebActivity's page view. It reports load errors as a toast posted to the
 * activity's handler and cancels any page with an SSL error. It records visited URLs in urlHistory
 * and refreshes the title and buttons when a page finishes. It also routes each link through
 * AppUtil.handleActionUrl to decide whether the WebView or the app handles it.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltania.lingshi.client1602659.WebActivity;

final class WebPageClient extends WebViewClient {
	final WebPageView owner;

	WebPageClient(WebPageView pageView, WebActivity activity) {
		this.owner = pageView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		owner.activity.handler.post(new ReceivedErrorToast(this, description));
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling stops the load for every SSL error, so such pages never display.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// A URL is skipped only when it both contains "Jump.aspx?" and starts with the server URL.
		// A server jump link stays out of history, but the same path on another host is pushed.
		if ((url.indexOf("Jump.aspx?") < 0) || !(url.startsWith(AppConfig.getServerUrl(view.getContext(), "")))) {
			owner.activity.urlHistory.push(new FlaggedText(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		// The title is stored before PageUpdateRunnable is posted, so the runnable reads this
		// page's title.
		owner.activity.title = view.getTitle();
		owner.activity.handler.post(new PageUpdateRunnable(this));
		CookieSyncManager.getInstance().sync();
		new LoadPageTask2(owner.activity, url, 0).execute(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean isActionUrl = false;
		ActionDescriptor descriptor = AppUtil.handleActionUrl(owner.activity, url);

		// handleActionUrl runs for every URL first. If its result is visible, the WebView loads
		// the page and false is returned. An ACTIONGROUP parameter must parse as an int, otherwise
		// parseInt throws, and it is re-dispatched as "actionitems:" plus the id. Any other result
		// is handled by the app and returns true.
		if (descriptor.visible) {
			super.shouldOverrideUrlLoading(view, url);
		} else if (descriptor.type == ActionType.ACTIONGROUP) {
			int id = Integer.parseInt(descriptor.parameter);
			AppUtil.handleActionUrl(owner.activity, "actionitems:" + id);
			isActionUrl = true;
		} else {
			isActionUrl = true;
		}
		return isActionUrl;
	}
}
