/*
 * Changes a cell's background while it is touched: the press color on down, no change during
 * moves, and listcolor1 on any other action, such as up or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.R;

/**
 * 
 * 用于设置ListView触摸变色
 *
 */

final class ItemTouchHighlighter
  implements View.OnTouchListener
{
	
  ItemTouchHighlighter(ShopGridAdapter adapter)
  {
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    
	  if (event.getAction() == MotionEvent.ACTION_DOWN)
	      view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
	    else
	      if (event.getAction() == MotionEvent.ACTION_MOVE) {
	        
	      }
	      else
	        view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
	    

    // Not consuming the touch lets the cell's click listener still fire.
    return false;
  }
}
