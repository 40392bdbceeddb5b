/*
 * Dialog button handler that always ends the given AlertDialogActivity, passing its uiControl back
 * as the result only when its status flag is true.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.component.AlertDialogActivity;

/**
 * The button of AlertDialogActivity: closes it, with the action's UIControl as result on success.
 */
public final class AlertResultClickListener implements DialogInterface.OnClickListener {
	private AlertDialogActivity activity;

	public AlertResultClickListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// When status is false, finish() runs with no result set by this listener.
		if (activity.status)
			activity.setResult(activity.uiControl);
		activity.finish();
	}
}
