/*
 * Touch feedback for list rows. The press colour is set on ACTION_DOWN, and the normal colour on
 * any other non-move event such as up or cancel. It returns false so the row's click listener
 * still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

final class ListItemTouchListener implements View.OnTouchListener{

	ListItemTouchListener(PersonWeiboAdapter adapter) {}

	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}else if(event.getAction() != MotionEvent.ACTION_MOVE){
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		return false;
	}
}
