/*
 * Loads the person detail page off the UI thread and hands the outcome back through the activity's
 * handler. A failed status goes to PostPageRunnable, success goes to UpdateViewRunnable once the
 * layout is applied, and an exception goes to ErrorDialogRunnable2. The activity's loading flag
 * keeps a second run from starting while one is in progress.
 */
package unnamed;

import com.taltania.lingshi.client1602659.PersonDetailPageActivity;

public final class LoadPageRunnable implements Runnable {

	final PersonDetailPageActivity activity;

	public LoadPageRunnable(PersonDetailPageActivity personDetailPageActivity)
	{
		activity = personDetailPageActivity;
	}

	public final void run()
	{
		// Returns at once if a load is already under way; UpdateViewRunnable or the catch below
		// clears the flag.
		if(PersonDetailPageActivity.isLoading(activity))
			return;
		PersonDetailPageActivity.setLoading(activity, true);
		AppUtil.logDebug("ZhuiDebug", "StartLoadingHtml");
		try
		{
			PersonDetailPageActivity.setPageData(activity, AppUtil.buildDefaultContentPage(activity, PersonDetailPageActivity.getActionItem(activity).zoneId, PersonDetailPageActivity.getActionItem(activity).actionId, "", PersonDetailPageActivity.getActionItem(activity).extraParams, 1, 0, "", "", 200, PersonDetailPageActivity.getActionItem(activity), true));
			AppUtil.logDebug("ZhuiDebug", "EndLoadingHtml");
			if(!PersonDetailPageActivity.getPageData(activity).status.success)
			{
				PageResult status = PersonDetailPageActivity.getPageData(activity).status;
				PersonDetailPageActivity.getHandler(activity).post(new PostPageRunnable(this, status));
			}
			else
			{
				PersonDetailPageActivity.applyLayout(activity, activity, PersonDetailPageActivity.getPageData(activity).body.person);
				PersonDetailPageActivity.getHandler(activity).post(new UpdateViewRunnable(this));
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			PersonDetailPageActivity.setLoading(activity, false);
			PersonDetailPageActivity.getProgressDialog(activity).dismiss();
			PersonDetailPageActivity.getHandler(activity).post(new ErrorDialogRunnable2(this, exception));
		}
	}
}
