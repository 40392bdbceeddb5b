/*
 * A second touch handler for the map card screen that behaves like MapTouchListener: it hides the
 * activity's menu bar and returns false so the view still gets the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.MapCardActivity;

final class MapTouchListener2
    implements android.view.View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        cardView.activity.menuBar.hide();
        return false;
    }

    private MapCardView cardView;

    MapTouchListener2(MapCardView mapcardview, MapCardActivity mapcardactivity)
    {
        cardView = mapcardview;
    }
}
