/*
 * Load-more click handler for CListFullAdapter rows. It closes the menu, clears the reload flag
 * and swaps the row's title and summary for the loading indicator, then advances the page and
 * starts the loader thread.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.R;

final class LoadMoreClickListener2 implements View.OnClickListener {
	private CListFullAdapter owner;
	
	LoadMoreClickListener2(CListFullAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		CListFullActivity.dismissMenu(owner.activity);
		// The context must be the CListFullActivity itself, because it is cast at each step.
		CListFullActivity.setReload((CListFullActivity) owner.context, false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		((CListFullActivity) owner.context).page += 1;
		new Thread(CListFullActivity.getLoader((CListFullActivity) owner.context)).start();
	}
}
