/*
 * Reports a failed page load as an alert that carries the exception's message, with a retry button
 * and a close button. The loader posts it to the activity's handler, so the dialog is built on
 * that handler's thread, and a failure to show it is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.R;

final class ErrorDialogRunnable2 implements Runnable
{

    ErrorDialogRunnable2(LoadPageRunnable runnable, Exception exception)
    {
        owner = runnable;
        e = exception;
    }

    public final void run()
    {
        try
        {
            new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(e.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener2(this)).setNegativeButton(R.string.close, new CloseClickListener(this)).show();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * The retry listener reads this to reach the activity.
     */
    final LoadPageRunnable owner;
    private Exception e;
}
