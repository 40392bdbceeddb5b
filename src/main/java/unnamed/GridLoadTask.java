/*
 * Loads one page of the grid's list on a worker thread and hands the results to the activity's
 * handler. On success it posts a title reset, copies the page count and page number from the
 * paging data, then posts a list refresh. A failed status posts an error message instead. A thrown
 * exception dismisses the dialog, clears loading and posts an error dialog.
 */
package unnamed;

import com.taltania.lingshi.client1602659.CListGridActivity;

public final class GridLoadTask implements Runnable
{
	  final CListGridActivity activity;
  public GridLoadTask(CListGridActivity paramCListGridActivity) {
	  this.activity=paramCListGridActivity;
  }

  public final void run()
  {
	  this.activity.loading = true;
    try
    {
    	this.activity.pageData = AppUtil.loadPagedList(this.activity,this.activity.currentAction, this.activity.page, 0,this.activity.forceRefresh);
      // forceRefresh applies to one load only and is cleared once the fetch returns.
      this.activity.forceRefresh = false;
      if (!this.activity.pageData.status.success)
      {
        final PageResult temppageInfo = this.activity.pageData.status;
        final String errorstr=this.activity.pageData.status.message;
        this.activity.handler.post(new ErrorMessageRunnable(this, temppageInfo, errorstr));
        return;
      }
      
      this.activity.handler.post(new TitleResetRunnable(this));
      this.activity.pageCount = this.activity.pageData.paging.total;
      this.activity.page = this.activity.pageData.paging.page;

      this.activity.handler.post(new ListRefreshTask(this));
    }
    catch (Exception localException)
    {
      this.activity.progressDialog.dismiss();
      this.activity.loading = false;
      this.activity.handler.post(new ErrorDialogTask2(this,localException));
    }
  }
}
