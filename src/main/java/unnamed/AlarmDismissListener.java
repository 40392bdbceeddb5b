/*
 * Dialog button handler for the alarm alert that finishes that activity without opening anything
 * else.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.AlarmAlert;

/**
 * Closes the alarm screen.
 */
public final class AlarmDismissListener implements DialogInterface.OnClickListener {
	private AlarmAlert alert;

	public AlarmDismissListener(AlarmAlert alert) {
		this.alert = alert;
	}

	public final void onClick(DialogInterface dialog, int which) {
		alert.finish();
	}
}
