/*
 * Stand-in for the maker's socket push service (cn.zhui.push), which cannot be had here: a
 * service with the message queues the app reads. It reaches no push server, so no message comes.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Vector;

public class TuisongService extends Service {
	/** Messages received and not yet acknowledged. */
	public static Vector messages = new Vector();
	/** Messages waiting to be shown. */
	public static Vector pendingMessages = new Vector();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
