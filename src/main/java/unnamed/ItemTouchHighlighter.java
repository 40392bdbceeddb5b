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
	
  ItemTouchHighlighter(ShopGridAdapter paramShopGridAdapter)
  {
  }

  /**
   * Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; a move keeps the pressed color, and any other
   * action restores the normal one.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    
	  if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
	      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor_press));
	    else
	      if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
	        
	      }
	      else
	        paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor1));
	    

    // Returning false lets the click listener still receive the touch.
    return false;
  }
}
