package unnamed;

import android.content.DialogInterface;

import com.taltania.lingshi.client1602659.CListActivity;

/**
 * Listener for the chooser dialog. The page's actions come first, then one page-turn entry, then
 * cancel.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener
{
    private CListActivity activity;
    private PageResult listData;
    private CharSequence[] items;
    
    public ItemClickListener(CListActivity activityV, PageResult listDataV, CharSequence[] itemsV)
    {
        this.activity = activityV;
        this.listData = listDataV;
        this.items = itemsV;
    }
    
    public final void onClick(DialogInterface dialog, int which)
    {
        // Indexes below actions.size() map one-to-one onto actions. The next index loads another
        // page unless lastPage is set, and anything else is treated as cancel.
        if (which < this.listData.actions.size())
        {
            ActionLauncher.startActionWithDefaults(activity, (ActionItem) this.listData.actions.get(which));
        }
        else
        {
            // 换页
            if (which == this.listData.actions.size() && !this.listData.lastPage)
            {
                new Thread(CListActivity.getLoadTask(activity)).start();
            }
            // 取消
            else
            {
                CharSequence[] cancelledItems = this.items;
            }
        }
    }
}
