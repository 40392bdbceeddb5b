package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.ActionActivity;
import com.taltania.lingshi.client1602659.CListActivity;

/**
 * Back button handler for standalone mode. It closes the host activity: the action form's
 * (ActionLayout) or the catalog's (CatalogLayout), whichever built it.
 */
final class BackClickListener implements View.OnClickListener {
	private ActionLayout layout;
	private CatalogLayout catalogLayout;

	BackClickListener(ActionLayout layout, ActionActivity acts) {
		this.layout = layout;

	}

	/**
	 * The title bar's back button closes the catalog activity.
	 */
	BackClickListener(CatalogLayout layout, CListActivity activity) {
		this.catalogLayout = layout;
	}

	public final void onClick(View v) {
		if (layout != null)
			layout.activity.finish();
		else
			this.catalogLayout.activity.finish();
	}
}
