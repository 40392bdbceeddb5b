/*
 * Stand-in for Baidu's location fix (com.baidu.location.BDLocation, location SDK), read from an
 * Android Location. getDerect keeps the SDK's spelling.
 */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
	private final Location location;

	BDLocation(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		// These are Android's raw coordinates, whereas Baidu's SDK converts fixes to the
		// coordinate type set in its options.
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	/** Radius of the fix in metres. */
	public float getRadius() {
		return location.getAccuracy();
	}

	/** Heading in degrees clockwise from north. */
	public float getDerect() {
		return location.getBearing();
	}
}
