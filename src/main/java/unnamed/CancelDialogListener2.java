/*
 * Dialog button handler that only sets RESULT_CANCELED on the given PhoneGap activity. It neither
 * finishes the activity nor exits the app.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.PhoneGap;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener{

	private PhoneGap activity;
	public CancelDialogListener2(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
