/*
 * Shows a failed load status on the full list. It passes the status to applyResult, then replaces
 * the list adapter with a one-row MapListAdapter whose loadingtext view shows the message.
 */
package unnamed;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowTextRunnable implements Runnable {
	private LoadTask<CListFullActivity> task;
	private PageResult status;
	private String message;

	ShowTextRunnable(LoadTask loadTask, PageResult status, String message) {
		this.task = loadTask;
		this.status = status;
		this.message = message;
	}

	@Override
	public final void run() {
		
		this.task.activity.applyResult(this.task.activity, this.status);
		
		ArrayList list = new ArrayList();
		
		HashMap map = new HashMap();
		// The key "text" must match the from-array below for the message to bind to loadingtext.
		map.put("text", message);
		list.add(map);
		MapListAdapter adapter = new MapListAdapter(this.task.activity,
				list, R.layout.listresultitem, new String[] { "text" },
				new int[] { R.id.loadingtext });
		this.task.activity.listView.setAdapter(adapter);
	}
}
