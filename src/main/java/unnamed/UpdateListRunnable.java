/*
 * Merges a loaded page into the full list's stored rows on the UI thread and rebuilds its menu. A
 * result comes in one of two shapes. Items are kept in getListItems and shown by CListFullAdapter;
 * baseEntries are kept in getBaseItems and shown by FullListAdapter. Items win when both are
 * non-empty. A trailing see-more row marks that more pages remain and is stripped before the next
 * page is appended.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.MyApplication;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Posted after a successful load; merges the new page into the activity's lists and rebuilds the
 * menus. Built by LoadGalleryTask, it runs on the UI thread and shows the label dialog for a page
 * result that had no content.
 */
final class UpdateListRunnable implements Runnable {
	private LoadTask<CListFullActivity> task;

    private LoadGalleryTask galleryTask;

    /**
     * list and labelName are set only by the gallery constructor.
     */
    private PageResult list;

    private String labelName;

	UpdateListRunnable(LoadTask task) {
		this.task = task;
	}

    UpdateListRunnable(LoadGalleryTask task,
            PageResult pageResult,
            String labelName) {
        this.galleryTask = task;
        this.list = pageResult;
        this.labelName = labelName;
    }

	@Override
	public final void run() {
		// The gallery path shows the label dialog and returns before any list work.
		if (this.galleryTask != null) {
	        this.galleryTask.activity.showLabelDialog(this.galleryTask.activity, this.list);
	        ArrayList items = new ArrayList();
	        HashMap item = new HashMap();
	        item.put("text", this.labelName);
	        items.add(item);
	        return;
		}
		// On a reload both stored lists are emptied, so the new page replaces them instead of
		// extending them.
		if (CListFullActivity.isReload(this.task.activity)) {
			CListFullActivity.getListItems(this.task.activity).clear();
			CListFullActivity.getBaseItems(this.task.activity).clear();
		} else {
			//去掉上一页末尾的“查看更多”项
			if (CListFullActivity.getListItems(this.task.activity).size() > 0
					&& CListFullActivity.getListItems(this.task.activity).get(CListFullActivity.getListItems(this.task.activity).size() - 1)
							instanceof PlainItem) {
				// A trailing PlainItem is the see-more row added below for the previous page.
				CListFullActivity.getListItems(this.task.activity).remove(
						-1 + CListFullActivity.getListItems(this.task.activity).size());
			}
			// The same trailing row is removed from the base entries, where it is a HeaderItem.
			if (CListFullActivity.getBaseItems(this.task.activity).size() > 0
					&& CListFullActivity.getBaseItems(this.task.activity).get(
							CListFullActivity.getBaseItems(this.task.activity)
									.size() - 1) instanceof HeaderItem) {
				CListFullActivity.getBaseItems(this.task.activity).remove(
						-1 + CListFullActivity.getBaseItems(this.task.activity)
								.size());
			}
		}
		
		if (this.task.activity.result.items.size() > 0) {
			Iterator iterator2 = this.task.activity.result.items.iterator();
			while (true) {
				if (!iterator2.hasNext())
					break;
				ListEntry entry = (ListEntry) iterator2.next();
				CListFullActivity.getListItems(this.task.activity).add(entry);
			}
			// Example: a total of 3 at page 2 adds a see-more PlainItem; at page 3 none is added,
			// so the list ends with real rows.
			if (this.task.activity.result.paging.total > this.task.activity.page)
				CListFullActivity.getListItems(this.task.activity).add(
						new PlainItem(this.task.activity.getString(R.string.seemore)));
			// Later pages reuse the current adapter; page 1, or a list that shows a message row
			// instead, gets a new one.
			if (this.task.activity.page > 1 && this.task.activity.listView.getAdapter() instanceof CListFullAdapter) {
				try {
					CListFullAdapter adapter = (CListFullAdapter) this.task.activity.listView
							.getAdapter();
					adapter.items = CListFullActivity.getListItems(this.task.activity);
					adapter.notifyDataSetChanged();
				}
				catch (Exception e) {
				}
			} else {
				this.task.activity.listView.setAdapter(new CListFullAdapter(
						this.task.activity, this.task.activity));
			}
		} else if (this.task.activity.result.baseEntries.size() > 0) {
			Iterator iterator = this.task.activity.result.baseEntries
					.iterator();
			while (true) {
				if (!iterator.hasNext())
					break;
				BaseEntry entry = (BaseEntry) iterator.next();
				CListFullActivity.getBaseItems(this.task.activity).add(entry);
			}
			if (this.task.activity.result.paging.total > this.task.activity.page)
				CListFullActivity.getBaseItems(this.task.activity).add(
						new HeaderItem(this.task.activity
								.getString(R.string.seemore)));
			// As above, later pages reuse a FullListAdapter, and page 1 or any other adapter gets
			// a new one.
			if (this.task.activity.page > 1 && this.task.activity.listView.getAdapter() instanceof FullListAdapter) {
				try {
					FullListAdapter adapter = (FullListAdapter) this.task.activity.listView
							.getAdapter();
					adapter.items = CListFullActivity.getBaseItems(this.task.activity);
					adapter.notifyDataSetChanged();
				}
				catch (Exception e) {
				}
			} else {
				this.task.activity.listView
						.setAdapter(new FullListAdapter(
								this.task.activity, this.task.activity));
			}
		}

		// type 102 is appended to the page's own actions list. Unless MyApplication.hideBack is
		// set, type 100 is inserted at the front. The menu built below shows this list.
		ActionItem choice = new ActionItem();
		choice.type = 102;
		
		this.task.activity.result.actions.add(choice);
		if (!MyApplication.hideBack) {
			choice = new ActionItem();
			choice.type = 100;
			this.task.activity.result.actions.add(0, choice);
		}	
		// Outside inner mode the menu and title go to the activity's own menu bar and title text;
		// in inner mode they go to ContentActivityGroup's static ones.
		if (!this.task.activity.innerMode) {
			this.task.activity.menuBar.menuList
					.setAdapter(new MenuBarAdapter(this.task.activity,
							this.task.activity, this.task.activity.result.actions));
			
			this.task.activity.titleText
					.setText(Html.fromHtml(this.task.activity.result.title));
		} else {
			ContentActivityGroup.menuBar.menuList
					.setAdapter(new MenuBarAdapter(this.task.activity,
							this.task.activity, this.task.activity.result.actions));
			
			ContentActivityGroup.titleText.setText(Html
					.fromHtml(this.task.activity.result.title));
		}
		// loading is cleared last, so the load counts as finished only after the rows, adapter and
		// menus are in place.
		this.task.activity.loading = false;
	}
}
