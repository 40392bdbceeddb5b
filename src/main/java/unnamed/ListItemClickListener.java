/*
 * Click handler for an entry row: it notifies CListActivity through onItemClicked, then offers all
 * of the entry's actions in a chooser.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

final class ListItemClickListener implements View.OnClickListener {
	private ItemListAdapter adapter;
	private BaseEntry item;

	ListItemClickListener(ItemListAdapter adapter, BaseEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		CListActivity.onItemClicked(adapter.activity);
		
		ActionLauncher.showActionChooser(adapter.activity, item.actions);
	}
}
