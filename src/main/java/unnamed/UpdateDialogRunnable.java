package unnamed;

import android.app.AlertDialog;

import com.taltania.lingshi.client1602659.OptionListActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * Shows the update prompt. It runs through the handler, so it is on the UI thread.
 */
final class UpdateDialogRunnable
    implements Runnable
{
    public final void run()
    {
        OptionListActivity optionlistactivity = task.activity.adapter.activity;
        int i = R.string.ensureupdate;
        String s = optionlistactivity.getString(i);
        int j = R.string.notupdate;
        String s1 = optionlistactivity.getString(j);
        int k = R.drawable.icon32x32;
        AlertDialog.Builder builder = (new AlertDialog.Builder(optionlistactivity)).setIcon(k);
        int l = R.string.updatesoftware;
        builder = builder.setTitle(l);
        String s2 = message;
        builder = builder.setMessage(s2);
        OpenUrlClickListener3 openurlclicklistener3 = new OpenUrlClickListener3(this);
        // The positive button gets this runnable, so url must stay reachable from it.
        builder = builder.setPositiveButton(s, openurlclicklistener3);
        EmptyDialogClickListener2 emptydialogclicklistener2 = new EmptyDialogClickListener2(this);
        builder.setNegativeButton(s1, emptydialogclicklistener2).show();
    }

    final UpdateCheckTask task;
    private String message;
    /**
     * Not private, so listeners that hold this runnable can read the download URL.
     */
    final String url;

    UpdateDialogRunnable(UpdateCheckTask updatechecktask, String s, String s1)
    {
        task = updatechecktask;
        message = s;
        url = s1;
    }
}
