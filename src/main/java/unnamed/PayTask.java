/*
 * Fetches the order for the chosen payment type in the background and stores the parsed response
 * on the activity. On success it then passes the order info and the activity's pay handler to
 * PayOrderSubmitter on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.PaylistActivity;
import com.taltania.lingshi.client1602659.R;

public final class PayTask extends AsyncTask
{

    public PayTask(PaylistActivity paylistActivity, ActionItem actionitem, Context context, int payType)
    {
        activity = paylistActivity;
        payRequest = actionitem;
        this.context = context;
        this.payType = payType;
    }

    protected final Object doInBackground(Object params[])
    {
        try {
            // The query joins the action's ids, the payment type and the UI control value.
            // extraParams is appended straight after the ZID value, with no separator added.
            String url = AppConfig.getServerUrl(context, payRequest.serverHost) + "/pay/PayGet." + AppConfig.pageExtension
                    + "?ActionID=" + payRequest.actionId + "&SourceID=" + payRequest.sourceId + "&ZID="
                    + payRequest.zoneId + payRequest.extraParams + "&PayType=" + payType + "&UIControl="
                    + payRequest.uiControl + AppConfig.getQuerySuffix(context);
            // Caching is turned on only when cacheSeconds is not negative, and the same value is
            // passed as the lifetime.
            PaylistActivity.setPayResult(activity, new PayActionResult(NetworkHelper.fetchJsonCached(context, url, payRequest.cacheSeconds, payRequest.cacheSeconds >= 0, false)));
            if(PaylistActivity.getPayResult(activity).status.success)
                succeeded = true;
            else
                succeeded = false;
        } catch(Exception e) {
            e.printStackTrace();
        }
        // On an exception, succeeded stays false for a new task, so onPostExecute does nothing.
        return succeeded;
    }

    protected final void onPostExecute(Object obj)
    {
        if(succeeded)
            try {
                // Only a true return from pay replaces the old progress dialog with a paying one
                // stored on the activity; an exception shows a toast instead.
                if(new PayOrderSubmitter().pay(PaylistActivity.getPayResult(activity).orderInfo, PaylistActivity.getPayHandler(activity), 1, activity))
                {
                    activity.closeProgress();
                    PaylistActivity.setProgressDialog(activity, AppUtil.showProgress(activity, null, activity.getString(R.string.paying), false));
                }
            } catch(Exception e) {
                Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
            }
        super.onPostExecute(obj);
    }

    private PaylistActivity activity;
    private ActionItem payRequest;
    private Context context;
    private int payType;
    private boolean succeeded;
}
