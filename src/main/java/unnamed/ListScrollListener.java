/*
 * Loads the next page of a CListGridImgTxtActivity list when the user scrolls to its end.
 */
package unnamed;

import android.widget.AbsListView;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class ListScrollListener implements AbsListView.OnScrollListener 
{
	private GridContentView owner;
	/**
	 * The first visible position at the last triggered load, or -1 before any, so the same
	 * end-of-list position fires only once.
	 */
	private int lastFirstVisible;

	ListScrollListener(GridContentView owner, CListGridImgTxtActivity activity) 
	{
		this.owner = owner;
		this.lastFirstVisible = -1;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		// load the next page once the end of the list is reached (again after page 1 reloads)
		if (visibleItemCount < totalItemCount
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != this.lastFirstVisible || this.owner.activity.page == 1)
				&& (this.owner.activity.page < this.owner.activity.pageCount)
				&& (!this.owner.activity.loading)) 
		{
			// For example, 20 rows with 6 visible from position 14: 14 + 6 == 20, so page 1 of 3
			// becomes page 2 and 14 is remembered.
			this.lastFirstVisible = firstVisibleItem;
			// Tells the load not to clear the rows already shown.
			CListGridImgTxtActivity.setClearOnLoad(this.owner.activity, false);
			this.owner.activity.page += 1;
			this.owner.activity.progressDialog.show();
			// Each page load runs on a new thread.
			new Thread(CListGridImgTxtActivity.getLoadTask(this.owner.activity)).start();
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) 
	{
	}
}
