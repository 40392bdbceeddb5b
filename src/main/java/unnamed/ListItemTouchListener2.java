/*
 * Gives a rounded list row a pressed or released background depending on where the row sits in the
 * adapter's list: sole item, top, bottom or middle.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

final class ListItemTouchListener2 implements android.view.View.OnTouchListener
{

    ListItemTouchListener2(OptionAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // ACTION_DOWN swaps in the pressed variant. For example, with three items, position 0 gets
        // top, 1 gets center and 2 gets bottom.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
    	{
	    	if(position == 0 )
	    	{
	    		// A list of one item is both first and last, so that row takes the fully rounded
	    		// background.
	    		if(position == adapter.items.size()-1)
	    		{
	    			//单项
	    			view.setBackgroundResource(R.drawable.roundlistview_item_round_down);
	    		}
	    		else
	    		{
	    			//顶部
	    			view.setBackgroundResource(R.drawable.roundlistview_item_top_down);
	    		}
	    	}
	    	else
	    	{
	    		if(position == adapter.items.size()-1)
	    		{
	    			//底部
	    			view.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
	    		}
	    		else
	    		{
	    			//中间
	    			view.setBackgroundResource(R.drawable.roundlistview_item_center_down);
	    		}
	    	}
    	}
    	else if (motionevent.getAction() == MotionEvent.ACTION_MOVE)
    	{

    	}
    	else
    	{
	    	// A move keeps the pressed look. Every other action, such as up or cancel, restores
	    	// the released variant using the same position rules.
	    	if(position == 0 )
	    	{
	    		if(position == adapter.items.size()-1)
	    		{
	    			//单项
	    			view.setBackgroundResource(R.drawable.roundlistview_item_round_up);
	    		}
	    		else
	    		{
	    			//顶部
	    			view.setBackgroundResource(R.drawable.roundlistview_item_top_up);
	    		}
	    	}
	    	else
	    	{
	    		if(position == adapter.items.size()-1)
	    		{
	    			//底部
	    			view.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
	    		}
	    		else
	    		{
	    			//中间
	    			view.setBackgroundResource(R.drawable.roundlistview_item_center_up);
	    		}
	    	}
    	}
        // Returning false leaves the event unconsumed, so the view's own touch handling, including
        // clicks, still runs.
        return false;
    }

    private OptionAdapter adapter;
    private int position;
}
