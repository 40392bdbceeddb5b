/*
 * GridContentView sets this on the title bar outside inner mode; any touch there hides the
 * activity's menu bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class TitlebarTouchListener
        implements View.OnTouchListener
{
	private GridContentView owner;
	
	TitlebarTouchListener(GridContentView paramGridContentView,CListGridImgTxtActivity activity)
	{
		this.owner=paramGridContentView;
	}

	public final boolean onTouch(View view1, MotionEvent motionevent)
	{
		owner.activity.menuBar.hide();
		// Returning false leaves the touch unconsumed for the title bar's own handling.
		return false;
	}
}
