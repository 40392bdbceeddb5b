package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.FileListActivity;

/**
 * Menu button in normal mode. It opens or closes the activity's menu bar.
 */
final class MenuClickListener7
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        activity.activity.menuBar.toggle();
    }

    private FileListLayout activity;

    MenuClickListener7(FileListLayout layout, FileListActivity fileListActivity)
    {
        activity = layout;
    }
}
