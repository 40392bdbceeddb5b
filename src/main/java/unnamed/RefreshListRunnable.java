/*
 * Runs on the UI thread after a successful page load and merges the new page into the activity's
 * lists. It first empties both lists when clearLists is set, or otherwise drops a trailing
 * GridItemData or GalleryItemData. It then shows the empty or content view and appends the page's
 * list items, or its base entries when there are no list items. Page 1 gets a new adapter, while
 * later pages update the existing one. It finishes by refreshing the menu bar and title and
 * clearing isLoading.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListGalleryActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

import java.util.Iterator;

final class RefreshListRunnable implements Runnable {

    private LoadGalleryTask task;

    RefreshListRunnable(LoadGalleryTask task) {
        this.task = task;
    }

    public final void run() {
        // Set when a gallery item is opened, so the new source's first page replaces everything
        // instead of being appended.
        if (CListGalleryActivity.isClearLists(this.task.activity)) {
            CListGalleryActivity.getListItems(this.task.activity).clear();
            CListGalleryActivity.getGalleryItems(this.task.activity).clear();
        } else {
            // Remove a trailing placeholder item left by the previous page
            if (CListGalleryActivity.getListItems(this.task.activity).size() > 0 && (CListGalleryActivity.getListItems(this.task.activity).get(CListGalleryActivity.getListItems(this.task.activity).size() - 1) instanceof GridItemData)) {
                CListGalleryActivity.getListItems(this.task.activity).remove(CListGalleryActivity.getListItems(this.task.activity).size() - 1);
            }
            // Same trailing check for the gallery list, against GalleryItemData.
            if (CListGalleryActivity.getGalleryItems(this.task.activity).size() > 0 && (CListGalleryActivity.getGalleryItems(this.task.activity).get(CListGalleryActivity.getGalleryItems(this.task.activity).size() - 1) instanceof GalleryItemData)) {
                CListGalleryActivity.getGalleryItems(this.task.activity).remove(CListGalleryActivity.getGalleryItems(this.task.activity).size() - 1);
            }
        }
        // The check runs before this page's items are added, so it reflects the lists as left by
        // the clear or trim above, not the new page.
        if (CListGalleryActivity.getListItems(this.task.activity).size() <= 0 && CListGalleryActivity.getGalleryItems(this.task.activity).size() <= 0) {
            this.task.activity.showEmpty(this.task.activity.pageData.actions);
        } else
            CListGalleryActivity.showContent(this.task.activity, this.task.activity.pageData.actions);
        // List items take priority; base entries are used only when the page has no list items.
        if (this.task.activity.pageData.items.size() > 0) {
            Iterator listIterator = this.task.activity.pageData.items.iterator();
            while (listIterator.hasNext()) {
            	ListEntry entry = (ListEntry) listIterator.next();
            	CListGalleryActivity.getListItems(this.task.activity).add(entry);
            }
            // For pages after the first, the adapter already on the gallery is cast and pointed at
            // the grown list. If that fails, the exception is swallowed and the view is left as it
            // was.
            if (this.task.activity.pageIndex > 1)
                try {
                	GalleryListAdapter listAdapter = (GalleryListAdapter) CListGalleryActivity
                            .getGallery(this.task.activity).getAdapter();
                    listAdapter.items = CListGalleryActivity
                            .getListItems(this.task.activity);
                    listAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            else {
                // On page 1 a new adapter is built, which reads the list from the activity in its
                // constructor; the activity is passed both as owner and as context.
                CListGalleryActivity.getGallery(this.task.activity).setAdapter(new GalleryListAdapter(this.task.activity, this.task.activity));
            }
        } else if (this.task.activity.pageData.baseEntries.size() > 0) {
            Iterator galleryIterator = this.task.activity.pageData.baseEntries.iterator();
            while (galleryIterator.hasNext()) {
                BaseEntry item = (BaseEntry) galleryIterator
                        .next();
                CListGalleryActivity.getGalleryItems(this.task.activity).add(
                        item);
            }
            if (this.task.activity.pageIndex > 1)
                try {
                    GalleryAdapter galleryAdapter = (GalleryAdapter) CListGalleryActivity
                            .getGallery(this.task.activity).getAdapter();
                    galleryAdapter.items = CListGalleryActivity
                            .getGalleryItems(this.task.activity);
                    galleryAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            else
                CListGalleryActivity.getGallery(this.task.activity).setAdapter(new GalleryAdapter(this.task.activity, this.task.activity));
        }
        // innerMode selects either the activity's own menu bar and title or the static ones on
        // ContentActivityGroup.
        if (!this.task.activity.innerMode) {
            this.task.activity.menuBar.setlistAdapter(
                    this.task.activity, this.task.activity.pageData.actions);
            this.task.activity.titleText.setText(Html.fromHtml(this.task.activity.pageData.title));
        } else {
            ContentActivityGroup.menuBar.setlistAdapter(this.task.activity,
                    this.task.activity.pageData.actions);
            ContentActivityGroup.titleText.setText(Html.fromHtml(this.task.activity.pageData.title));
        }
        // Cleared last, after all UI updates, so a new load isn't treated as started while this
        // page is still being applied.
        this.task.activity.isLoading = false;
    }
}
