/*
 * Dialog button handler that builds a view intent for the file at path, with the package-archive
 * MIME type, and starts it from the detector's context. The new-task flag lets a context that is
 * not an activity start it. A failed start shows a toast instead of throwing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.taltania.lingshi.client1602659.R;

import java.io.File;

/**
 * "Install" in the Alipay prompt: hands the downloaded installer to the system's package installer.
 */
final class InstallClickListener implements DialogInterface.OnClickListener {
	private AlipayDetector detector;
	private String path;

	InstallClickListener(AlipayDetector detector, String path) {
		this.detector = detector;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			detector.context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(detector.context, R.string.remote_call_failed, Toast.LENGTH_LONG).show();
		}
	}
}
