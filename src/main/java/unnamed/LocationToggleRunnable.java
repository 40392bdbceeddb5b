/*
 * Flips the map activity's locating flag and starts or stops location updates to match. When
 * turned on, it starts the client if needed, applies the location options, requests a fix, enables
 * the compass and shows the on icon. When turned off, it stops the client, disables the compass
 * and shows the off icon.
 */
package unnamed;

import com.taltania.lingshi.client1602659.CListMapActivity;
import com.taltania.lingshi.client1602659.R;

final class LocationToggleRunnable implements Runnable 
{
	private LocationToggleClickListener listener;

	LocationToggleRunnable(LocationToggleClickListener owner) 
	{
		this.listener = owner;
	}

	public final void run() 
	{
		CListMapActivity.setLocating(listener.activity, !CListMapActivity.isLocating(listener.activity));

		if (CListMapActivity.isLocating(listener.activity)) 
		{
			// The isStarted checks keep start and stop from being called on a client already in
			// that state.
			if (!listener.activity.locationClient.isStarted()) 
			{
				listener.activity.locationClient.start();
			}
			CListMapActivity.initLocationOption(listener.activity);
			listener.activity.locationClient.requestLocation();
			listener.activity.locationOverlay.enableCompass();
			CListMapActivity.getLocationButton(listener.activity).setBackgroundResource(R.drawable.map_icon_location_on);
		} 
		else 
		{
			if (listener.activity.locationClient.isStarted()) 
			{
				listener.activity.locationClient.stop();
			}
			listener.activity.locationOverlay.disableCompass();
			CListMapActivity.getLocationButton(listener.activity).setBackgroundResource(R.drawable.map_icon_location_off);
		}
	}
}
