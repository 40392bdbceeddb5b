/*
 * Clicking the "see more" row swaps its title and summary for a loading indicator. It then
 * advances the manager's page number and runs the manager's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.ZIDManage;

final class RefreshClickListener3 implements View.OnClickListener {
	private ZidListAdapter adapter;
	RefreshClickListener3(ZidListAdapter listAdapter)
	{
		adapter = listAdapter;
	}

	public final void onClick(View v) {
		
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);

		((ZIDManage) adapter.context).page++;
		new Thread(ZIDManage.getLoadRunnable(
				(ZIDManage) adapter.context)).start();
	}
}
