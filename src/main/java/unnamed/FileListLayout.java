/*
 * Builds the file browser screen for FileListActivity by inflating the catalog layout into itself
 * and wiring the activity's widgets. The InnerMode intent extra chooses between two setups. When
 * embedded, list touches hide ContentActivityGroup's shared menu bar. When standalone, the
 * activity's own title bar, back button and menu button are shown and hooked up. Both paths then
 * set the menu bar adapter and list the root directory.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.FileListActivity;
import com.taltania.lingshi.client1602659.R;

import java.io.File;

public final class FileListLayout extends RelativeLayout
{
    final FileListActivity activity;

    public FileListLayout(FileListActivity fileListActivity, Context context)
    {
        super(context);
        activity = fileListActivity;
        inflate(context, R.layout.catalog, this);
        // The extra defaults to false, so an intent without it gives standalone mode. The value is
        // stored on the activity and read back below.
        boolean flag = fileListActivity.getIntent().getBooleanExtra("InnerMode", false);
        FileListActivity.setInnerMode(fileListActivity, flag);
        fileListActivity.fileList = (ListView)findViewById(R.id.catalist);
        flag = FileListActivity.isInnerMode(fileListActivity);
        if(flag)
        {
            fileListActivity.fileList.setOnTouchListener(new FileListTouchListener(FileListLayout.this, fileListActivity));
            ContentActivityGroup.menuBar.setlistAdapter(fileListActivity, null);
        } else
        {
            // initView has to run first, because it provides leftLayout, titlebar and the buttons
            // used below.
            fileListActivity.initView();
            fileListActivity.leftLayout.setVisibility(View.VISIBLE);
            fileListActivity.titlebar.setVisibility(View.VISIBLE);
            fileListActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
            fileListActivity.btn_left.setOnClickListener(new BackClickListener7(FileListLayout.this, fileListActivity));
            fileListActivity.btn_menu.setOnClickListener(new MenuClickListener7(FileListLayout.this, fileListActivity));
            fileListActivity.titlebar.setOnTouchListener(new MenuTouchListener3(FileListLayout.this, fileListActivity));
            fileListActivity.fileList.setOnTouchListener(new ListTouchListener2(FileListLayout.this, fileListActivity));
        }
        // Runs in both modes, after the inner-mode branch may already have set the adapter on
        // ContentActivityGroup.menuBar.
        fileListActivity.menuBar.setlistAdapter(fileListActivity, null);
        String s = "/";
        File file = new File("/");
        // listFiles returns null if the root cannot be read, and that null is passed to showFiles
        // as it is.
        File afile[] = file.listFiles();
        FileListActivity.showFiles(fileListActivity, s, afile);
    }
}
