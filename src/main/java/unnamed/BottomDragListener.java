/*
 * Lets the user drag a view vertically while the go-back button follows it to the same top and
 * bottom. The last touch Y and the dragging flag are stored on the WebActivity, so moves only take
 * effect after a down event has set them. It always returns false, so the view's own click
 * handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.WebActivity;

final class BottomDragListener implements View.OnTouchListener {
	private WebPageView owner;
	BottomDragListener(WebPageView pageView, WebActivity activity)
	{
		owner = pageView;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			WebActivity.setLastTouchY(owner.activity, (int) event.getRawY());
			WebActivity.setDragging(owner.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			WebActivity.setDragging(owner.activity, false);
			return false;
		case MotionEvent.ACTION_MOVE:
			if (WebActivity.isDragging(owner.activity)) {
				// The offset is the change in raw screen Y since the last event. For example, last
				// 300 and now 320 give 20, which shifts both top and bottom down by 20.
				int topOffset = (int) event.getRawY() - WebActivity.getLastTouchY(owner.activity);

				int buttonLeft = WebActivity.getGoBackButton(owner.activity).getLeft();
				int left = v.getLeft();
				int top = v.getTop() + topOffset;
				int buttonRight = WebActivity.getGoBackButton(owner.activity).getRight();
				int right = v.getRight();
				int bottom = v.getBottom() + topOffset;
				// view不越界
				if (top < 0) {
					top = 0;
					bottom = v.getHeight();
				}
				if (bottom > WebActivity.getMaxBottom(owner.activity)) {
					bottom = WebActivity.getMaxBottom(owner.activity);
					top = WebActivity.getMaxBottom(owner.activity) - v.getHeight();
				}

				v.layout(left, top, right, bottom);
				WebActivity.getGoBackButton(owner.activity).layout(buttonLeft, top, buttonRight, bottom);

				// Storing the current Y makes the next move relative to this event rather than to
				// the press point.
				WebActivity.setLastTouchY(owner.activity, (int) event.getRawY());
			}

			break;
		}

		return false;
	}
}
