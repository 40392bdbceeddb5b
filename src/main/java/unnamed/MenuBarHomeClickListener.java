/*
 * Closes the menu bar and returns to the main activity. Clicking the home row brings back the
 * existing main instance rather than opening a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.main;

final class MenuBarHomeClickListener
    implements android.view.View.OnClickListener
{
    private MenuBarAdapter2 adapter;

    MenuBarHomeClickListener(MenuBarAdapter2 menubaradapter)
    {
        adapter = menubaradapter;
    }

    public final void onClick(View view)
    {
        adapter.menuBar.toggle();
        Intent intent = new Intent(adapter.activity, main.class);
        // setFlags replaces any existing flags, so it must come before addFlags. With CLEAR_TOP
        // plus SINGLE_TOP, the activities above an existing main are closed and that instance
        // receives the intent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }
}
