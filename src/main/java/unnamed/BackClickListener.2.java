package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

/**
 * The title bar's back button closes the catalog activity.
 */
final class BackClickListener implements View.OnClickListener {
	private CatalogLayout layout;
	BackClickListener(CatalogLayout layout, CListActivity activity) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		this.layout.activity.finish();
	}
}
