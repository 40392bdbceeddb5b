/*
 * Opens a chooser over all of an entry's actions, defaults included, from the '>>' button, then
 * calls onItemClicked.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

final class MoreActionClickListener implements View.OnClickListener
{
    private MixedListAdapter adapter;
    private ListEntry item;
    MoreActionClickListener(MixedListAdapter adapter, ListEntry item)
	{
        this.adapter = adapter;
        this.item = item;
	}
	
	public final void onClick(View v)
	{
		// 弹出动作选择框
		ActionLauncher.showActionChooser(this.adapter.activity, this.item.actions);
		CListActivity.onItemClicked(this.adapter.activity);
	}
}
