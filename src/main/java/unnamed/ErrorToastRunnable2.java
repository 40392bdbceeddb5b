/*
 * Posted to the UI thread by HtmlWebViewClient when a page fails to load. It shows a long toast
 * made of the localized wrong string, a colon and the error description passed in.
 */
package unnamed;

import android.widget.Toast;

import com.taltania.lingshi.client1602659.R;

final class ErrorToastRunnable2
    implements Runnable
{
    public final void run()
    {
        Toast.makeText(owner.activity, owner.activity.getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
    }

    private HtmlWebViewClient owner;

    private String message;

    ErrorToastRunnable2(HtmlWebViewClient htmlwebviewclient, String s)
    {
        owner = htmlwebviewclient;
        message = s;
    }
}
