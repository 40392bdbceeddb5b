package unnamed;

import android.widget.Toast;

import com.taltania.lingshi.client1602659.HtmlModeActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * Shows a WebView load error as a long toast, in the form "<wrong string>: <description>".
 */
final class ErrorToastRunnable2
    implements Runnable
{
    public final void run()
    {
        HtmlModeActivity htmlmodeactivity1 = activity.activity;
        HtmlModeActivity htmlmodeactivity2 = activity.activity;
        int j = R.string.wrong;
        String s = htmlmodeactivity2.getString(j);
        StringBuilder stringbuilder = (new StringBuilder(String.valueOf(s))).append(": ");
        s = stringbuilder.append(message).toString();
        // The third argument is 1, which is Toast.LENGTH_LONG.
        Toast.makeText(htmlmodeactivity1, s, 1).show();
    }

    private HtmlWebViewClient activity;

    private String message;

    ErrorToastRunnable2(HtmlWebViewClient htmlwebviewclient, String s)
    {
        activity = htmlwebviewclient;
        message = s;
    }
}
