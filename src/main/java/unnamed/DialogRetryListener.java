/*
 * Retries a failed grid load. It shows the activity's existing progress dialog again and starts a
 * new loader thread, whose refresh later dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListGridActivity;

final class DialogRetryListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask2 parent;

	DialogRetryListener(ErrorDialogTask2 parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		this.parent.loader.activity.progressDialog.show();
		new Thread(CListGridActivity.createLoader(this.parent.loader.activity)).start();
	}
}
