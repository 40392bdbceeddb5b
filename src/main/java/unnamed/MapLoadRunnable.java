/*
 * Loads the map's list off the UI thread. It fetches page 1 of the activity's list URL, stores the
 * entries and finds the first one with coordinates, then posts MapSetupRunnable with that point to
 * the UI thread. A failed status posts nothing, and exceptions are only printed.
 */
package unnamed;

import com.taltania.lingshi.client1602659.CListMapActivity;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLoadRunnable implements Runnable 
{
	final CListMapActivity activity;

	public MapLoadRunnable(CListMapActivity activity) 
	{
		this.activity = activity;
	}

	public final void run()
	{
		try 
		{
			activity.listResult = AppUtil.loadPagedList(activity, activity.listUrl, 1, 0, false);

			if (activity.listResult.status.success)
			{
				CListMapActivity.setItems(activity, activity.listResult.items);
				// center the map on the first entry with coordinates; with none it keeps its center
				GeoPoint point = null;
				// The loop stops as soon as point is set: with entries [no coordinates, (30.5,
				// 114.3)], the second entry becomes the center.
				for (int i = 0; point == null && i < CListMapActivity.getItems(activity).size(); i++)
				{
					ListEntryDetail.MapItem place = ((ListEntry) CListMapActivity.getItems(activity).get(i)).detail.mapItem;
					if (place.latitude.equals("") || place.longitude.equals(""))
						continue;
					// GeoPoint takes latitude first, and both values in microdegrees.
					int longitude = (int) (Double.parseDouble(place.longitude) * 1E6);
					int latitude = (int) (Double.parseDouble(place.latitude) * 1E6);
					point = new GeoPoint(latitude, longitude);
				}
				CListMapActivity.getHandler(activity).post(new MapSetupRunnable(this, point));
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
}
