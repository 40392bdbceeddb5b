/*
 * Handles the open button on the alarm alert. It copies the alarm's ids, content and follow type
 * into a bundle and starts the main activity with it. Then it finishes the alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.taltania.lingshi.client1602659.AlarmAlert;
import com.taltania.lingshi.client1602659.main;

/**
 * Opens the main screen with the alarm's data and closes the alarm screen.
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert alert;
	private AlarmData notice;

	public AlarmOpenListener(AlarmAlert alert, AlarmData notice) {
		this.alert = alert;
		this.notice = notice;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(alert, main.class);
		// The new-task flag lets the alert start the main screen even when no task of the app is
		// in front.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();

		bundle.putInt("SCID", notice.scid);
		bundle.putInt("SoftID", notice.softId);
		bundle.putLong("NewLastID", notice.newLastId);
		bundle.putString("NewContent", notice.newContent);
		bundle.putInt("ZhuiType", notice.zhuiType);
		bundle.putInt("ZhuiID", notice.zhuiId);
		intent.putExtras(bundle);
		alert.startActivity(intent);

		// finish runs after startActivity, so the alert leaves once the main screen has been
		// requested.
		alert.finish();
	}
}
