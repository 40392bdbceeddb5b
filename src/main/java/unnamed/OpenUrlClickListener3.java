/*
 * Dialog button that opens the update task's url with ACTION_VIEW. It starts the intent from the
 * activity reached through the task's listener and adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener3 implements
	DialogInterface.OnClickListener {
	private UpdateDialogRunnable host;

	OpenUrlClickListener3(UpdateDialogRunnable task) {
		this.host = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.host.url));
		this.host.task.listener.adapter.activity.startActivity(intent);
	}

}
