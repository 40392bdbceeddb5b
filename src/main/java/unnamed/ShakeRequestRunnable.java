/*
 * Loads one page of the shake list off the UI thread. On success it stores the first entry and
 * posts the activity's show task; on a failed status or any exception it calls onLoadFailed.
 */
package unnamed;

import com.taltania.lingshi.client1602659.CShakeActivity;

public final class ShakeRequestRunnable implements Runnable
{
	private CShakeActivity activity;

	public ShakeRequestRunnable(CShakeActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		try 
		{
			CShakeActivity.setLoading(activity, true);
			CShakeActivity.setListResult(activity, AppUtil.loadPagedList(activity, CShakeActivity.getListUrl(activity), CShakeActivity.getPageIndex(activity), 0, false));

			if (CShakeActivity.getListResult(activity).status.success) 
			{
				// Only item 0 is used; an empty list throws here and ends in onLoadFailed.
				CShakeActivity.setEntry(activity, (ListEntry) CShakeActivity.getListResult(activity).items.get(0));
				CShakeActivity.getHandler(activity).post(CShakeActivity.getShowTask(activity));
			}
			else
			{
				activity.onLoadFailed();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			activity.onLoadFailed();
		}
	}
}
