/*
 * Runs when the load-more row is tapped: it swaps the row's title for the loading indicator,
 * advances page and starts the activity's load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.R;

final class LoadMoreClickListener implements View.OnClickListener
{
	private ItemListAdapter adapter;
	LoadMoreClickListener(ItemListAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}
	public final void onClick(View v) 
	{
		CListActivity.onItemClicked(this.adapter.activity);
		// Passes false, unlike the true passed on drill-down, and the list is kept rather than
		// cleared.
		CListActivity.setRefreshing((CListActivity) this.adapter.context, false);
		// 隐藏标题和摘要，显示加载中
		(v.findViewById(R.id.title)).setVisibility(View.GONE);
		(v.findViewById(R.id.summary)).setVisibility(View.GONE);
		
		(v.findViewById(R.id.loading)).setVisibility(View.VISIBLE);
		this.adapter.activity.page++;
		new Thread(CListActivity.getLoadTask(this.adapter.activity)).start();			
	}	
}
