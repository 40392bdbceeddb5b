package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

/**
 * Opens the chosen label item, then reloads the list (a label of CListAdapter). As the listener of
 * the chooser dialog that a failed page status opens, it runs the page's actions, which come
 * first, then one page-turn entry, then cancel.
 */
public final class ItemClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private CListAdapter adapter;
	private ActionItem item;
    private CListActivity activity;
    private PageResult listData;
    private CharSequence[] items;

	ItemClickListener(CListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

    public ItemClickListener(CListActivity activity, PageResult listData, CharSequence[] items)
    {
        this.activity = activity;
        this.listData = listData;
        this.items = items;
    }

	@Override
	public final void onClick(View v) {
		// Store the chosen item first; launchItem receives only the activity and context.
		this.adapter.activity.actionItem = this.item;
		
		CListActivity.launchItem(adapter.activity, adapter.context);
		
		CListActivity.reload(this.adapter.activity);
	}
    
    public final void onClick(DialogInterface dialog, int which)
    {
        // Indexes below actions.size() map one-to-one onto actions. The next index loads another
        // page unless isLastPage is set, and anything else is treated as cancel.
        if (which < this.listData.actions.size())
        {
            ActionLauncher.startActionWithDefaults(activity, (ActionItem) this.listData.actions.get(which));
        }
        else
        {
            // 换页
            if (which == this.listData.actions.size() && !this.listData.isLastPage)
            {
                new Thread(CListActivity.getLoadTask(activity)).start();
            }
            // 取消
            else
            {
            }
        }
    }
}
