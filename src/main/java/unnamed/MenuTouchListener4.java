/*
 * Touch listener that hides the WebActivity's menu bar on any touch and returns false so the event
 * still reaches the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.WebActivity;

final class MenuTouchListener4 implements View.OnTouchListener {
	private WebPageView owner;

	MenuTouchListener4(WebPageView pageView, WebActivity activity) {
		this.owner = pageView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		owner.activity.menuBar.hide();
		return false;
	}
}
