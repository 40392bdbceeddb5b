/*
 * Options row click handler that starts a new thread running an UpdateCheckTask on every click, so
 * the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

final class UpdateClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        new Thread(new UpdateCheckTask(this)).start();
    }

    final OptionAdapter adapter;

    UpdateClickListener(OptionAdapter optionadapter)
    {
        adapter = optionadapter;
    }
}
