/*
 * Click listener that finishes the WebActivity reached through the given WebPageView; the separate
 * activity argument is ignored.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.WebActivity;

final class CloseClickListener2 implements View.OnClickListener {
	private WebPageView owner;

	CloseClickListener2(WebPageView pageView, WebActivity activity) {
		this.owner = pageView;
	}

	@Override
	public final void onClick(View view) {
		owner.activity.finish();
	}
}
