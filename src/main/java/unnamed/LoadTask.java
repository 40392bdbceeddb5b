package unnamed;

import com.taltania.lingshi.client1602659.BaseActivity;
import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

/**
 * Loads one page off the UI thread, for the full list (CListFullActivity) or the image-text grid
 * (CListGridImgTxtActivity): A is the activity it was built for. All UI work is posted through
 * activity.handler.
 */
public final class LoadTask<A extends BaseActivity> implements Runnable {
	final A activity;

	public LoadTask(CListFullActivity activity) {
		this.activity = (A) activity;
	}

	public LoadTask(CListGridImgTxtActivity listGridActivity) {
		this.activity = (A) listGridActivity;
	}

	@Override
	public final void run() {
		if (this.activity instanceof CListFullActivity)
			loadList((CListFullActivity) this.activity);
		else
			loadGrid((CListGridImgTxtActivity) this.activity);
	}

	private void loadList(CListFullActivity activity) {
		// Set on the worker thread; cleared by UpdateListRunnable after success, or below on an
		// exception.
		activity.loading = true;
		try {
			activity.result = AppUtil.loadPagedList(activity, activity.actionItem, activity.page, 0, activity.refresh);
			// A refresh applies to one load only.
			activity.refresh = false;

			if(!activity.result.status.success) {
				PageResult status = activity.result.status;
				String message = activity.result.status.message;
				activity.handler.post(new ShowTextRunnable(this, status, message));
			} else {
				activity.handler.post(new SetTitleRunnable(this));
				// Total and page are taken from the result, replacing the page that was requested.
				activity.total = activity.result.paging.total;
				activity.page = activity.result.paging.page;
				activity.handler.post(new UpdateListRunnable(this));
			}
			
		} catch (Exception e) {
			activity.loading = false;
			activity.handler.post(new ErrorDialogRunnable(this, e));
		}
	}

  private void loadGrid(CListGridImgTxtActivity activity) {
	  // Marks a load as running. It is cleared on the error path here, or by ListUpdater.
	  activity.loading = true;
    try {
      activity.loadResult = AppUtil.loadPagedList(activity, activity.actionItem, activity.page, 0, activity.refresh);
      // refresh is cleared only after the load returns. On an exception it stays set.
      activity.refresh = false;
      String message = "";
      // When the status failed the page's labels are shown. Otherwise the page count and page are
      // copied and the grid is updated.
      if (!activity.loadResult.status.success) {
        message = activity.loadResult.status.message;
        activity.handler.post(new ResultPoster(this, activity.loadResult.status, message));
      } else {
        activity.pageCount = activity.loadResult.paging.total;
        activity.page = activity.loadResult.paging.page;
        activity.handler.post(new ListUpdater(this));
      }
    } catch (Exception exception) {
      activity.progressDialog.dismiss();
      activity.loading = false;
      activity.handler.post(new LoadErrorDialog(this, exception));
    }
  }
}
