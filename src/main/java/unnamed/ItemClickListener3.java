/*
 * Opens a list entry. An entry with several items starts a ContentActivityGroup screen carrying
 * the entry as the "zidinfo" extra, and an entry with one item launches that action directly.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.ZIDManage;

final class ItemClickListener3 implements View.OnClickListener{
	private ZidListAdapter adapter;
	private ChannelInfo item;
	ItemClickListener3(ZidListAdapter listAdapter, ChannelInfo zidInfo)
	{
		adapter = listAdapter;
		item = zidInfo;
	}

	public final void onClick(View v) {
		if(item.items.size() > 1)
		{
			Intent intent = new Intent(v.getContext(), ContentActivityGroup.class);

			intent.putExtra("zidinfo", item);

			((ZIDManage) adapter.context).startActivity(intent);

		} else {

			// An entry with no items does nothing on click.
			if(item.items.size() == 1)
				ActionLauncher.launchAction(((ZIDManage) adapter.context), (ActionItem) item.items.get(0));
		}
	}
}
