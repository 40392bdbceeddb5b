/*
 * Tints a row with the pressed colour on touch down and restores listcolor1 on any other non-move
 * event, such as up or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

final class ItemTouchListener implements View.OnTouchListener 
{
	ItemTouchListener(ItemListAdapter adapter)
	{
		super();
	}
	
	public final boolean onTouch(View v, MotionEvent m) 
	{
		if (m.getAction() == MotionEvent.ACTION_DOWN) 
		{
			// 按下
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}
		else if (m.getAction() != MotionEvent.ACTION_MOVE) 
		{
			// 取消
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		// Returns false so the view still handles the touch and its click listener fires.
		return false;
	}
}
