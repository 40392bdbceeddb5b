/*
 * Stand-in for Baidu's location callback (com.baidu.location.BDLocationListener, location SDK).
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
