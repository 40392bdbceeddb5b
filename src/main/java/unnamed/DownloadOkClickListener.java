/*
 * Handles the positive button of the download prompt by sending the download URL to whatever app
 * handles ACTION_VIEW for it, usually a browser, instead of downloading inside the WebView.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadOkClickListener
    implements android.content.DialogInterface.OnClickListener
{

    private String url;

    private MainDownloadListener listener;

    DownloadOkClickListener(MainDownloadListener maindownloadlistener, String url)
    {
        listener = maindownloadlistener;
        this.url = url;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // The intent is started from the listener's activity; if no installed app can handle the
        // URL, startActivity throws ActivityNotFoundException.
        listener.activity.startActivity(intent);
    }
}
