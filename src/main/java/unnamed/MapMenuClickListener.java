/*
 * Menu button handler for the map card screen: each click toggles the menu bar of the
 * MapCardActivity reached through the MapCardView.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.MapCardActivity;

final class MapMenuClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        cardView.activity.menuBar.toggle();
    }

    private MapCardView cardView;

    MapMenuClickListener(MapCardView mapcardview, MapCardActivity mapcardactivity)
    {
        cardView = mapcardview;
    }
}
