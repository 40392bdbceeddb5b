/*
 * Runs one of an entry's actions when its whole row is tapped in the mixed list; an entry with a
 * null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListActivity;

final class ItemOpenClickListener implements View.OnClickListener 
{

	private MixedListAdapter adapter;
	private ListEntry mixedItem;
	
	ItemOpenClickListener(MixedListAdapter adapter, ListEntry mixedItem)
	{
		super();
		
		this.adapter = adapter;
		this.mixedItem = mixedItem;
	}
	
	public final void onClick(View v) 
	{
		ActionItem tempActionItem = null;
		if((this.mixedItem.actions != null) && (this.mixedItem.actions.size() > 0))
		{
			tempActionItem = (ActionItem) this.mixedItem.actions.get(0);
			// Falls back to the first action when none is default; flags [false, true, true]
			// choose index 1.
			for(int i = 0;i < this.mixedItem.actions.size();i++)
			{
				if(((ActionItem) this.mixedItem.actions.get(i)).isDefault)
				{
					tempActionItem = (ActionItem) this.mixedItem.actions.get(i);
					break;
				}
			}
		}
		
		if(tempActionItem != null)
		{
			CListActivity.onItemClicked(adapter.activity);
			ActionLauncher.startActionWithDefaults(adapter.activity, tempActionItem);
		}
	}	
}
