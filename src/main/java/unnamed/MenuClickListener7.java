/*
 * Menu button handler for standalone file list mode: each click toggles FileListActivity's menu
 * bar between shown and hidden.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.FileListActivity;

final class MenuClickListener7
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        layout.activity.menuBar.toggle();
    }

    private FileListLayout layout;

    MenuClickListener7(FileListLayout layout, FileListActivity fileListActivity)
    {
        this.layout = layout;
    }
}
