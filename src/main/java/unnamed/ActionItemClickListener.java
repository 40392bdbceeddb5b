package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class ActionItemClickListener implements View.OnClickListener {
	private CListFullAdapter owner;
	private ActionItem actionitem_1;
	private ListEntry entry;
	
	ActionItemClickListener(CListFullAdapter owner, ActionItem actionitem, ListEntry entry) {
		this.owner = owner;
		actionitem_1 = actionitem;
		this.entry = entry;
	}

	/**
	 * Runs the action. Type 402, or category 1 with type 4, also removes the entry from the list.
	 */
	public final void onClick(View v) {
		ActionLauncher.startActionWithDefaults(owner.activity, actionitem_1);
		if (actionitem_1.type == 402 || (actionitem_1.category == 1 && actionitem_1.type == 4)) {
			CListFullActivity.getListItems(owner.activity).remove(entry);
			// A new adapter is set so the list redraws without the removed entry.
			owner.activity.listView.setAdapter(new CListFullAdapter(owner.activity, owner.context));
		}
	}
}
