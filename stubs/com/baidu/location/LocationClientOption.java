/*
 * Stand-in for Baidu's location options (com.baidu.location.LocationClientOption, location SDK):
 * whether GPS is asked too, and how often fixes come.
 */
package com.baidu.location;

public class LocationClientOption {
	boolean openGps = false;
	int scanSpan = 0;

	public void setOpenGps(boolean open) {
		openGps = open;
	}

	/** Milliseconds between fixes; under 1000 gives a single fix per request. */
	public void setScanSpan(int millis) {
		scanSpan = millis;
	}
}
