/*
 * Load-more handler that FullListAdapter attaches to a HeaderItem row. It closes the menu, clears
 * the reload flag and shows the row's loading indicator, then advances the page by one and runs
 * the activity's loader on a new thread.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.R;

final class LoadMoreItemClickListener implements View.OnClickListener {
	private FullListAdapter owner;
	
	LoadMoreItemClickListener(FullListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		CListFullActivity.dismissMenu(owner.activity);
		CListFullActivity.setReload((CListFullActivity) owner.context, false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		owner.activity.page++;
		new Thread(CListFullActivity.getLoader(owner.activity)).start();
	}
}
