package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

/**
 * The title bar's menu button opens the activity's own menu bar.
 */
final class MenuClickListener implements View.OnClickListener {
	private CatalogLayout layout;
	MenuClickListener(CatalogLayout layout, CListActivity activity) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		this.layout.activity.menuBar.show();
	}
}
