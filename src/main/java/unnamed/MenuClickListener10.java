/*
 * Clicking the menu button hides the floating go-back and menu buttons and shows the full toolbar
 * in their place. SwipeTouchListener reverses this on the next touch of the web page.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.WebActivity;

final class MenuClickListener10 implements View.OnClickListener {
	private WebPageView owner;
	MenuClickListener10(WebPageView pageView, WebActivity activity)
	{
		owner = pageView;
	}

	public final void onClick(View v) {
		WebActivity.getGoBackButton(owner.activity).setVisibility(View.GONE);
		WebActivity.getMenuButton(owner.activity).setVisibility(View.GONE);
		WebActivity.getToolbar(owner.activity).setVisibility(View.VISIBLE);
	}

}
