package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WebActivity;

/**
 * Refreshes the forward button, menu list and title after a page finishes.
 */
final class PageUpdateRunnable implements Runnable {
	private WebPageClient client;

	PageUpdateRunnable(WebPageClient web) {
		this.client = web;
	}

	@Override
	public final void run() {
		// Forward counts as possible when more than one page is stacked or the WebView can go
		// forward; otherwise the locked icon shows.
		if ((client.owner.activity.pageStack.size() > 1) || client.owner.activity.webView.canGoForward()) {
			WebActivity.getForwardButton(client.owner.activity).setImageResource(
					R.drawable.button_icon_browserforward);
		} else {
			WebActivity.getForwardButton(client.owner.activity).setImageResource(
					R.drawable.button_icon_browserforward_lock);
		}

		// Outside inner mode, the activity's own bar is used and the title is set only when
		// non-empty. In inner mode, the shared bar of ContentActivityGroup is used and a page
		// without a title leaves the group's as it was.
		if (!(client.owner.activity.innerMode)) {
			client.owner.activity.menuBar.setlistAdapter(client.owner.activity, null);
			if ((client.owner.activity.title != null) && !(client.owner.activity.title.equals(""))) {
				client.owner.activity.titleText.setText(Html.fromHtml(client.owner.activity.title));
			}
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(client.owner.activity, null);
			if (client.owner.activity.title != null)
				ContentActivityGroup.titleText.setText(Html.fromHtml(client.owner.activity.title));
		}
	}
}
