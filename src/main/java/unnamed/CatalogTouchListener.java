/*
 * Touch listener that hides the menu bar held statically by ContentActivityGroup rather than the
 * activity's own bar. It ignores both constructor arguments and leaves the touch unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class CatalogTouchListener implements View.OnTouchListener {
	CatalogTouchListener(CatalogLayout catalogLayout,
			CListFullActivity activity) {
	}

	public final boolean onTouch(View v, MotionEvent e) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
