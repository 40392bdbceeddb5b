/*
 * Shows the update prompt on the UI thread. The dialog is titled updatesoftware and carries the
 * message built by UpdateCheckTask. Its confirm button is handled by OpenUrlClickListener3 and its
 * decline button by EmptyDialogClickListener2. The download URL is kept in a package-visible field
 * that the listeners built with this runnable can reach.
 */
package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.OptionListActivity;
import com.taltania.lingshi.client1602659.R;

final class UpdateDialogRunnable
    implements Runnable
{
    public final void run()
    {
        OptionListActivity activity = task.listener.adapter.activity;
        String update = activity.getString(R.string.ensureupdate);
        String notUpdate = activity.getString(R.string.notupdate);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32);
        builder = builder.setTitle(R.string.updatesoftware);
        builder = builder.setMessage(message);
        builder = builder.setPositiveButton(update, new OpenUrlClickListener3(this));
        builder.setNegativeButton(notUpdate, new EmptyDialogClickListener2(this)).show();
    }

    final UpdateCheckTask task;
    private String message;
    final String url;

    UpdateDialogRunnable(UpdateCheckTask updatechecktask, String message, String url)
    {
        task = updatechecktask;
        this.message = message;
        this.url = url;
    }
}
