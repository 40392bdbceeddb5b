package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

/**
 * Runs a row's single non-default action.
 */
final class ItemActionClickListener implements View.OnClickListener
{
    private MixedListAdapter adapter;
    private ActionItem action;
    private ListEntry item;
    ItemActionClickListener(MixedListAdapter adapter, ActionItem action, ListEntry item)
	{
        this.adapter = adapter;
        this.action = action;
        this.item = item;
	}
	public final void onClick(View v)
	{
		ActionLauncher.startActionWithDefaults(adapter.activity, this.action);
		// For type 402, or category 1 with targetType 4, the entry is also removed from the
		// list. A new adapter is then set so the list redraws without it.
		if((this.action.type == 402) ||
				((this.action.category == 1)&&(this.action.targetType == 4)))
		{
			// 从列表中移除该项并刷新
			CListActivity.getEntries(this.adapter.activity).remove(item);
			this.adapter.activity.listView.setAdapter(new MixedListAdapter(this.adapter.activity, this.adapter.context));
			CListActivity.onItemClicked(this.adapter.activity);
		}	
	}
}
