/*
 * Handles the negative button of the download prompt by doing nothing, so the file is never opened
 * and the dialog simply closes.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelClickListener
    implements android.content.DialogInterface.OnClickListener
{
    DownloadCancelClickListener(MainDownloadListener maindownloadlistener)
    {
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
