/*
 * Dialog button handler that sets RESULT_OK on the given PhoneGap activity, asks the application
 * singleton to exit, then ends the whole process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.MyApplication;
import com.taltania.lingshi.client1602659.PhoneGap;

public final class ExitDialogListener implements DialogInterface.OnClickListener{

	private PhoneGap activity;
	public ExitDialogListener(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
