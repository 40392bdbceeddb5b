/*
 * Click listener that goes back one page in the WebView if possible and finishes the WebActivity
 * if not.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WebActivity;

final class GoBackOrFinishListener implements View.OnClickListener {
	private WebPageView owner;

	GoBackOrFinishListener(WebPageView pageView, WebActivity activity) {
		this.owner = pageView;
	}

	@Override
	public final void onClick(View view) {
		if (owner.activity.webView.canGoBack()) {
			owner.activity.webView.goBack();
			// After going back, the forward button's icon is refreshed. It is enabled if pageStack
			// has more than one entry or the WebView can go forward, and locked otherwise.
			if ((owner.activity.pageStack.size() > 1) || owner.activity.webView.canGoForward()) {
				WebActivity.getForwardButton(owner.activity).setImageResource(
						R.drawable.button_icon_browserforward);
			} else {
				WebActivity.getForwardButton(owner.activity).setImageResource(
						R.drawable.button_icon_browserforward_lock);
			}
		} else {
			owner.activity.finish();
		}
	}
}
