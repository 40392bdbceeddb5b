/*
 * Touch listener for the catalog title bar that hides the activity's menu bar and returns false,
 * so the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class CatalogTitleTouchListener implements View.OnTouchListener {
	private CatalogLayout owner;

	CatalogTitleTouchListener(CatalogLayout catalogLayout, CListFullActivity activity) {
		owner = catalogLayout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		owner.fullActivity.menuBar.hide();
		return false;
	}
}
