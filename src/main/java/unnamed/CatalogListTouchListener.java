/*
 * Touch listener for the catalog list that hides the activity's menu bar on any touch. It returns
 * false so that scrolling and item clicks still proceed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class CatalogListTouchListener implements View.OnTouchListener {
	private CatalogLayout owner;

	CatalogListTouchListener(CatalogLayout catalogLayout, CListFullActivity activity) {
		owner = catalogLayout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		owner.fullActivity.menuBar.hide();
		return false;
	}
}
