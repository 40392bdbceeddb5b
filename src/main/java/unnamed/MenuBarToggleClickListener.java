/*
 * Shows or hides the given BaseMenuBar by calling its toggle method whenever the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.view.BaseMenuBar;

public final class MenuBarToggleClickListener
    implements android.view.View.OnClickListener
{
    private BaseMenuBar menuBar;

    public MenuBarToggleClickListener(BaseMenuBar basemenubar)
    {
        menuBar = basemenubar;
    }

    public final void onClick(View view)
    {
        menuBar.toggle();
    }
}
