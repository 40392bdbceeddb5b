/*
 * Carries a failed PageResult onto the UI thread and passes it to the activity's showError.
 */
package unnamed;

final class CommodityDetailNotifyRunnable implements Runnable 
{
	private CommodityDetailLoadTask task;
	private PageResult result;

	CommodityDetailNotifyRunnable(CommodityDetailLoadTask task, PageResult result) 
	{
		this.task = task;
		this.result = result;
	}

	public final void run() 
	{
		task.activity.showError(task.activity, result);
	}
}
