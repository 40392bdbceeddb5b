/*
 * For a normal menu row, closes the menu bar and then launches the row's ActionItem through
 * ActionLauncher with default settings.
 */
package unnamed;

import android.view.View;

final class MenuBarItemClickListener
    implements android.view.View.OnClickListener
{

    private MenuBarAdapter2 adapter;

    private ActionItem item;

    MenuBarItemClickListener(MenuBarAdapter2 menubaradapter, ActionItem actionitem)
    {
        adapter = menubaradapter;
        item = actionitem;
    }

    public final void onClick(View view)
    {
        adapter.menuBar.toggle();
        ActionLauncher.startActionWithDefaults(adapter.activity, item);
    }
}
