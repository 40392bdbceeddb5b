/*
 * Applies a finished grid load on the UI thread. It merges the loaded page's entries into the
 * activity's lists, updates or replaces the grid adapter, and refreshes the menu and title. Only
 * then does it clear the loading flag and dismiss the spinner. Item entries take precedence;
 * category entries are used only when a page has no items.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

import java.util.ArrayList;

final class ListRefreshTask implements Runnable {
	private GridLoadTask loader;

	ListRefreshTask(GridLoadTask loader) {
		this.loader = loader;
	}

	public final void run() {
		// When the reset flag is set, the old entries are dropped first, so the new page replaces
		// the grid rather than extending it.
		if (CListGridActivity.isReset(this.loader.activity)) {
			CListGridActivity.listEntries(this.loader.activity)
					.clear();
			CListGridActivity.baseEntries(this.loader.activity).clear();
		}
		// This is checked after clearing. A first or reset load passes the page's actions to
		// showActions, while a load onto existing entries uses applyActions.
		if ((CListGridActivity.listEntries(this.loader.activity).size() > 0)
				|| (CListGridActivity.baseEntries(this.loader.activity).size() > 0)) {
			CListGridActivity.applyActions(this.loader.activity,
					this.loader.activity.pageData.actions);
		} else {
			this.loader.activity
					.showActions(this.loader.activity.pageData.actions);
		}
		if (this.loader.activity.pageData.items.size() > 0) {
			for (ListEntry ed : (ArrayList<ListEntry>) this.loader.activity.pageData.items) {
				CListGridActivity
						.listEntries(this.loader.activity).add(ed);
			}
			// Later pages update the existing adapter in place; page 1 builds a new adapter over
			// the same shared list.
			if (this.loader.activity.page > 1)
				try {
					GridImageAdapter adapter = (GridImageAdapter) this.loader.activity.gridView
							.getAdapter();
					adapter.items = CListGridActivity
							.listEntries(this.loader.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			else
				this.loader.activity.gridView
						.setAdapter(new GridImageAdapter(this.loader.activity,
								this.loader.activity));
		} else if (this.loader.activity.pageData.baseEntries.size() > 0) {
			for (BaseEntry bd : (ArrayList<BaseEntry>) this.loader.activity.pageData.baseEntries) {
				CListGridActivity
						.baseEntries(this.loader.activity).add(bd);
			}
			if (this.loader.activity.page > 1)
				try {
					CategoryGridAdapter adapter = (CategoryGridAdapter) this.loader.activity.gridView
							.getAdapter();
					adapter.items = CListGridActivity
							.baseEntries(this.loader.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			else
				this.loader.activity.gridView
						.setAdapter(new CategoryGridAdapter(
								this.loader.activity, this.loader.activity));
		}

		// In inner mode the menu and title belong to the enclosing content group, so the page's
		// actions and title go there instead.
		if (!this.loader.activity.innerMode) {
			this.loader.activity.menuBar.setlistAdapter(
					this.loader.activity, this.loader.activity.pageData.actions);

			this.loader.activity.titleText.setText(Html
					.fromHtml(this.loader.activity.pageData.title));
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(
					this.loader.activity, this.loader.activity.pageData.actions);

			ContentActivityGroup.titleText.setText(Html.fromHtml(this.loader.activity.pageData.title));
		}
		
		this.loader.activity.loading = false;
		this.loader.activity.progressDialog.dismiss();
	}
}
