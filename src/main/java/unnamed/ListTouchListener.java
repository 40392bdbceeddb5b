/*
 * Hides the activity's menu bar on touch, for either the catalog list (through CatalogLayout) or
 * the image-text grid (through GridContentView). The constructor used sets one of layout and
 * owner; the activity argument is not stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class ListTouchListener implements View.OnTouchListener {
	private CatalogLayout layout;
	private GridContentView owner;

	ListTouchListener(CatalogLayout layout, CListActivity activity) {
		this.layout = layout;
	}

	ListTouchListener(GridContentView owner, CListGridImgTxtActivity activity) 
	{
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent e) {
		// Touching the list or the grid hides the menu; returning false keeps scrolling working.
		if (layout != null)
			this.layout.activity.menuBar.hide();
		else
			owner.activity.menuBar.hide();
		return false;
	}
}
