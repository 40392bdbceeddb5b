/*
 * Back button handler for the catalog layout; a click finishes the full-list activity that owns
 * the layout.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class CatalogBackListener implements View.OnClickListener {
	private CatalogLayout owner;

	CatalogBackListener(CatalogLayout catalogLayout, CListFullActivity activity) {
		owner = catalogLayout;
	}

	public final void onClick(View v) {
		owner.fullActivity.finish();
	}
}
