/*
 * Marker overlay for the map list. The constructor turns each entry that has coordinates into a
 * GeoPoint and an OverlayItem added to the activity's overlayItems, keeping a parallel list of
 * those entries. The first tap on a marker moves the shared popup view to it, shows the entry's
 * title there and records the marker as selected in the activity. A second tap on the same marker
 * runs the entry's default action, or else its first one, and clears the selection. Tapping
 * elsewhere on the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CListMapActivity;
import com.taltania.lingshi.client1602659.MapCardActivity;
import com.taltania.lingshi.client1602659.R;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay 
{
	private CListMapActivity activity;
	private ArrayList items;
	/**
	 * Indexed like the input list; slots for entries without coordinates stay null.
	 */
	private GeoPoint[] points;
	private TextView popupTitle;

	public MapItemOverlay(CListMapActivity mapActivity, Drawable drawable, ArrayList items, MapView view)
	{
		super(drawable, view);
		this.activity = mapActivity;
		// only the entries that get a marker, so that marker i is this.items.get(i)
		this.items = new ArrayList();

		points = new GeoPoint[items.size()];

		for(int i=0; i<points.length; i++)
		{
			// entries without coordinates get no marker
			if(((ListEntry)items.get(i)).detail.mapItem.latitude.equals("") || ((ListEntry)items.get(i)).detail.mapItem.longitude.equals(""))
			{
				continue;
			}

			// Coordinates are strings of degrees scaled to microdegrees, so "30.5" gives 30500000;
			// a non-numeric string throws out of the constructor.
			points[i] = new GeoPoint(
					(int)(Double.parseDouble(((ListEntry)items.get(i)).detail.mapItem.latitude) * 1E6),
					(int)(Double.parseDouble(((ListEntry)items.get(i)).detail.mapItem.longitude) * 1E6));
			// Markers go into the activity's shared list, which MapSetupRunnable later passes to
			// addItem.
			mapActivity.overlayItems.add(new OverlayItem(points[i], "", ""));
			this.items.add(items.get(i));
		}
	}

	protected final boolean onTap(int i)
	{
		// a second tap on the selected marker opens its action, the first one shows the popup
		if(CListMapActivity.getSelectedIndex(activity) == i)
		{
			ListEntry item = (ListEntry)items.get(CListMapActivity.getSelectedIndex(activity));

			if (item.actions != null && item.actions.size() > 0)
			{
				// The first action is the fallback, and the first one flagged isDefault replaces
				// it: among actions [A, B(default), C], B is picked.
				ActionItem action = (ActionItem)item.actions.get(0);

				for (int j = 0; j < item.actions.size(); j++) 
				{
					if (((ActionItem)item.actions.get(j)).isDefault)
					{
						action = (ActionItem)item.actions.get(j);
						break;
					}
				}

				if (action != null)
				{
					// Clearing the selection means the next tap on this marker shows the popup
					// again.
					CListMapActivity.setSelectedIndex(activity, -1);
					// Type 16 opens MapCardActivity with the entry's map item instead of going
					// through the generic launcher.
					if (action.type == 16) 
					{
						Intent localIntent = new Intent(activity, MapCardActivity.class);
						localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle localBundle = new Bundle();
						localBundle.putSerializable("mapitem", item.detail.mapItem);
						localIntent.putExtras(localBundle);
						activity.startActivity(localIntent);
						return true;
					}
					// Any other action type goes through ActionLauncher with its defaults.
					ActionLauncher.startActionWithDefaults(activity, action);
				}
				return true;
			}
		}
		else 
		{
			GeoPoint localGeoPoint = ((OverlayItem)activity.overlayItems.get(i)).getPoint();
			// The single popup view is re-anchored to the tapped marker's point rather than a new
			// one being created.
			CListMapActivity.mapView.updateViewLayout(CListMapActivity.popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, localGeoPoint, 1));
			CListMapActivity.popupView.setVisibility(View.VISIBLE);
			this.popupTitle = ((TextView)CListMapActivity.popupView.findViewById(R.id.title));
			this.popupTitle.setText(((ListEntry)this.items.get(i)).detail.mapItem.title);
			CListMapActivity.setSelectedIndex(activity, i);
		}
		return true;
	}

	public final boolean onTap(GeoPoint p, MapView mapView) 
	{
		// Every tap on the map hides the popup before the base class handles the tap.
		CListMapActivity.popupView.setVisibility(View.GONE);
		return super.onTap(p, mapView);
	}
}
