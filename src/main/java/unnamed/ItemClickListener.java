package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

/**
 * Opens the chosen item, then reloads the list.
 */
final class ItemClickListener implements View.OnClickListener {
	private CListAdapter adapter;
	private ActionItem item;

	ItemClickListener(CListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Store the chosen item first; launchItem receives only the activity and context.
		this.adapter.activity.actionItem = this.item;
		
		CListActivity.launchItem(adapter.activity, adapter.context);
		
		CListActivity.reload(this.adapter.activity);
	}
}
