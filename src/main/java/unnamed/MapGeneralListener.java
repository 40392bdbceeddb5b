/*
 * Receives map SDK status callbacks and warns the user with a long toast built from the
 * application context. A network state callback always logs and shows the warning. A permission
 * state callback shows it only for a nonzero code, and then marks the map as not authorized in
 * MyApplication.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.MyApplication;
import com.taltania.lingshi.client1602659.R;

public final class MapGeneralListener
    implements com.baidu.mapapi.MKGeneralListener
{

    /**
     * Every network state callback is treated as a failure, whatever its code.
     */
    public final void onGetNetworkState(int i)
    {
        AppUtil.logDebug("MyGeneralListener", "onGetNetworkState error is " + i);
        Context context = MyApplication.instance.getApplicationContext();
        Toast.makeText(context, MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int i)
    {
        AppUtil.logDebug("MyGeneralListener", "onGetPermissionState error is " + i);
        // Code 0 is a passed key check; any other code shows the warning and clears mapAuthorized.
        if(i != 0)
        {
            Context context = MyApplication.instance.getApplicationContext();
            Toast.makeText(context, MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapAuthorized = false;
        }
    }

}
