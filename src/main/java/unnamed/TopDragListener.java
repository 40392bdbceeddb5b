/*
 * Lets the user drag the go-back button vertically while the menu button follows to the same
 * height, mirroring BottomDragListener with the two buttons swapped. The drag state is shared
 * through WebActivity, so both listeners read and write the same last-Y and dragging flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.WebActivity;

final class TopDragListener implements View.OnTouchListener {
	private WebPageView owner;
	TopDragListener(WebPageView pageView, WebActivity activity)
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
				// Raw screen Y is used because the view moves under the finger, and view-relative
				// coordinates would shift as it does.
				int topOffset = (int) event.getRawY() - WebActivity.getLastTouchY(owner.activity);

				int newl = v.getLeft();
				int menuLeft = WebActivity.getMenuButton(owner.activity).getLeft();
				int newt = v.getTop() + topOffset;
				int newr = v.getRight();
				int menuRight = WebActivity.getMenuButton(owner.activity).getRight();
				int newb = v.getBottom() + topOffset;
				// view不越界
				if (newt < 0) {
					newt = 0;
					newb = 0 + v.getHeight();
				}
				// The bottom clamp runs after the top clamp, so it decides the final position. For
				// example, with max 400, height 50 and bottom 420, the view is set to 350..400.
				if (newb > WebActivity.getMaxBottom(owner.activity)) {
					newb = WebActivity.getMaxBottom(owner.activity);
					newt = WebActivity.getMaxBottom(owner.activity) - v.getHeight();
				}

				v.layout(newl, newt, newr, newb);
				// The menu button keeps its own left and right but takes the dragged top and
				// bottom, so the two move as a pair.
				WebActivity.getMenuButton(owner.activity).layout(menuLeft, newt, menuRight, newb);

				WebActivity.setLastTouchY(owner.activity, (int) event.getRawY());
			}

			break;
		}

		return false;
	}
}
