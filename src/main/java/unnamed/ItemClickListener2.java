package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class ItemClickListener2 implements View.OnClickListener {
	private FullListAdapter owner;
	private BaseEntry item;
	
	ItemClickListener2(FullListAdapter owner, BaseEntry item) {
		this.owner = owner;
		this.item = item;
	}

	/**
	 * Restarts at page 1 with this item as the source and reload set, then loads in the
	 * background.
	 */
	public final void onClick(View v) {
		CListFullActivity.dismissMenu(owner.activity);
		owner.activity.page = 1;
		owner.activity.actionItem.sourceId = item.sourceId;
		CListFullActivity.setReload(owner.activity, true);
		CListFullActivity.prepareLoad(owner.activity);
		new Thread(CListFullActivity.getLoader(owner.activity)).start();
	}
}
