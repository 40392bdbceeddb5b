/*
 * Options row click handler that starts LocalSettingsActivity from the OptionListActivity held by
 * the adapter, which opens the local settings screen over the options list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.LocalSettingsActivity;

final class SettingsClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
    }

    private OptionAdapter adapter;

    SettingsClickListener(OptionAdapter optionadapter)
    {
        adapter = optionadapter;
    }
}
