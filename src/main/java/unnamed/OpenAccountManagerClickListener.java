/*
 * Account management button of the About dialog. It opens ManageAccountActivity from the
 * OptionAdapter's activity, reached through the AboutDialogClickListener's host.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.taltania.lingshi.client1602659.ManageAccountActivity;

final class OpenAccountManagerClickListener implements
	DialogInterface.OnClickListener {
	private AboutDialogClickListener host;

	OpenAccountManagerClickListener(AboutDialogClickListener listener) {
		host = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(host.host.activity, ManageAccountActivity.class);
		host.host.activity.startActivity(intent);
	}

}
