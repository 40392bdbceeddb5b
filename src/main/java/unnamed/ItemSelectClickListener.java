/*
 * Drills into a selected entry: resets to page 1, points the activity's url at the entry's
 * sourceId, clears the list and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

final class ItemSelectClickListener implements View.OnClickListener 
{

	private ItemListAdapter adapter;
	private BaseEntry item;
	ItemSelectClickListener(ItemListAdapter adapter, BaseEntry item)
	{
		super();
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v) 
	{
		CListActivity.onItemClicked(this.adapter.activity);
		this.adapter.activity.page = 1;		
		/** 将下级参数更新 */
		this.adapter.activity.url.sourceId = item.sourceId;
		CListActivity.setRefreshing(this.adapter.activity, true);
		CListActivity.clearList(this.adapter.activity);
		
		new Thread(CListActivity.getLoadTask(this.adapter.activity)).start();
	}
}
