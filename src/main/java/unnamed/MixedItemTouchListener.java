/*
 * Tints a mixed-list row with the pressed colour on touch down and restores listcolor1 on any
 * other non-move event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

final class MixedItemTouchListener implements View.OnTouchListener
{
	MixedItemTouchListener(MixedListAdapter adapter)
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
			// 抬起 取消 事件
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		// Returns false so the row's click listener still receives the tap.
		return false;
	}
}
