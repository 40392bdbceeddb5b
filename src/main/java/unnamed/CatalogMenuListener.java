/*
 * Menu button handler for the catalog layout; each click calls toggle on the full-list activity's
 * menu bar.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class CatalogMenuListener implements View.OnClickListener {
	private CatalogLayout owner;

	CatalogMenuListener(CatalogLayout catalogLayout, CListFullActivity activity) {
		owner = catalogLayout;
	}

	public final void onClick(View v) {
		owner.fullActivity.menuBar.toggle();
	}
}
