/*
 * Runnable posted by StartupTask when push data names a channel: with several items it opens
 * ContentActivityGroup, passing them in a new ChannelInfo under the zidinfo extra; with exactly
 * one it launches that item directly; with none it does nothing.
 */
package unnamed;

import android.content.Intent;

import com.taltania.lingshi.client1602659.ContentActivityGroup;

final class ShowGroupTask implements Runnable {
	private StartupTask owner;
	private ChannelInfo info;
	
	ShowGroupTask(StartupTask owner, ChannelInfo info) {
		this.owner = owner;
		this.info = info;
	}
	
	@Override
	public final void run() {
		if (info.items.size() > 1) {
			Intent intent = new Intent(owner.activity, ContentActivityGroup.class);
			
			ChannelInfo ChannelInfoTemp = new ChannelInfo();
			ChannelInfoTemp.items = info.items;
			intent.putExtra("zidinfo", ChannelInfoTemp);
			
			owner.activity.startActivity(intent);		            
		} else if (info.items.size() == 1) {
        	//取第一条返回
			ActionItem child = (ActionItem) info.items.get(0);
			ActionLauncher.startActionWithDefaults(owner.activity, child);
		}
	}
}
