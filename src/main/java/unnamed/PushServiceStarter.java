/*
 * Registers this device's push token with the server and starts the background service for the
 * configured push type. It is meant to run off the UI thread, since it performs a blocking network
 * fetch. The "haveSend" and "TSID" preferences record whether the current token has been bound, so
 * the bind runs only once for each token.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import com.taltania.lingshi.client1602659.CheckNewService;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.main;

public final class PushServiceStarter implements Runnable
{
    private Context context;

    public PushServiceStarter(Context context)
    {
        this.context = context;
    }

    @Override
    public final void run()
    {
        try
        {
        AppUtil.printDebug((new StringBuilder()).append("mSPUtil.getBoolean(haveSend) = ").append(main.prefs.getBoolean("haveSend")).toString());
        AppUtil.printDebug((new StringBuilder()).append("mSPUtil.getString(TSID) = ").append(main.prefs.getString("TSID")).toString());
        AppUtil.printDebug((new StringBuilder()).append("TSID = ").append(main.pushToken).toString());
        // The bind runs only for the "socket" push type, and only when no bind has succeeded yet
        // or the stored TSID differs from the current token. For example, a stored "abc" with a
        // current token of "xyz" triggers a new bind.
        if ((!main.prefs.getBoolean("haveSend") || !main.prefs.getString("TSID").equals(main.pushToken)) && context.getString(R.string.PushType).equals("socket"))
            {
                AppUtil.printDebug("sendToken");
                String url = (new StringBuilder()).append(AppConfig.getServerUrl(context, "")).append("/apns/Bind.").append(AppConfig.pageExtension).append("?TOKEN=").append(main.pushToken).append(AppConfig.getQuerySuffix(context)).toString();
                // The parsed response is discarded; if no exception is thrown, the token and the
                // sent flag are recorded as bound.
                new HttpResponse2(NetworkHelper.fetchJsonCached(context, url, 0, false, true));
                main.prefs.putString("TSID", main.pushToken);
                main.prefs.putBoolean("haveSend", true);
            }
            // The "http" type keeps CheckNewService running and the "socket" type keeps
            // TuisongService running; each is started only if it is not already running, so
            // repeated runs do not start it twice.
            if (context.getString(R.string.PushType).equals("http") && !main.isServiceRunning(context, "com.taltania.lingshi.client1602659.CheckNewService"))
                context.startService(new Intent(context, CheckNewService.class));
            if (context.getString(R.string.PushType).equals("socket") && !main.isServiceRunning(context, "cn.zhui.push.TuisongService"))
                context.startService(new Intent(context, TuisongService.class));
        }
        catch (Exception exception)
        {
            // Any failure clears TSID and haveSend so that the next run tries the bind again. A
            // failure during the bind also skips starting the services in this run.
            exception.printStackTrace();
            main.prefs.putString("TSID", "");
            main.prefs.putBoolean("haveSend", false);
        }
    }
}
