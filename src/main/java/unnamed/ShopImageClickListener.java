/*
 * Launches an image-text entry's action when its image is tapped. The entry's first action marked
 * isDefault is chosen, otherwise its first action. onActionStart runs on the activity just before
 * ActionLauncher starts the action. A null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;

final class ShopImageClickListener
  implements View.OnClickListener
{
  private ListEntry item;
  private ShopGridAdapter adapter;

  ShopImageClickListener(ShopGridAdapter paramShopGridAdapter, ListEntry paramListEntry)
  {
	  adapter = paramShopGridAdapter;
	  this.item = paramListEntry;
  }

  public final void onClick(View paramView)
  {
	  
    if ((this.item.actions != null) && (this.item.actions.size() > 0))
    {
      ActionItem localActionItem = (ActionItem)this.item.actions.get(0);
      // Example: [A, B with isDefault] picks B, and [A, B] with no default keeps A.
      for (int i = 0; i < this.item.actions.size(); i++)
        if (((ActionItem)this.item.actions.get(i)).isDefault)
        {
          localActionItem = (ActionItem)this.item.actions.get(i);
          break;
        }
      if (localActionItem != null) {
    	  CListGridImgTxtActivity.onActionStart(this.adapter.activity);
        ActionLauncher.startActionWithDefaults(this.adapter.activity, localActionItem);
      }
    }
  }
}
