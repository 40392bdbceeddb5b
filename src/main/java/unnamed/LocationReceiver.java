/*
 * Receives location fixes and copies latitude, longitude, accuracy radius and direction into the
 * map activity's location data. It then redraws the location overlay and pans the map to the fix.
 */
package unnamed;

import com.taltania.lingshi.client1602659.CListMapActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationReceiver implements BDLocationListener 
{
	private CListMapActivity activity;

	public LocationReceiver(CListMapActivity activity) 
	{
		this.activity = activity;
	}

	public final void onReceiveLocation(BDLocation location)
	{
		// A null fix is ignored, leaving the last position shown.
		if (location == null) return;
		
		activity.locationData.latitude = location.getLatitude();
		activity.locationData.longitude = location.getLongitude();
		activity.locationData.accuracy = location.getRadius();
		activity.locationData.direction = location.getDerect();
		activity.locationOverlay.setData(activity.locationData);	
		CListMapActivity.mapView.refresh();
		// GeoPoint takes microdegrees truncated to int: 30.5 * 1E6 gives 30500000. Message 1 from
		// the activity's handler is passed along with the animation.
		CListMapActivity.getMapController(activity).animateTo(new GeoPoint(
				(int) (activity.locationData.latitude * 1E6), 
				(int) (activity.locationData.longitude * 1E6)), 
				CListMapActivity.getHandler(activity).obtainMessage(1));
	}

	public final void onReceivePoi(BDLocation location) 
	{
	}
}
