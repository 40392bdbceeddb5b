/*
 * Checks the server for a newer app version on a background thread and reports the outcome on the
 * UI thread through the activity's handler. A successful response becomes a message listing the
 * current version, new version and update notes, which UpdateDialogRunnable shows together with
 * the download URL. A failed status or any exception becomes a toast.
 */
package unnamed;

import com.taltania.lingshi.client1602659.OptionListActivity;
import com.taltania.lingshi.client1602659.R;

final class UpdateCheckTask
    implements Runnable
{
    public final void run()
    {
        try
        {
            OptionListActivity activity = listener.adapter.activity;
            // The update URL is the server URL with no host override, plus /utility/Update.<ext>?
            // and the config query suffix.
            String url = AppConfig.getServerUrl(activity, "") + "/utility/Update." + AppConfig.pageExtension
                    + "?" + AppConfig.getQuerySuffix(activity);
            ActionResult2 result = new ActionResult2(NetworkHelper.fetchJsonCached(activity, url, 0, true, true));
            if(result.status.success) {
                String message = activity.getString(R.string.currentversion) + "\uFF1A"
                        + activity.getString(R.string.softversionshow) + "\n"
                        + activity.getString(R.string.newversion) + "\uFF1A" + result.newVersion
                        + "\n" + activity.getString(R.string.updateinfo) + "\uFF1A"
                        + result.updateInfo;
                activity.handler.post(new UpdateDialogRunnable(this, message, result.downloadUrl));
            } else {
                activity.handler.post(new ToastResponseRunnable(this, result));
            }
        }
        catch(Exception exception) {
            // The catch reaches the activity through the listener again, because the local
            // variable from the try block is out of scope here.
            listener.adapter.activity.handler.post(new ToastErrorRunnable(this, exception));
        }
    }

    final UpdateClickListener listener;

    UpdateCheckTask(UpdateClickListener updateclicklistener)
    {
        listener = updateclicklistener;
    }
}
