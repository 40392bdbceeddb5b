package unnamed;

import android.app.Notification;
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
			String lastID = prefs.getString("lastID", "0");
			long lLastID = 0;
			AlarmData alarmData = new AlarmData();
			Context context = this.context;
			String url = AppConfig.getServerUrl(context, "") + "/content/NewCheck." + AppConfig.pageExtension + "?ZID=" + 0 + "&LastID=" + lastID + AppConfig.getQuerySuffix(context);
			JsonObject jsonString = NetworkHelper.fetchJsonCached(context, url, 0, false, true);
			NewCheckResponse response = new NewCheckResponse(jsonString);
			String contentTitle = null, contentText = null;
			PendingIntent contentIntent = null;
			alarmData.newContent = response.content;
			lLastID = Long.parseLong(response.lastId);
			alarmData.newLastId = lLastID;
			alarmData.newContent = response.content;
			alarmData.zhuiType = response.zhuiType;
			alarmData.zhuiId = response.zhuiId;
			AppUtil.logDebug("CheckNewService", "OK,LastID:" + response.lastId + ",newCount:" + response.newCount);
			if (response.status.success)
			{
				if (!response.lastId.equals("0") && !response.lastId.equals(""))
				{
					lastID = response.lastId;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("lastID", lastID);
					editor.commit();
				}

				int newCount = response.newCount;
				AppUtil.logDebug("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);

				if (newCount != 0) 
				{
					CheckAlarmReceiver.unreadCount += newCount;
					String tickerText = this.context.getString(R.string.app_name);
					long when = System.currentTimeMillis();
					contentTitle = this.context.getString(R.string.new_)
							+ this.context.getString(R.string.app_name)
							+ this.context.getString(R.string.message);
					contentText = response.content;

					Intent notificationIntent = new Intent(this.context, AlarmAlert.class);
					Bundle b = new Bundle();
					b.putInt("SCID", alarmData.scid);
					b.putInt("SoftID", alarmData.softId);
					b.putLong("NewLastID", alarmData.newLastId);
					b.putString("NewContent", alarmData.newContent);
					b.putInt("ZhuiType", alarmData.zhuiType);
					b.putInt("ZhuiID", alarmData.zhuiId);
					notificationIntent.putExtras(b);
					contentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

					Notification notification = new Notification(R.drawable.icon32x32, tickerText, when);
					notification.defaults |= Notification.DEFAULT_SOUND;

					if (vibrate) 
					{
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}

					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					notification.setLatestEventInfo(this.context, contentTitle, contentText, contentIntent);
					AppUtil.logDebug("CheckNewService", "Ready notify:" + newCount);
					this.receiver.notificationManager.notify(1, notification);
				}
			}
		}
		catch(Exception e)
		{
			AppUtil.logDebug("CheckNewService",
					"error2:" + e.getMessage());
		}
	}
}
