/*
 * Scroll listener that pages in more entries when the list reaches its bottom. It turns the last
 * visible row into a loading indicator, advances the activity's page counter and starts the loader
 * on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.R;

final class CatalogScrollListener implements AbsListView.OnScrollListener {
	private CatalogLayout owner;
	/**
	 * First visible index at the last trigger; it starts at -1, so the first time the bottom is
	 * reached always counts.
	 */
	private int lastFirstVisible;
	
	CatalogScrollListener(CatalogLayout catalogLayout, CListFullActivity activity) {
		owner = catalogLayout;
		lastFirstVisible = -1;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With 10 items, 6 visible and the first visible at 4, the sum 4+6=10 triggers once.
		// Repeated onScroll calls at index 4 are then ignored, and a list that fits on screen
		// never triggers.
		if ((visibleItemCount < totalItemCount) && ((firstVisibleItem + visibleItemCount) == totalItemCount) && (firstVisibleItem != lastFirstVisible)) {
			lastFirstVisible = firstVisibleItem;
			// Nothing starts while a load is running or once the page counter has reached total.
			if (owner.fullActivity.page < owner.fullActivity.total && !owner.fullActivity.loading) {
				View lastView = view.getChildAt(visibleItemCount - 1);
				CListFullActivity.setReload(owner.fullActivity, false);
				lastView.findViewById(R.id.title).setVisibility(View.GONE);
				lastView.findViewById(R.id.summary).setVisibility(View.GONE);
				lastView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
				owner.fullActivity.page += 1;
				new Thread(CListFullActivity.getLoader(owner.fullActivity)).start();
			}
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
}
