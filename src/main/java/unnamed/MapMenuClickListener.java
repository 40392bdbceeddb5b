package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.MapCardActivity;

/**
 * Menu button on the map card. It toggles the menu bar.
 */
final class MapMenuClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        activity.activity.menuBar.toggle();
    }

    private MapCardView activity;

    MapMenuClickListener(MapCardView mapcardview, MapCardActivity mapcardactivity)
    {
        activity = mapcardview;
    }
}
