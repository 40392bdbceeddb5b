/*
 * Handler-side completion of a successful DetailLoadTask. It fills the menu bar with the page's
 * menu items, shows the page title parsed as HTML, then clears the loading flag and dismisses the
 * progress dialog.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

final class DetailTitleUpdater implements Runnable {
	private DetailLoadTask owner;

	DetailTitleUpdater(DetailLoadTask t) {
		owner = t;
	}

	@Override
	public final void run() {
		owner.activity.menuBar.setlistAdapter(owner.activity,
				WeiboDetailPageActivity.getPage(owner.activity).menuItems);
		owner.activity.titleText.setText(Html
				.fromHtml(WeiboDetailPageActivity.getPage(owner.activity).title));
		// Clearing the flag is what allows the next load to run.
		WeiboDetailPageActivity.setLoading(owner.activity, false);
		WeiboDetailPageActivity.getProgressDialog(owner.activity).dismiss();
	}
}
