/*
 * Set on the grid in inner mode: any touch hides the shared ContentActivityGroup menu bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class GridTouchListener
  implements View.OnTouchListener
{
 
  GridTouchListener(GridContentView gridcontentview,CListGridImgTxtActivity activity)
  {
    
  }

  public final boolean onTouch(View view, MotionEvent motionevent)
  {
	  ContentActivityGroup.menuBar.hide();
      // Returning false leaves the touch unconsumed, so the grid still scrolls and clicks.
      return false;
    
  }
}
