/*
 * Lets the user drag a view up and down, moving the activity's tool bar to the same top and
 * bottom. A touch that barely moves counts as a tap that collapses the bars. ACTION_DOWN records
 * the start Y, ACTION_MOVE shifts by the change since the previous event, and ACTION_UP ends the
 * drag. The last Y, down Y and dragging flag are held on the HtmlModeActivity through its static
 * accessors.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.HtmlModeActivity;

/**
 * 拖动响应
 *
 */
public final class DragTouchListener2 implements View.OnTouchListener {
	private HtmlModeActivity activity;

	public DragTouchListener2(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw Y is screen-relative, so the change between events stays correct while the view
			// itself moves.
			HtmlModeActivity.setLastY(activity, (int) event.getRawY());
			HtmlModeActivity.setDownY(activity, HtmlModeActivity.getLastY(activity));
			HtmlModeActivity.setDragging(activity, true);
			break;

		case MotionEvent.ACTION_MOVE:
			if (HtmlModeActivity.isDragging(activity)) {
				int offX = 0;
				// Movement is vertical only: offX stays 0, so the view's left and right edges
				// don't change.
				int offY = (int) event.getRawY() - HtmlModeActivity.getLastY(activity);

				// The tool bar keeps its own horizontal edges and takes only the view's new top
				// and bottom.
				int left = HtmlModeActivity.getToolBar(activity).getLeft();
				int viewLeft = v.getLeft();
				viewLeft += offX;
				int right = HtmlModeActivity.getToolBar(activity).getRight();
				int viewRight = v.getRight();
				viewRight += offX;

				int toppad = v.getTop();
				toppad += offY;
				int bottompad = v.getBottom();
				bottompad += offY;

				// 限制在可见范围内
				if (toppad < 0) {
					// Clamp at the top while keeping the height. For example, top 10 with offY -30
					// gives -20, so top becomes 0 and bottom becomes the view's height.
					bottompad = 0 + v.getHeight();
					toppad = 0;
				}
				// Clamp at getMaxBottom while keeping the height, so the view can't be dragged
				// below that line.
				if (bottompad > HtmlModeActivity.getMaxBottom(activity)) {
					bottompad = HtmlModeActivity.getMaxBottom(activity);
					toppad = bottompad - v.getHeight();
				}

				v.layout(viewLeft, toppad, viewRight, bottompad);
				HtmlModeActivity.getToolBar(activity).layout(left, toppad, right, bottompad);

				// Store the current Y after each move so the next offset is measured from here,
				// not from the first touch.
				HtmlModeActivity.setLastY(activity, (int) event.getRawY());
			}

			break;
		case MotionEvent.ACTION_UP:
			HtmlModeActivity.setDragging(activity, false);
			// 几乎没有移动时视为点击
			if (Math.abs(HtmlModeActivity.getDownY(activity) - ((int) event.getRawY())) < 5
					&& HtmlModeActivity.getCollapsedBar(activity).getVisibility() != View.VISIBLE) {
				// This is a tap: for example, down at 300 and up at 303 differ by 3, which is
				// under 5. It shows the collapsed bar and hides the tool and navigation bars, but
				// only if the collapsed bar isn't already visible.
				HtmlModeActivity.getCollapsedBar(activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getToolBar(activity).setVisibility(View.GONE);
				HtmlModeActivity.getNavigationBar(activity).setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}

		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
