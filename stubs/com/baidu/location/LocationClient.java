/*
 * Stand-in for Baidu's location client (com.baidu.location.LocationClient, location SDK): fixes
 * come from Android's LocationManager (network provider, and GPS when the option opens it) and go
 * to the registered listeners on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private final LocationManager manager;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Updates updates = new Updates();
	private LocationClientOption option = new LocationClientOption();
	private boolean started = false;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
		if (started) {
			manager.removeUpdates(updates);
			requestUpdates();
		}
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		requestUpdates();
	}

	public void stop() {
		started = false;
		manager.removeUpdates(updates);
	}

	/** Hands the newest known fix to the listeners now and asks the providers for a new one. */
	public void requestLocation() {
		// Baidu's requestLocation returns a status code and answers later through the listener;
		// this one returns nothing and hands over the newest last known fix at once, inside this
		// call.
		if (!started)
			return;
		Location best = null;
		for (String provider : providers()) {
			Location last = manager.getLastKnownLocation(provider);
			if (last != null && (best == null || last.getTime() > best.getTime()))
				best = last;
			if (option.scanSpan < 1000)
				manager.requestSingleUpdate(provider, updates, Looper.getMainLooper());
		}
		if (best != null)
			deliver(best);
	}

	private ArrayList<String> providers() {
		ArrayList<String> names = new ArrayList<String>();
		for (String name : manager.getProviders(true)) {
			if (name.equals(LocationManager.NETWORK_PROVIDER) || (option.openGps && name.equals(LocationManager.GPS_PROVIDER)))
				names.add(name);
		}
		return names;
	}

	private void requestUpdates() {
		if (option.scanSpan < 1000)
			return;
		for (String provider : providers())
			manager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
	}

	private void deliver(Location location) {
		BDLocation fix = new BDLocation(location);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
			listener.onReceiveLocation(fix);
	}

	private final class Updates implements LocationListener {
		@Override
		public void onLocationChanged(Location location) {
			if (started)
				deliver(location);
		}
	}
}
