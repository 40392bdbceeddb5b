/*
 * Hides the registration activity's menu bar when the title bar is touched. It returns false so
 * the event passes on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.RegActivity;

final class RegMenuTouchListener implements View.OnTouchListener{

	private RegView view;
	RegMenuTouchListener(RegView view,final RegActivity activity){
		this.view = view;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		view.activity.menuBar.hide();
		return false;
	}
}
