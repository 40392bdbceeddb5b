/*
 * Click handler that runs an entry's first action and, for certain kinds of action, removes the
 * entry from CListActivity's items.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

final class ListItemRemoveListener implements View.OnClickListener {
	private ItemListAdapter adapter;
	private BaseEntry item;
	ListItemRemoveListener(ItemListAdapter adapter, BaseEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		CListActivity.onItemClicked(adapter.activity);
		ActionLauncher.startActionWithDefaults(adapter.activity, (ActionItem)item.actions.get(0));
		// Removal happens for action type 402, or for entry type 4 whose first action has
		// uiControl 1; a new ItemListAdapter then rebuilds the list. actions must be non-empty.
		if (((ActionItem)item.actions.get(0)).type == 402 || (item.type == 4 && ((ActionItem)item.actions.get(0)).uiControl == 1)) {
			CListActivity.getItems(adapter.activity).remove(item);
			adapter.activity.listView.setAdapter(new ItemListAdapter(adapter.activity, adapter.context));
		}
	}
}
