/*
 * Row click handler that launches the action tied to a WeiboItem2, using its action id and the
 * adapter's context.
 */
package unnamed;

import android.view.View;

final class ListItemClickListener2 implements View.OnClickListener{

	private PersonWeiboAdapter adapter;
	private WeiboItem2 item;
	
	ListItemClickListener2(PersonWeiboAdapter adapter, WeiboItem2 item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.launchAction(adapter.context, item.actionId);  
	}
}
