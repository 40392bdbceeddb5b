package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;
import com.taltania.lingshi.client1602659.CListActivity;

/**
 * Menu button handler. On the action form each click flips the menu bar between shown and
 * hidden; the catalog's title bar button opens the activity's own menu bar.
 */
final class MenuClickListener implements View.OnClickListener {
	private ActionLayout layout;
	private CatalogLayout catalogLayout;

	MenuClickListener(ActionLayout layout, ActionActivity acts) {
		this.layout = layout;

	}

	MenuClickListener(CatalogLayout layout, CListActivity activity) {
		this.catalogLayout = layout;
	}

	public final void onClick(View v) {
		if (layout != null)
			layout.activity.menuBar.toggle();
		else
			this.catalogLayout.activity.menuBar.show();
	}
}
