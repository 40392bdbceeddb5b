/*
 * Touch listener for the web page that also decides whether the outer main view may take a
 * horizontal swipe. It stores the down position in the WebPageView's touchStartX and the latest
 * move position in touchX. It returns false, so the WebView still scrolls normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.WebActivity;

/**
 * Any touch hides the menu and the toolbar and shows the two floating buttons before the gesture
 * itself is handled.
 */
final class WebTouchListener implements View.OnTouchListener {
	private WebPageView owner;

	WebTouchListener(WebPageView pageView, WebActivity activity) {
		this.owner = pageView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		owner.activity.menuBar.hide();
		WebActivity.getToolbar(owner.activity).setVisibility(View.GONE);
		WebActivity.getGoBackButton(owner.activity).setVisibility(View.VISIBLE);
		WebActivity.getMenuButton(owner.activity).setVisibility(View.VISIBLE);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.touchStartX = event.getX();
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			owner.touchX = event.getX();
			// The main view gets touches only when the page is scrolled fully left and the finger
			// has moved right. For example, start x 100 and current x 160 gives 100 - 160 < 0, so
			// the swipe goes to the main view; any other move takes touches away from it.
			if ((view.getScrollX() == 0) && (owner.touchStartX - owner.touchX < 0)) {
				owner.activity.mainview.setTouchable(true);
			}else {
				owner.activity.mainview.setTouchable(false);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		}

		return false;
	}
}
