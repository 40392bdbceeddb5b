/*
 * Click listener that moves the owning WebActivity's WebView one page forward when its history has
 * a forward entry; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.WebActivity;

final class ForwardClickListener2 implements View.OnClickListener {
	private WebPageView owner;

	ForwardClickListener2(WebPageView pageView, WebActivity activity) {
		this.owner = pageView;
	}

	@Override
	public final void onClick(View view) {
		if (owner.activity.webView.canGoForward()) {
			owner.activity.webView.goForward();
		}
	}
}
