/*
 * Handler for the button that FullListAdapter shows on entries with exactly one action; it closes
 * the menu and runs that action.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;

final class SingleActionClickListener implements View.OnClickListener {
	private FullListAdapter owner;
	private BaseEntry item;
	
	SingleActionClickListener(FullListAdapter owner, BaseEntry item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		CListFullActivity.dismissMenu(owner.activity);
		ActionLauncher.startActionWithDefaults(owner.activity, (ActionItem)item.actions.get(0));
		// Type 4 is read from the entry here, not from the action. Matching entries leave the base
		// list, and a new FullListAdapter redraws it.
		if (((ActionItem)item.actions.get(0)).type == 402 || (item.type == 4 && ((ActionItem)item.actions.get(0)).category == 1)) {
			CListFullActivity.getBaseItems(owner.activity).remove(item);
			owner.activity.listView.setAdapter(new FullListAdapter(owner.activity, owner.context));
		}
	}
}
