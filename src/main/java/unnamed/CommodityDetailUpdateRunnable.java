/*
 * Reapplies the current page's menu items and HTML title to the visible menu bar and title: the
 * activity's own, or ContentActivityGroup's static ones in inner mode.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

public final class CommodityDetailUpdateRunnable implements Runnable 
{
	private CommodityDetailPageActivity activity;

	public CommodityDetailUpdateRunnable(CommodityDetailPageActivity activity) 
	{
		this.activity = activity;
	}

	public final void run()
	{
		// Before any page has loaded there is nothing to show, so the run does nothing.
		if(CommodityDetailPageActivity.getPage(activity) != null)
		{
			if (!CommodityDetailPageActivity.isInnerMode(activity)) 
			{
				activity.menuBar.setlistAdapter(activity, CommodityDetailPageActivity.getPage(activity).menuItems);
				activity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPage(activity).title));
			} 
			else 
			{
				ContentActivityGroup.menuBar.setlistAdapter(activity, CommodityDetailPageActivity.getPage(activity).menuItems);
				ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPage(activity).title));
			}
		}
	}
}
