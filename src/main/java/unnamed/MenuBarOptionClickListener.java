/*
 * For the options row, closes the menu bar and then opens the hosting activity's options menu.
 */
package unnamed;

import android.view.View;

final class MenuBarOptionClickListener
    implements android.view.View.OnClickListener
{

    private MenuBarAdapter2 adapter;

    MenuBarOptionClickListener(MenuBarAdapter2 menubaradapter)
    {
        adapter = menubaradapter;
    }

    public final void onClick(View view)
    {
        adapter.menuBar.toggle();
        adapter.activity.openOptionsMenu();
    }
}
