/*
 * Launches the action of a tapped gallery entry. The tapped position indexes the activity's list
 * items, and the entry's action marked isDefault wins, otherwise its first action is used. The
 * activity's state is cleared through clearState before ActionLauncher starts the action. An entry
 * without actions does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.taltania.lingshi.client1602659.CListGalleryActivity;

final class GalleryItemClickListener2
  implements AdapterView.OnItemClickListener
{
	private GalleryLayout owner;
	
	 GalleryItemClickListener2(GalleryLayout paramGalleryLayout,CListGalleryActivity paramCListGalleryActivity)
   {
	    this.owner=paramGalleryLayout;
   }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
	  
	    // Positions at or past the list size are ignored, which keeps get inside the list.
	    if ((CListGalleryActivity.getListItems(this.owner.activity).size() > 0) && (CListGalleryActivity.getListItems(this.owner.activity).size() > paramInt ))
	  {
	      ListEntry entry = (ListEntry)CListGalleryActivity.getListItems(this.owner.activity).get(paramInt);
	  	    //设定要响应的Action
	  	    if ((entry.actions != null) && (entry.actions.size() > 0))
	  	    {
	  	      ActionItem acitem = (ActionItem)entry.actions.get(0);
	  	      // Example: actions [A, B with isDefault] picks B, and [A, B] with no default keeps
	  	      // A.
	  	      for (int i1 = 0; i1 < entry.actions.size(); i1++)
	  	      {
	  	        if (!((ActionItem)entry.actions.get(i1)).isDefault)
	  	          continue;
	  	        acitem = (ActionItem)entry.actions.get(i1);
	  	        break;
	  	      }
	  	      if (acitem != null)
	  	      {
	  	    	CListGalleryActivity.clearState(this.owner.activity);
		  	    ActionLauncher.startActionWithDefaults(this.owner.activity, acitem);
	  	      }
	  	    }
	  
	  }
  }
}
