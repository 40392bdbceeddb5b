/*
 * Touch listener that shows the press colour when a finger goes down. When the touch ends or is
 * cancelled, it restores the row's stripe colour from the parity of its position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

final class AlternatingTouchListener implements View.OnTouchListener {
	private int index;
	
	AlternatingTouchListener(CListFullAdapter owner, int position) {
		this.index = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if(event.getAction() != MotionEvent.ACTION_MOVE) {
			// Odd positions get listcolor1 and even positions get listcolor2, so position 3 gets
			// listcolor1.
			if(index % 2 == 1) {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			} else {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
			}
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
