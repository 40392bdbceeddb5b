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
	 * Indexes below the menu's item count launch that action; the index just past them is the
	 * extra row.
	 */
	public final void onClick(DialogInterface dialog, int index) {
		if (index < this.menu.items.size()) {
			ActionLauncher.launchAction(this.activity,
					(ActionItem) this.menu.items.get(index));
		} else {
			if (index == this.menu.items.size()) {
				// A new load starts only when hasMore is false.
				if (!this.menu.hasMore) {
					new Thread(CListGridActivity.createLoader(this.activity)).start();
				}

			} else {
				CharSequence[] items = this.items;
			}
		}
	}
}
