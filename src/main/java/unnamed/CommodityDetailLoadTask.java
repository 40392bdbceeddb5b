/*
 * Loads a commodity detail page off the UI thread. It guards with the activity's loading flag,
 * builds the page through AppUtil.buildContentPage from the activity's item, and posts one of
 * three outcomes to the activity's handler: CommodityDetailFinishRunnable on success,
 * CommodityDetailNotifyRunnable with the PageResult on a server-reported failure, and
 * CommodityDetailRetryDialogRunnable on an exception.
 */
package unnamed;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;

public final class CommodityDetailLoadTask implements Runnable 
{
	final CommodityDetailPageActivity activity;

	public CommodityDetailLoadTask(CommodityDetailPageActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		// A second run while a load is in progress does nothing.
		if (!CommodityDetailPageActivity.isLoading(activity)) 
		{
			CommodityDetailPageActivity.setLoading(activity, true);
			AppUtil.logDebug("ZhuiDebug", "StartLoadingHtml");
			try 
			{
				CommodityDetailPageActivity.setPage(activity, AppUtil.buildContentPage(activity, CommodityDetailPageActivity.getItem(activity).zoneId, CommodityDetailPageActivity.getItem(activity).actionId, "", CommodityDetailPageActivity.getItem(activity).extraParams, 1, 0, "", "", 200, CommodityDetailPageActivity.getItem(activity), true)); 
				AppUtil.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!CommodityDetailPageActivity.getPage(activity).status.success) 
				{
					PageResult result = CommodityDetailPageActivity.getPage(activity).status;
					CommodityDetailPageActivity.getHandler(activity).post(new CommodityDetailNotifyRunnable(this, result));
				} 
				else 
				{
					// applyPageData runs here on the worker thread, before the UI update is
					// posted.
					activity.applyPageData(activity, CommodityDetailPageActivity.getPage(activity).body.commodity);
					CommodityDetailPageActivity.getHandler(activity).post(new CommodityDetailFinishRunnable(this));
					CommodityDetailPageActivity.getProgressDialog(activity).dismiss();
				}
			} 
			catch (Exception e) 
			{
				// Clearing the flag before posting the retry dialog lets its Retry button start a
				// fresh load.
				CommodityDetailPageActivity.setLoading(activity, false);
				CommodityDetailPageActivity.getProgressDialog(activity).dismiss();

				CommodityDetailPageActivity.getHandler(activity).post(
						new CommodityDetailRetryDialogRunnable(this, e)
						);
			}
		}
	}
}
