/*
 * Posted when a load result reports failure. It passes the result to showResultError and replaces
 * the list's adapter with a MapListAdapter showing one row with the message.
 */
package unnamed;

import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadingMessageTask implements Runnable {

	@Override
	public final void run() {
		task.activity.showResultError(
				task.activity,
				result);
		// A single map under the key "text" matches the from-array, so the message is bound into
		// loadingtext.
		ArrayList listData = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", message);
		listData.add(map);
		MapListAdapter listadapter = new MapListAdapter(
				task.activity,
				listData, R.layout.listresultitem,
				new String[] { "text" }, new int[] { R.id.loadingtext });
		task.activity.listView.setAdapter(listadapter);
	}

	LoadingMessageTask(CListLoadTask task, PageResult pr, String message) {
		this.task = task;
		result = pr;
		this.message = message;
	}

	private CListLoadTask task;
	private PageResult result;
	private String message;
}
