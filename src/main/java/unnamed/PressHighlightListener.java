/*
 * Gives a list row the press color on touch-down and restores its stripe color when the touch
 * ends. The stripe follows the same odd/even rule the adapter uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

final class PressHighlightListener implements View.OnTouchListener{
	private int position;
	PressHighlightListener(ZidListAdapter adapter, int itemPosition)
	{
		position=itemPosition;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if(event.getAction()!=MotionEvent.ACTION_MOVE)
		{
			if(position % 2 == 1)
			{
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			} else
			{
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
			}
		}
		// Returning false lets the row's click listener still receive the click.
		return false;
	}
}
