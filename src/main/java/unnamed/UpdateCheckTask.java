package unnamed;

import com.taltania.lingshi.client1602659.OptionListActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * Background update check. Every outcome is posted to the UI through the activity's handler.
 */
final class UpdateCheckTask
    implements Runnable
{
    public final void run()
    {
        try
        {
            OptionListActivity optionlistactivity = activity.adapter.activity;
            // Gives base + "/utility/Update." + ext + "?" + suffix, and the suffix supplies all
            // query parameters.
            String s = AppConfig.getServerUrl(optionlistactivity, "") + "/utility/Update." + AppConfig.pageExtension
                    + "?" + AppConfig.getQuerySuffix(optionlistactivity);
            ActionResult2 pactionresult2 = new ActionResult2(NetworkHelper.fetchJsonCached(optionlistactivity, s, 0, true, true));
            if(pactionresult2.status.success) {
                String message = activity.adapter.activity.getString(R.string.currentversion) + "\uFF1A"
                        + activity.adapter.activity.getString(R.string.softversionshow) + "\n"
                        + activity.adapter.activity.getString(R.string.newversion) + "\uFF1A" + pactionresult2.newVersion
                        + "\n" + activity.adapter.activity.getString(R.string.updateinfo) + "\uFF1A"
                        + pactionresult2.updateInfo;
                String s5 = pactionresult2.downloadUrl;
                UpdateDialogRunnable updatedialogrunnable = new UpdateDialogRunnable(this, message, s5);
                activity.adapter.activity.handler.post(updatedialogrunnable);
            } else {
                ToastResponseRunnable toastresponserunnable1 = new ToastResponseRunnable(this, pactionresult2);
                activity.adapter.activity.handler.post(toastresponserunnable1);
            }
        }
        catch(Exception exception) {
            ToastErrorRunnable toasterrorrunnable = new ToastErrorRunnable(this, exception);
            activity.adapter.activity.handler.post(toasterrorrunnable);
        }
    }

    final UpdateClickListener activity;

    UpdateCheckTask(UpdateClickListener updateclicklistener)
    {
        activity = updateclicklistener;
    }
}
