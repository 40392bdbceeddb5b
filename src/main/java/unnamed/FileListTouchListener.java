/*
 * Touch handler for the file list in inner mode: any touch hides the shared ContentActivityGroup
 * menu bar. It returns false so the list still gets the event and scrolls or clicks as usual. Its
 * constructor arguments are ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.FileListActivity;

final class FileListTouchListener
    implements android.view.View.OnTouchListener
{

    FileListTouchListener(FileListLayout layout, FileListActivity fileListActivity)
    {
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        ContentActivityGroup.menuBar.hide();
        return false;
    }
}
