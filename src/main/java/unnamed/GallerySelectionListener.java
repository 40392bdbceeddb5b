/*
 * Handles gallery selection changes. Only a selection at position 0 leaves the activity's main
 * view touchable, and in inner mode ContentActivityGroup's shared main view follows the same rule.
 * Selecting the last loaded position starts loading the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.taltania.lingshi.client1602659.CListGalleryActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class GallerySelectionListener
        implements AdapterView.OnItemSelectedListener
{
	private GalleryLayout owner;
	
	GallerySelectionListener(GalleryLayout paramGalleryLayout,CListGalleryActivity paramCListGalleryActivity)
	{
		this.owner=paramGalleryLayout;
	}

	public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// Inner mode also locks or unlocks the shared main view, not just the activity's own.
		if (owner.activity.innerMode)
		{
			if (paramInt == 0)
			{
				ContentActivityGroup.mainView.setTouchable(true);
				owner.activity.mainview.setTouchable(true);
			}
			else
			{
				ContentActivityGroup.mainView.setTouchable(false);
				owner.activity.mainview.setTouchable(false);
			}
		}
		else if (paramInt == 0)
			owner.activity.mainview.setTouchable(true);
		else
			owner.activity.mainview.setTouchable(false);
		// The next page loads at the last loaded position. With 10 items in pageData and pageIndex
		// 2, position 19 triggers it, unless pageIndex has reached pageCount or a load is running.
		// The lists are set not to clear and pageIndex is raised before the thread starts.
		if (((owner.activity.pageData.items.size() * owner.activity.pageIndex) - 1 == paramInt) && (owner.activity.pageIndex < owner.activity.pageCount) && (!owner.activity.isLoading))
			{
				CListGalleryActivity.setClearLists(owner.activity, false);
				owner.activity.pageIndex = (1 + owner.activity.pageIndex);
				new Thread(CListGalleryActivity.getLoadTask(owner.activity)).start();
			}
	}

	@Override
	public void onNothingSelected(AdapterView parent) 
	{
	}
}
