/*
 * Click listener that reloads the current page in the WebView of the WebActivity owning the given
 * WebPageView.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.WebActivity;

final class ReloadClickListener2 implements View.OnClickListener {
	private WebPageView owner;

	ReloadClickListener2(WebPageView pageView, WebActivity activity) {
		this.owner = pageView;
	}

	@Override
	public final void onClick(View view) {
		owner.activity.webView.reload();
	}
}
