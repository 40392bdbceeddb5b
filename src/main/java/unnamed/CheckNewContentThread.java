/*
 * Runs one background check for new content and posts a news notification when the server reports
 * any. run reads the vibrate flag and the last seen ID from the app's private preferences, queries
 * the server's NewCheck page with that ID, stores a fresh non-zero ID back, adds the new count to
 * CheckAlarmReceiver.unreadCount and hands an AlarmData to notifyNews. notifyNews is static and
 * needs only a Context and a NotificationManager, so it can be called without a thread instance.
 * Any failure along the way ends in a debug log and no notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.taltania.lingshi.client1602659.AlarmAlert;
import com.taltania.lingshi.client1602659.CheckAlarmReceiver;
import com.taltania.lingshi.client1602659.R;

public final class CheckNewContentThread extends Thread
{
	/**
	 * Supplies the NotificationManager that notifyNews posts to.
	 */
	private CheckAlarmReceiver receiver;
	private Context context;

	public CheckNewContentThread(CheckAlarmReceiver owner, Context context) 
	{
		this.receiver = owner;
		this.context = context;
	}

	public final void run()
	{
		try
		{
			AppUtil.logDebug("CheckNewService", "Checking new content...");
			SharedPreferences prefs = context.getSharedPreferences(
					"com.taltania.lingshi.client1602659_preferences",
					Context.MODE_PRIVATE);
			boolean vibrate = prefs.getBoolean("vibrate", false);
			// The default "0" means no ID has been stored yet; it is sent unchanged as the LastID
			// query value.
			String lastID = prefs.getString("lastID", "0");
			AlarmData alarmData = new AlarmData();
			// ZID is always 0 here, and the suffix from AppConfig.getQuerySuffix is appended after
			// LastID.
			String url = AppConfig.getServerUrl(context, "") + "/content/NewCheck." + AppConfig.pageExtension + "?ZID=" + 0 + "&LastID=" + lastID + AppConfig.getQuerySuffix(context);
			JsonObject json = NetworkHelper.fetchJsonCached(context, url, 0, false, true);
			NewCheckResponse response = new NewCheckResponse(json);
			alarmData.newContent = response.content;
			// A non-numeric lastId throws here and ends in the catch below, before anything is
			// saved or notified.
			alarmData.newLastId = Long.parseLong(response.lastId);
			alarmData.newContent = response.content;
			alarmData.zhuiType = response.zhuiType;
			alarmData.zhuiId = response.zhuiId;
			AppUtil.logDebug("CheckNewService", "OK,LastID:" + response.lastId + ",newCount:" + response.newCount);
			if (response.status.success)
			{
				// Only a real ID replaces the stored one, so a "0" or empty answer keeps the
				// previous position for the next check.
				if (!response.lastId.equals("0") && !response.lastId.equals(""))
				{
					lastID = response.lastId;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("lastID", lastID);
					// commit blocks until the write finishes; this runs on the worker thread, not
					// the UI thread.
					editor.commit();
				}

				int newCount = response.newCount;
				AppUtil.logDebug("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);

				if (newCount != 0) 
				{
					// unreadCount is a static counter, so it accumulates across checks: 3 new
					// items and then 2 leave it 5 higher.
					CheckAlarmReceiver.unreadCount += newCount;
					AppUtil.logDebug("CheckNewService", "Ready notify:" + newCount);
					notifyNews(this.context, alarmData, vibrate, this.receiver.notificationManager);
				}
			}
		}
		catch(Exception e)
		{
			// Exceptions from preferences, network, parsing or posting the notification are only
			// logged, and the thread then ends.
			AppUtil.logDebug("CheckNewService",
					"error2:" + e.getMessage());
		}
	}

	/** The news notification (id 1) of the http check and of pushed messages: its tap opens AlarmAlert with the news. */
	public static void notifyNews(Context context, AlarmData alarmData, boolean vibrate, NotificationManager manager)
	{
		String tickerText = context.getString(R.string.app_name);
		long when = System.currentTimeMillis();
		// The title is the new_, app_name and message string resources joined with no separators.
		String contentTitle = context.getString(R.string.new_)
				+ context.getString(R.string.app_name)
				+ context.getString(R.string.message);
		String contentText = alarmData.newContent;

		Intent notificationIntent = new Intent(context, AlarmAlert.class);
		Bundle b = new Bundle();
		// run never sets scid or softId, so on that path they hold whatever a fresh AlarmData
		// holds.
		b.putInt("SCID", alarmData.scid);
		b.putInt("SoftID", alarmData.softId);
		b.putLong("NewLastID", alarmData.newLastId);
		b.putString("NewContent", alarmData.newContent);
		b.putInt("ZhuiType", alarmData.zhuiType);
		b.putInt("ZhuiID", alarmData.zhuiId);
		notificationIntent.putExtras(b);
		// The latest news replaces the extras of the one before (same request code).
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification(R.drawable.icon32x32, tickerText, when);
		// Sound always plays; vibration is added only when the vibrate preference is true.
		notification.defaults |= Notification.DEFAULT_SOUND;

		if (vibrate) 
		{
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		}

		// FLAG_AUTO_CANCEL removes the notification once it is tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		// The id is fixed at 1, so a newer notification replaces any earlier one still showing.
		manager.notify(1, notification);
	}
}
