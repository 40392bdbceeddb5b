/*
 * When a normal grid cell is clicked, launches its bound ActionItem through
 * ActionLauncher.launchAction, using the adapter's context.
 */
package unnamed;

import android.view.View;

final class MainGridItemClickListener
    implements android.view.View.OnClickListener
{
    private MainGridAdapter adapter;

    private ActionItem item;

    MainGridItemClickListener(MainGridAdapter maingridadapter, ActionItem actionitem)
    {
        adapter = maingridadapter;
        item = actionitem;
    }

    public final void onClick(View view)
    {
        ActionLauncher.launchAction(adapter.context, item);
    }
}
