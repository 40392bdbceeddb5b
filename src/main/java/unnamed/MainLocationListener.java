/*
 * Receives location updates for the main activity and uses them to start loading content. Each fix
 * is stored on the activity and written to AppConfig.locationParams as "latitude,longitude", for
 * example "31.2,121.5". While zidResult is still null, the first fix, or a disabled provider,
 * starts the content-loading runnable on a new thread. The activity's loading flag stops a second
 * load from starting.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.taltania.lingshi.client1602659.main;

public final class MainLocationListener
    implements LocationListener
{

    private main activity;

    public MainLocationListener(main activity)
    {
        this.activity = activity;
    }

    public final void onLocationChanged(Location location)
    {
        main.setLocation(activity, location);
        AppConfig.locationParams = main.getLocation(activity).getLatitude() + "," + main.getLocation(activity).getLongitude();
        if (activity.zidResult == null)
        {
            AppUtil.printDebug("locationManager.removeUpdates");
            // Updates stop only when the fix came from the "network" provider; fixes from other
            // providers leave this listener registered.
            if ("network".equals(location.getProvider()))
                main.getLocationManager(activity).removeUpdates(this);
            // The loading flag is set before the thread starts, so a later callback that arrives
            // while this load runs will not start another.
            if (!main.isLoading(activity))
            {
                AppUtil.printDebug("loadContent 3");
                main.setLoading(activity, true);
                new Thread(main.getLoadContentRunnable(activity)).start();
            }
        }
    }

    public final void onProviderDisabled(String provider)
    {
        // If a provider is switched off before any content has loaded, content loads without
        // waiting for a fix; locationParams keeps whatever value it already had.
        if (activity.zidResult == null && !main.isLoading(activity))
        {
            main.setLoading(activity, true);
            new Thread(main.getLoadContentRunnable(activity)).start();
        }
    }

    public final void onProviderEnabled(String provider)
    {
    }

    public final void onStatusChanged(String provider, int status, Bundle extras)
    {
        // Each provider status only writes a fixed log message under the "GPS" tag; loading and
        // location state are not touched.
        switch (status)
        {
        case LocationProvider.OUT_OF_SERVICE:
            AppUtil.logInfo("GPS", "\u5F53\u524DGPS\u72B6\u6001\u4E3A\u670D\u52A1\u533A\u5916\u72B6\u6001");
            return;

        case LocationProvider.TEMPORARILY_UNAVAILABLE:
            AppUtil.logInfo("GPS", "\u5F53\u524DGPS\u72B6\u6001\u4E3A\u6682\u505C\u670D\u52A1\u72B6\u6001");
            return;

        case LocationProvider.AVAILABLE:
            AppUtil.logInfo("GPS", "\u5F53\u524DGPS\u72B6\u6001\u4E3A\u53EF\u89C1\u72B6\u6001");
            break;
        }
    }
}
