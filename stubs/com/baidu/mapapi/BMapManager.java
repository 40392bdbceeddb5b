/*
 * Stand-in for Baidu's map engine (com.baidu.mapapi.BMapManager, map SDK 2.x). The stand-in map
 * draws no tiles and asks no key server: init reports to the listener what the engine would find
 * on the device, no network (error 2) or no key at all (permission error 300).
 */
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BMapManager {
	public static final int ERROR_NETWORK_CONNECT = 2;
	public static final int ERROR_PERMISSION_DENIED = 300;
	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	/** True when the engine started with a key. */
	public boolean init(String key, MKGeneralListener listener) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
		if (network == null || !network.isConnected())
			listener.onGetNetworkState(ERROR_NETWORK_CONNECT);
		// Any non-empty key passes here, while Baidu's engine checks the key with its server
		// before it reports permission.
		if (key == null || key.length() == 0) {
			listener.onGetPermissionState(ERROR_PERMISSION_DENIED);
			return false;
		}
		return true;
	}
}
