/*
 * Back button handler for the file list title bar: a click finishes the activity held by the
 * owning FileListLayout.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.FileListActivity;

final class BackClickListener7
    implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        layout.activity.finish();
    }

    private FileListLayout layout;

    /**
     * The FileListActivity argument is not stored; the activity is reached through the layout.
     */
    BackClickListener7(FileListLayout layout, FileListActivity fileListActivity)
    {
        this.layout = layout;
    }
}
