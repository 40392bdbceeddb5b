/*
 * Touch handler for the file list in standalone mode. A touch hides FileListActivity's own menu
 * bar and returns false so the list still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.FileListActivity;

final class ListTouchListener2
    implements android.view.View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        layout.activity.menuBar.hide();
        return false;
    }

    private FileListLayout layout;

    ListTouchListener2(FileListLayout layout, FileListActivity fileListActivity)
    {
        this.layout = layout;
    }
}
