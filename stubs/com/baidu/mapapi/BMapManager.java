/*
 * Stand-in for Baidu's map engine (com.baidu.mapapi.BMapManager, map SDK 2.x). The stand-in map
 * draws no tiles and checks no key: init only keeps the listener, and an empty key is refused
 * through it as the engine would (permission error 300).
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public static final int ERROR_PERMISSION_DENIED = 300;
	private final Context context;
	private MKGeneralListener listener;

	public BMapManager(Context context) {
		this.context = context;
	}

	/** True when the engine started; a refused key is reported to the listener. */
	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		if (key == null || key.length() == 0) {
			listener.onGetPermissionState(ERROR_PERMISSION_DENIED);
			return false;
		}
		return context != null;
	}
}
