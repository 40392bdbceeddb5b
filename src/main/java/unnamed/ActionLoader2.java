/*
 * Runs on a worker thread to fetch an action's JSON from the server and hand the outcome to the UI
 * thread. The URL is built from the activity's actionParams, and the response is wrapped in an
 * ActionResult stored on the activity. The progress dialog is dismissed on every outcome. A bad
 * status or an exception posts an error runnable and returns at once. Success posts
 * LoadCompleteRunnable, then enters this thread's message loop, and marks the activity finished
 * only after that loop ends.
 */
package unnamed;

import android.os.Looper;

import com.taltania.lingshi.client1602659.ActionActivity;

public final class ActionLoader2
    implements Runnable
{

    public ActionLoader2(ActionActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        //Looper.prepare() initializes looper for the thread
        Looper.prepare();
        try
        {
            int zid = activity.actionParams.zoneId;//parameter in uri
            int actionid = activity.actionParams.actionId;
            String sourceid = activity.actionParams.sourceId;
            String payload = activity.actionParams.extraParams;
            ActionItem params = activity.actionParams;
            // Example: actionId 5 and zoneId 2 give <server>/action/Show.<ext>?ActionID=5&ZID=2
            // followed by the config query suffix. sourceId and extraParams are appended only when
            // not null, and extraParams is appended raw, so it must carry its own & separators.
            String url = AppConfig.getServerUrl(activity, params.serverHost) + "/action/Show." + AppConfig.pageExtension
                    + "?ActionID=" + actionid + "&ZID=" + zid + AppConfig.getQuerySuffix(activity);
            if(sourceid != null)
            {
                url = url + "&SourceID=" + sourceid;
            }
            if(payload != null)
            {
                url = url + payload;
            }
            // A negative cacheSeconds turns off the cache flag.
            activity.actionResult = new ActionResult(NetworkHelper.fetchJsonCached(activity, url, params.cacheSeconds, params.cacheSeconds >= 0, false));
            activity.progressDialog.dismiss();
            if(!activity.actionResult.status.success)
            {
                activity.handler.post(new DataLoadRunnable(this, activity.actionResult.status));
                return;
            }
        }
        catch(Exception exception)
        {
            activity.progressDialog.dismiss();
            activity.handler.post(new ErrorDialogRunnable3(this, exception));
            return;
        }
        activity.handler.post(new LoadCompleteRunnable(this));
        // Looper.loop blocks until the looper is quit, so finished is set only after that. The
        // error paths return before ever reaching it.
        Looper.loop();
        activity.finished = true;
    }

    final ActionActivity activity;
}
