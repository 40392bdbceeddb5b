/*
 * Click listener that shows the menu bar held by the WebActivity that the given WebPageView
 * belongs to.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.WebActivity;

final class MenuClickListener9 implements View.OnClickListener {
	private WebPageView owner;

	MenuClickListener9(WebPageView pageView, WebActivity activity) {
		this.owner = pageView;
	}

	@Override
	public final void onClick(View view) {
		owner.activity.menuBar.show();
	}
}
