/*
 * Intercepts WebView downloads and asks the user before doing anything. On OK,
 * DownloadOkClickListener opens the URL in an external app; on cancel, nothing happens.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.main;

public final class MainDownloadListener
    implements DownloadListener
{
    final main activity;

    public MainDownloadListener(main activity)
    {
        this.activity = activity;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // Only the URL reaches the OK listener; the user agent, content disposition, MIME type and
        // length are ignored.
        new android.app.AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure, new DownloadOkClickListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelClickListener(this)).show();
    }
}
