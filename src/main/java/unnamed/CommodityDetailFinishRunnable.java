/*
 * Runs on the UI thread after a successful commodity detail load, showing the page's menu items
 * and HTML title and then clearing the loading flag.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CommodityDetailPageActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class CommodityDetailFinishRunnable implements Runnable 
{
	private CommodityDetailLoadTask task;

	CommodityDetailFinishRunnable(CommodityDetailLoadTask owner) 
	{
		this.task = owner;
	}

	public final void run()
	{
		// Outside inner mode the activity's own menu bar and title get the page; in inner mode the
		// static ones on ContentActivityGroup do.
		if (!CommodityDetailPageActivity.isInnerMode(task.activity)) 
		{
			task.activity.menuBar.setlistAdapter(task.activity, CommodityDetailPageActivity.getPage(task.activity).menuItems);
			task.activity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPage(task.activity).title));
		} 
		else 
		{
			ContentActivityGroup.menuBar.setlistAdapter(task.activity, CommodityDetailPageActivity.getPage(task.activity).menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPage(task.activity).title));
		}

		// The flag is cleared last, so a new load can start only after the UI has been updated.
		CommodityDetailPageActivity.setLoading(task.activity, false);
	}
}
