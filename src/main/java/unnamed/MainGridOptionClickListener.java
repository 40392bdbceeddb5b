/*
 * When the options cell (always the last grid position) is clicked, opens OptionListActivity from
 * the main activity; the adapter is kept only to reach that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.OptionListActivity;

final class MainGridOptionClickListener
    implements android.view.View.OnClickListener
{
    private MainGridAdapter adapter;

    MainGridOptionClickListener(MainGridAdapter maingridadapter)
    {
        adapter = maingridadapter;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        adapter.activity.startActivity(intent);
    }
}
