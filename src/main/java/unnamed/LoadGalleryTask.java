/*
 * Loads one page on a background thread and hands the results to the UI thread through the
 * activity's handler. It fetches the page for the current action and page index, clears firstLoad
 * and dismisses the progress dialog. On a successful status it posts the title update, stores the
 * server's page total and page number, then posts RefreshListRunnable. A failed status posts
 * UpdateListRunnable, and an exception posts the error dialog.
 */
package unnamed;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

public final class LoadGalleryTask implements Runnable {
    final CListGalleryActivity activity;
    public LoadGalleryTask(CListGalleryActivity activity) { this.activity = activity;
    }

    public final void run() {
        // Set before the fetch; on success RefreshListRunnable clears it only after the list has
        // been redrawn.
        this.activity.isLoading = true;
        try {
            activity.pageData = AppUtil
                    .loadPagedList(this.activity, this.activity.currentAction, this.activity.pageIndex, 0,
                            this.activity.firstLoad);
            // Cleared only after the fetch returns without throwing, so a retry after an exception
            // still passes firstLoad as true.
            this.activity.firstLoad = false;
            this.activity.progressDialog.dismiss();
            // A failed result shows the label dialog instead, and pageCount and pageIndex
            // are not updated.
            if (!this.activity.pageData.status.success) {
                PageResult result = this.activity.pageData.status;
                String message = this.activity.pageData.status.message;
                this.activity.handler.post(new UpdateListRunnable(this,
                        result, message));
            } else {
                this.activity.handler.post(new SetTitleRunnable(this));
                // These fields are written on this worker thread before RefreshListRunnable is
                // posted, which reads pageIndex to choose between appending and building a new
                // adapter.
                this.activity.pageCount = this.activity.pageData.paging.total;
                this.activity.pageIndex = this.activity.pageData.paging.page;
                this.activity.handler.post(new RefreshListRunnable(this));
            }
        } catch (Exception e) {
            // The dialog is dismissed on the exception path too, so the error dialog is not shown
            // over a spinner.
            this.activity.progressDialog.dismiss();
            this.activity.isLoading = false;
            this.activity.handler.post(new ShowErrorDialogRunnable(this,
                    e));
        }
    }
}
