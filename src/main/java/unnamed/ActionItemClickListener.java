/*
 * Click handler for an action button on a list row. It runs the action through ActionLauncher.
 * When the action consumes its entry, it also drops the entry from the activity's list and
 * installs a new adapter.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class ActionItemClickListener implements View.OnClickListener {
	private CListFullAdapter owner;
	private ActionItem actionItem;
	private ListEntry entry;
	
	ActionItemClickListener(CListFullAdapter owner, ActionItem actionItem, ListEntry entry) {
		this.owner = owner;
		this.actionItem = actionItem;
		this.entry = entry;
	}

	/**
	 * Runs the action. Type 402, or category 1 with type 4, also removes the entry from the list.
	 */
	public final void onClick(View v) {
		ActionLauncher.startActionWithDefaults(owner.activity, actionItem);
		if (actionItem.type == 402 || (actionItem.category == 1 && actionItem.type == 4)) {
			CListFullActivity.getListItems(owner.activity).remove(entry);
			// A new CListFullAdapter is set on the list view so the list redraws after the entry
			// is removed.
			owner.activity.listView.setAdapter(new CListFullAdapter(owner.activity, owner.context));
		}
	}
}
