/*
 * Touch handler on the map card screen. A touch hides the MapCardActivity's menu bar, and
 * returning false leaves the event to the touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.MapCardActivity;

final class MapTouchListener
    implements android.view.View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        cardView.activity.menuBar.hide();
        return false;
    }

    private MapCardView cardView;

    MapTouchListener(MapCardView mapcardview, MapCardActivity mapcardactivity)
    {
        cardView = mapcardview;
    }
}
