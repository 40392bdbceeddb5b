/*
 * Pages the catalog list. When the last row comes into view, it turns that row into a loading
 * indicator, advances activity.page and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.R;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	private CatalogLayout layout;
	/**
	 * firstVisibleItem at the last trigger, starting at -1 so the first time the bottom is reached
	 * passes the repeat check.
	 */
	private int lastFirstVisible;

	LoadMoreScrollListener(CatalogLayout layout, CListActivity activity) {
		this.layout = layout;
		this.lastFirstVisible = -1;
	}

	//滚动到列表底部时，把最后一行换成加载提示并加载下一页
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A list that fits entirely on screen never triggers paging.
		if(visibleItemCount >= totalItemCount) return;
		int last = firstVisibleItem + visibleItemCount;
		// Example: first 10 with 5 visible and a total of 15 gives last 15, the bottom.
		if(last != totalItemCount) return;
		//同一位置只触发一次（第1页重新加载后可再次触发）
		if(firstVisibleItem == this.lastFirstVisible && this.layout.activity.page != 1) return; 
		
		this.lastFirstVisible = firstVisibleItem;
		
		// The position is recorded before this check, so a bottom reached while loading or on the
		// final page does not retry until page is 1 again.
		if (this.layout.activity.page >= this.layout.activity.total || this.layout.activity.loading) return;
		
		View lastView = view.getChildAt(visibleItemCount - 1);
		CListActivity.setRefreshing(this.layout.activity, false);
		lastView.findViewById(R.id.listicon).setVisibility(View.GONE);
		lastView.findViewById(R.id.title).setVisibility(View.GONE);
		lastView.findViewById(R.id.summary).setVisibility(View.GONE);
		lastView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		// page is advanced before the load thread starts.
		this.layout.activity.page = (1 + this.layout.activity.page);
		
		new Thread(CListActivity.getLoadTask(this.layout.activity)).start();
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
