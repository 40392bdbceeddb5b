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
				// center the map on the first entry
				int longitude = (int) (Double.parseDouble(((ListEntry) CListMapActivity.getItems(activity).get(0)).detail.mapItem.longitude) * 1E6);
				int latitude = (int) (Double.parseDouble(((ListEntry) CListMapActivity.getItems(activity).get(0)).detail.mapItem.latitude) * 1E6);
				GeoPoint point = new GeoPoint(latitude, longitude);
				CListMapActivity.getHandler(activity).post(new MapSetupRunnable(this, point));
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
}
