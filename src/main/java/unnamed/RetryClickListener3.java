/*
 * Retry button of the load error dialog. It starts the activity's load runnable on a new thread
 * and shows again the progress dialog that was dismissed when the load failed.
 */
package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

final class RetryClickListener3 implements DialogInterface.OnClickListener {
	private LoadErrorDialog2 owner;

	RetryClickListener3(LoadErrorDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(WeiboDetailPageActivity.getLoadRunnable(owner.owner.activity)).start();
		WeiboDetailPageActivity.getProgressDialog(owner.owner.activity).show();
	}

}
