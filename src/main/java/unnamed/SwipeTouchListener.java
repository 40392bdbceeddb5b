/*
 * Touch handler for the WebView in inner mode. Any touch hides the menu bar and collapses the
 * toolbar back to the floating go-back and menu buttons. Down events record the starting X on the
 * owning WebPageView. Move events make the outer main views touchable only while the page is
 * scrolled to its left edge and the finger has moved right.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.WebActivity;

final class SwipeTouchListener implements View.OnTouchListener {
	private WebPageView owner;
	SwipeTouchListener(WebPageView pageView, WebActivity activity)
	{
		owner = pageView;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		
		// Inner mode uses the menu bar held statically by ContentActivityGroup; otherwise the
		// activity's own menu bar is used.
		if(owner.activity.innerMode)
		{
			ContentActivityGroup.menuBar.hide();
		}
		else
		{
		owner.activity.menuBar.hide();
		}
		
		WebActivity.getToolbar(owner.activity).setVisibility(View.GONE);
		WebActivity.getMenuButton(owner.activity).setVisibility(View.VISIBLE);
		WebActivity.getGoBackButton(owner.activity).setVisibility(View.VISIBLE);
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.touchStartX = event.getX();

			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}

			if (!v.hasFocus()) {
				v.requestFocus();
			}

			break;
		case MotionEvent.ACTION_MOVE:
			owner.touchX = event.getX();

			// For example, a start of 200 and a current 260 give -60, a rightward move, so at
			// scroll 0 both main views become touchable. A leftward move or a scrolled page makes
			// them untouchable.
			if (v.getScrollX() == 0 && owner.touchStartX - owner.touchX < 0) {
				// 在滑动开始时的X绝对值小于滑动结束时的X绝对值则说明手势是向右滑动
				ContentActivityGroup.mainView.setTouchable(true);
				owner.activity.mainview.setTouchable(true);
			} else {
				ContentActivityGroup.mainView.setTouchable(false);
				owner.activity.mainview.setTouchable(false);
			}

			break;
		}

		// Returning false leaves the event to the WebView itself, so scrolling and link taps still
		// work.
		return false;
	}
}
