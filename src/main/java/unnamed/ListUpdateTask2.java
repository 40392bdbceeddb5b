package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

/**
 * Copies listResult's title and menu items into the title bar. Embedded activities write to the
 * shared ContentActivityGroup bar instead of their own.
 */
public final class ListUpdateTask2 implements Runnable
{
    private CListActivity activity;
    
    public ListUpdateTask2(CListActivity activity)
    {
        this.activity = activity;
    }
    
    public final void run()
    {
        // Does nothing until listResult has been loaded.
        if (this.activity.listResult != null)
        {	
            if (!CListActivity.isEmbedded(this.activity))
            {
                // 更新标题
                this.activity.menuBar.setlistAdapter(this.activity, this.activity.listResult.actions);
                this.activity.titleText.setText(Html.fromHtml(this.activity.listResult.title));
            }
            else
            {
                // 更新标题
                ContentActivityGroup.menuBar.setlistAdapter(this.activity, this.activity.listResult.actions);
                ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.listResult.title));
            }
        }
    }
}
