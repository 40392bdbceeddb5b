package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListGridActivity;

public final class MenuItemClickListener implements
		DialogInterface.OnClickListener {
	private CListGridActivity activity;
	private PageResult menu;
	private CharSequence[] items;

	public MenuItemClickListener(CListGridActivity activity, PageResult menu,
			CharSequence[] sequences) {
		this.activity = activity;
		this.menu = menu;
		this.items = sequences;
	}

	/**
	 * Indexes below the menu's action count launch that action; the index just past them is the
	 * extra row.
	 */
	public final void onClick(DialogInterface dialog, int index) {
		if (index < this.menu.actions.size()) {
			ActionLauncher.launchAction(this.activity,
					(ActionItem) this.menu.actions.get(index));
		} else {
			if (index == this.menu.actions.size()) {
				// A new load starts only when this is not the last page.
				if (!this.menu.isLastPage) {
					new Thread(CListGridActivity.createLoader(this.activity)).start();
				}

			} else {
				CharSequence[] items = this.items;
			}
		}
	}
}
