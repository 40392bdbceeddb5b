/*
 * On any touch, if autoShowBars is on and the collapsed bar is showing, brings the tool and
 * navigation bars back and hides the collapsed bar. This reverses the tap in DragTouchListener2.
 * On ACTION_DOWN and ACTION_UP it also gives the view focus if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.HtmlModeActivity;

public final class ToggleBarTouchListener implements View.OnTouchListener {
	private HtmlModeActivity activity;

	public ToggleBarTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (activity.modeInfo.autoShowBars
				&& HtmlModeActivity.getCollapsedBar(activity).getVisibility() == View.VISIBLE) {
			HtmlModeActivity.getCollapsedBar(activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolBar(activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getNavigationBar(activity).setVisibility(View.VISIBLE);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false lets the touched view still handle the event normally.
		return false;
	}
}
