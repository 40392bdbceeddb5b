/*
 * Shows a list as markers on a Baidu map and can follow the device's own position. onCreate starts
 * the map engine, inflates the maplist layout into the base screen, and wires the back, refresh
 * and location buttons. It then hands MapLoadRunnable to a new thread, which fills the list and
 * its markers through the public fields and static accessors. The location client is only built
 * here and given LocationReceiver. initLocationOption sets GPS with a 5000 ms span on that client.
 * mapView and popupView are static, so the helper classes reach them without holding an instance.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.taltania.lingshi.client1602659.view.BaseMenuBar;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ListPage;
import unnamed.LocationReceiver;
import unnamed.LocationToggleClickListener;
import unnamed.MapBackClickListener;
import unnamed.MapGeneralListener;
import unnamed.MapItemOverlay;
import unnamed.MapLoadRunnable;
import unnamed.MapRefreshClickListener;

/**
 * A list shown on the map (list UIControl 10 when showMap is "1"): MapLoadRunnable loads the
 * ActionItem extra's list, centres the map on the first entry and puts a marker on each; the
 * location button follows the user's own position.
 */
public class CListMapActivity extends BaseActivity {
	/**
	 * Static: it holds the map of the most recently created screen, and getMapController reads it
	 * whatever instance it is passed.
	 */
	public static MapView mapView;
	/** The title bubble over the chosen marker. */
	public static View popupView;
	public MapItemOverlay itemOverlay;
	public ArrayList overlayItems = new ArrayList();
	public ListPage listResult;
	public ActionItem listUrl;
	public LocationClient locationClient;
	public LocationData locationData = new LocationData();
	public MyLocationOverlay locationOverlay;
	public BaseMenuBar mapMenu;
	private BMapManager mapManager;
	private ArrayList items;
	/** The marker whose bubble shows, -1 for none: a second tap on it opens the entry. */
	private int selectedIndex = -1;
	private boolean locating = false;
	private ImageButton locationButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		// the map engine starts before any map view
		mapManager = new BMapManager(getApplication());
		// The result of the key check is stored in MyApplication.mapAuthorized for other code to
		// read.
		MyApplication.mapAuthorized = mapManager.init(getString(R.string.MapKey), new MapGeneralListener());
		listUrl = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		mainview.removeAllViews();
		// Inflated with attachToRoot false and then added, so the layout gets parameters generated
		// for mainview.
		View view = getLayoutInflater().inflate(R.layout.maplist, mainview, false);
		mainview.addView(view);
		initView();
		leftLayout.setVisibility(View.VISIBLE);
		titlebar.setVisibility(View.VISIBLE);
		btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		btn_left.setOnClickListener(new MapBackClickListener(this));
		btn_menu.setOnClickListener(new MapRefreshClickListener(this));
		titleText.setText(listUrl.title);
		mapMenu = menuBar;
		mapMenu.setlistAdapter(this, null);
		mapView = (MapView) view.findViewById(R.id.bmapsView);
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(getApplicationContext());
		// The client is not started here; onDestroy stops it only if something has started it.
		locationClient.registerLocationListener(new LocationReceiver(this));
		locationButton = (ImageButton) view.findViewById(R.id.location);
		locationButton.setOnClickListener(new LocationToggleClickListener(this));
		// The list request runs off the UI thread, so onCreate returns before any marker exists.
		new Thread(new MapLoadRunnable(this)).start();
	}

	@Override
	protected void onDestroy() {
		if (locationClient.isStarted())
			locationClient.stop();
		super.onDestroy();
	}

	/** Network and GPS fixes, one every 5 seconds while locating. */
	public static void initLocationOption(CListMapActivity a) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setScanSpan(5000);
		a.locationClient.setLocOption(option);
	}

	public static ArrayList getItems(CListMapActivity a) { return a.items; }
	public static void setItems(CListMapActivity a, ArrayList v) { a.items = v; }
	/**
	 * Ignores a and returns the controller of the static mapView.
	 */
	public static MapController getMapController(CListMapActivity a) { return mapView.getController(); }
	public static int getSelectedIndex(CListMapActivity a) { return a.selectedIndex; }
	public static void setSelectedIndex(CListMapActivity a, int v) { a.selectedIndex = v; }
	public static boolean isLocating(CListMapActivity a) { return a.locating; }
	public static void setLocating(CListMapActivity a, boolean v) { a.locating = v; }
	public static ImageButton getLocationButton(CListMapActivity a) { return a.locationButton; }
}
