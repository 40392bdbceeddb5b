/*
 * Sets up the map on the UI thread after the list loads. It centers on the given point if there is
 * one, sets zoom 14, enables clicks and zoom controls, builds the MapItemOverlay from the loaded
 * entries, adds its markers, and creates the hidden popup view that the overlay later moves and
 * shows.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.taltania.lingshi.client1602659.CListMapActivity;
import com.taltania.lingshi.client1602659.R;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class MapSetupRunnable implements Runnable 
{
	private MapLoadRunnable loader;
	private GeoPoint point;

	MapSetupRunnable(MapLoadRunnable loader, GeoPoint point) 
	{
		this.loader = loader;
		this.point = point;
	}

	public final void run() 
	{
		if (point != null)
			CListMapActivity.getMapController(loader.activity).setCenter(point);
		CListMapActivity.getMapController(loader.activity).setZoom(14);
		CListMapActivity.getMapController(loader.activity).enableClick(true);
		CListMapActivity.mapView.setBuiltInZoomControls(true);

		Drawable marker = loader.activity.getResources().getDrawable(R.drawable.map_mark);
		// A Drawable starts with empty bounds and draws nothing, so the marker gets its intrinsic
		// size first.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        // Constructing the overlay fills activity.overlayItems, so the addItem call below receives
        // the markers.
        loader.activity.itemOverlay = new MapItemOverlay(loader.activity, marker, CListMapActivity.getItems(loader.activity), CListMapActivity.mapView);
        CListMapActivity.mapView.getOverlays().add(loader.activity.itemOverlay);
        loader.activity.itemOverlay.addItem(loader.activity.overlayItems);
        CListMapActivity.mapView.refresh();
		// The popup is added with a null point and stays GONE until a marker tap positions and
		// shows it.
		CListMapActivity.popupView = loader.activity.getLayoutInflater().inflate(R.layout.map_popview, null);
        CListMapActivity.mapView.addView(CListMapActivity.popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        CListMapActivity.popupView.setVisibility(View.GONE);
	}
}
