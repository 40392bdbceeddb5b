/*
 * Handler that gets the outcome of an installer download posted by ApkDownloader. It first closes
 * the progress dialog if one was set. It then shows either a failure toast or an install dialog
 * whose confirm button carries an InstallClickListener with the downloaded path. ApkDownloader
 * also reads the context field to build its URL, so both work on one activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.PaylistActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * Used when Alipay's secure payment app is missing: while ApkDownloader fetches its installer,
 * the progress dialog shows; then this handler (on the UI thread) offers to install it, or tells
 * that the payment service could not be had.
 */
public final class AlipayDetector extends Handler {
	final PaylistActivity context;
	ProgressDialog progressDialog;

	AlipayDetector(PaylistActivity activity) {
		this.context = activity;
	}

	/** msg.obj is the installer's path, null when the download failed. */
	@Override
	public final void handleMessage(Message msg) {
		// progressDialog may never have been set, hence the null check before dismissing.
		if (progressDialog != null)
			progressDialog.dismiss();
		if (msg.obj == null) {
			Toast.makeText(context, R.string.remote_call_failed, Toast.LENGTH_LONG).show();
			return;
		}
		// The cancel button has a null listener, so it only closes the dialog.
		new AlertDialog.Builder(context)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.install_alipay_title)
				.setMessage(R.string.install_alipay)
				.setPositiveButton(R.string.ensure, new InstallClickListener(this, (String) msg.obj))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
