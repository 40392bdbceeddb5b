package unnamed;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

/**
 * Loads one page off the UI thread. All UI work is posted through activity.handler.
 */
public final class LoadTask
    implements 
    Runnable {
  final CListGridImgTxtActivity activity;
  
  public LoadTask(CListGridImgTxtActivity listGridActivity) {
    this.activity = listGridActivity;
  }

  public final void run() {
	  // Marks a load as running. It is cleared on the error path here, or by ListUpdater.
	  activity.loading = true;
    try {
      activity.loadResult = AppUtil.loadPagedList(activity, activity.actionItem, activity.page, 0, activity.refresh);
      // refresh is cleared only after the load returns. On an exception it stays set.
      activity.refresh = false;
      String labels = "";
      // When failed is false the page's labels are shown. Otherwise the title and page are copied
      // and the grid is updated.
      if (!activity.loadResult.pageResult.failed) {
        labels = activity.loadResult.pageResult.message;
        activity.handler.post(new ResultPoster(this, activity.loadResult.pageResult, labels));
      } else {
        activity.pageTitle = activity.loadResult.data.pageTitle;
        activity.page = activity.loadResult.data.page;
        activity.handler.post(new ListUpdater(this));
      }
    } catch (Exception exception) {
      activity.progressDialog.dismiss();
      activity.loading = false;
      activity.handler.post(new LoadErrorDialog(this, exception));
    }
  }
}
