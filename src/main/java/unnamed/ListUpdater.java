/*
 * Applies a finished page load to the loader's CListGridImgTxtActivity. It clears or trims the
 * activity's item and entry lists, then shows or updates the page. It appends the new items or
 * base entries and binds or refreshes the grid adapter. Finally it sets the menu bar and title and
 * ends the loading state. The activity's loadResult must already hold the new page, because every
 * step reads it.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

import java.util.ArrayList;

final class ListUpdater
    implements 
    Runnable {
  private LoadTask<CListGridImgTxtActivity> loader;
  
  ListUpdater(LoadTask loadTask) {
    this.loader = loadTask;
  }
 
  public final void run() {
    // A load that resets the list drops all earlier rows. Otherwise the last element of each list
    // is removed only when it is a ListItemData or ListEntryData, before the new page's rows are
    // appended.
    if (CListGridImgTxtActivity.isClearOnLoad(this.loader.activity)) {
      CListGridImgTxtActivity.listItems(this.loader.activity).clear();
      CListGridImgTxtActivity.entryList(this.loader.activity).clear();
    } else {
      if ((CListGridImgTxtActivity.listItems(this.loader.activity).size() > 0)
          && (CListGridImgTxtActivity.listItems(this.loader.activity).get(CListGridImgTxtActivity.listItems(this.loader.activity).size() - 1) instanceof ListItemData))
        CListGridImgTxtActivity.listItems(this.loader.activity).remove(CListGridImgTxtActivity.listItems(this.loader.activity).size() - 1);
      if ((CListGridImgTxtActivity.entryList(this.loader.activity).size() > 0)
          && (CListGridImgTxtActivity.entryList(this.loader.activity).get(CListGridImgTxtActivity.entryList(this.loader.activity).size() - 1) instanceof ListEntryData))
        CListGridImgTxtActivity.entryList(this.loader.activity).remove(CListGridImgTxtActivity.entryList(this.loader.activity).size() - 1);
    }
			
    // If rows remain, the page is already shown and only needs updating. With both lists empty,
    // the page is shown from scratch.
    if ((CListGridImgTxtActivity.listItems(this.loader.activity).size() > 0)
        || (CListGridImgTxtActivity.entryList(this.loader.activity).size() > 0)) {
        CListGridImgTxtActivity.updatePage(this.loader.activity, this.loader.activity.loadResult.actions);
    } else {
      this.loader.activity.showPage(this.loader.activity.loadResult.actions);
    }
    
    this.loader.activity.onLowMemory();
    
    // items take precedence. baseEntries are used only when items is empty.
    if (this.loader.activity.loadResult.items.size() > 0) {
      for (ListEntry entry : (ArrayList<ListEntry>) this.loader.activity.loadResult.items) {
        CListGridImgTxtActivity.listItems(this.loader.activity).add(entry);
      }
      // From page 2 on, the grid's current adapter is pointed at the grown list and told to
      // redraw. Page 1 gets a new adapter. If the grid holds the other adapter type, the cast
      // throws and the exception is ignored, so the grid is not refreshed.
      if (this.loader.activity.page > 1) {
        try {
          ShopGridAdapter shopGridAdapter = (ShopGridAdapter) this.loader.activity.gridView.getAdapter();
          shopGridAdapter.items = CListGridImgTxtActivity.listItems(this.loader.activity);
          shopGridAdapter.notifyDataSetChanged();
        } catch (Exception e) {;}
      } else {
        this.loader.activity.gridView.setAdapter(new ShopGridAdapter(this.loader.activity, this.loader.activity));
      } 
    } else if (this.loader.activity.loadResult.baseEntries.size() > 0) {
      for (BaseEntry entry : (ArrayList<BaseEntry>) this.loader.activity.loadResult.baseEntries) {
        CListGridImgTxtActivity.entryList(this.loader.activity).add(entry);
      }
      // Entries follow the same rule as items: reuse the ImageGridAdapter after page 1, and create
      // a new one on page 1.
      if (this.loader.activity.page > 1) {
        try {
          ImageGridAdapter imageGridAdapter = (ImageGridAdapter) this.loader.activity.gridView.getAdapter();
          imageGridAdapter.items = CListGridImgTxtActivity.entryList(this.loader.activity);
          imageGridAdapter.notifyDataSetChanged();
        } catch (Exception e) {;}
      } else {
        this.loader.activity.gridView.setAdapter(new ImageGridAdapter(this.loader.activity, this.loader.activity));
      } 
    }
    // In inner mode the menu bar and title belong to ContentActivityGroup's static fields, not to
    // this activity.
    if (!this.loader.activity.innerMode) {
      this.loader.activity.menuBar.setlistAdapter(this.loader.activity, this.loader.activity.loadResult.actions);
      this.loader.activity.titleText.setText(Html.fromHtml(this.loader.activity.loadResult.title));
    } else {
      ContentActivityGroup.menuBar.setlistAdapter(this.loader.activity, this.loader.activity.loadResult.actions);
      ContentActivityGroup.titleText.setText(Html.fromHtml(this.loader.activity.loadResult.title));
    }
    // Clearing loading lets the next scroll or retry start a load. The progress dialog is
    // dismissed unconditionally, so it must exist by now.
    this.loader.activity.loading = false;
    this.loader.activity.progressDialog.dismiss();
  }
}
