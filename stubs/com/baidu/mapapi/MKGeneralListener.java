/*
 * Stand-in for Baidu's map engine listener (com.baidu.mapapi.MKGeneralListener, map SDK 2.x): told
 * of network and key (permission) errors of the engine.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
