package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.MyApplication;
import com.taltania.lingshi.client1602659.R;

/**
 * Handles Baidu map engine status callbacks. Toasts use the application context, so they work
 * without an activity.
 */
public final class MapGeneralListener
    implements com.baidu.mapapi.MKGeneralListener
{

    /**
     * Any network state callback shows the warning toast.
     */
    public final void onGetNetworkState(int i)
    {
        StringBuilder stringbuilder = (new StringBuilder("onGetNetworkState error is ")).append(i);
        String s = stringbuilder.toString();
        AppUtil.logDebug("MyGeneralListener", s);
        Context context = MyApplication.instance.getApplicationContext();
        int j = R.string.warnstring6;
        String s1 = MyApplication.instance.getString(j);
        Toast.makeText(context, s1, Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int i)
    {
        StringBuilder stringbuilder = (new StringBuilder("onGetPermissionState error is ")).append(i);
        String s = stringbuilder.toString();
        AppUtil.logDebug("MyGeneralListener", s);
        // Code 0 is a passed key check; any other code shows the warning and clears mapAuthorized.
        if(i != 0)
        {
            Context context = MyApplication.instance.getApplicationContext();
            int j = R.string.warnstring6;
            String s1 = MyApplication.instance.getString(j);
            Toast.makeText(context, s1, Toast.LENGTH_LONG).show();
            MyApplication myapplication = MyApplication.instance;
            myapplication.mapAuthorized = false;
        }
    }

}
