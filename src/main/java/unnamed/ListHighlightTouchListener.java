/*
 * Touch listener that shows the press colour when a finger goes down and always returns to
 * listcolor1 on release or cancel, whatever the row's position. It never consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

final class ListHighlightTouchListener implements View.OnTouchListener {
	ListHighlightTouchListener(CListFullAdapter fullListAdapter) {
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if(event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		return false;
	}
}
