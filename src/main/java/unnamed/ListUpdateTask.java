/*
 * Runs on the activity's handler after a successful page load and merges the page into
 * CListActivity's two lists. Non-empty result items go to the entries list, shown by
 * MixedListAdapter; only when items is empty are baseEntries added to the items list, shown by
 * ItemListAdapter. A refresh clears both lists first; otherwise the trailing "see more" marker
 * from the previous page is dropped, and a new one is appended when more pages remain. The menu
 * and title are updated last, and loading is cleared at the end.
 */
package unnamed;

import android.text.Html;

import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.R;

import java.util.Iterator;

final class ListUpdateTask implements Runnable {
	@Override
	public final void run() {
		/*
		 * 更新/再次加载列表
		 */

		if (CListActivity.isRefreshing(task.activity)) {
			// Clearing both lists makes the new page replace the old rows instead of being
			// appended to them.
			CListActivity.getEntries(task.activity).clear();
			CListActivity.getItems(task.activity).clear();
		} else {
			// The last element is removed only when it is the marker, so at most one marker stays,
			// always at the end.
			if (CListActivity.getEntries(task.activity).size() > 0) {
				Object latestItem = CListActivity
						.getEntries(task.activity).get(
								CListActivity
										.getEntries(task.activity).size() - 1);
				if (latestItem instanceof SeeMoreItem) {
					CListActivity.getEntries(
							task.activity).remove(
							CListActivity
									.getEntries(
											task.activity)
									.size() - 1); // 把上一页允许查看更多提示消息去掉。
				}
			}

			if (CListActivity.getItems(task.activity).size() > 0) {
				Object latestItem = CListActivity
						.getItems(task.activity).get(
								CListActivity
										.getItems(task.activity).size() - 1);
				if (latestItem instanceof HeaderRow) {
					CListActivity.getItems(
							task.activity).remove(
							CListActivity
									.getItems(
											task.activity)
									.size() - 1); // 把上一页允许查看更多提示消息去掉。
				}
			}
		}

		// With both lists empty, as on a first load or a refresh, setupMenu builds the menu;
		// otherwise refreshMenu updates the existing one.
		if (CListActivity.getEntries(task.activity).size() <= 0
				&& CListActivity.getItems(task.activity).size() <= 0) {
			task.activity
					.setupMenu(task.activity.listResult.actions);
		} else {
			CListActivity.refreshMenu(task.activity,
					task.activity.listResult.actions);
		}

		if (task.activity.listResult.items.size() > 0) {
			for (Iterator itS1 = task.activity.listResult.items
					.iterator(); itS1.hasNext();) {
				ListEntry value = (ListEntry)itS1.next();
				CListActivity.getEntries(task.activity).add(value);
			}

			// 放上一个“更多”提示
			if (task.activity.listResult.paging.total > task.activity.page) {
				CListActivity.getEntries(task.activity).add(
						new SeeMoreItem(task.activity
								.getString(R.string.seemore)));
			}

			// 更新列表
			// 小于等于一的情况属于重新加载情况，应当直接重新设置一个新列表
			if (task.activity.page > 1 && task.activity.listView.getAdapter() instanceof MixedListAdapter) {
				try {
					MixedListAdapter adapter = ((MixedListAdapter) task.activity.listView
							.getAdapter());
					adapter.items = CListActivity.getEntries(task.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e2) {
				}
			} else {
				MixedListAdapter adapter = new MixedListAdapter(task.activity, task.activity);
				task.activity.listView
						.setAdapter(adapter);

				adapter.notifyDataSetChanged();
			}

		} else if (task.activity.listResult.baseEntries.size() > 0) {
			for (Iterator itS = task.activity.listResult.baseEntries
					.iterator(); itS.hasNext();) {
				BaseEntry value0 = (BaseEntry) itS.next();
				CListActivity.getItems(task.activity).add(value0);
			}

			// The marker in this list is a HeaderRow, which is what the removal above looks for.
			if (task.activity.listResult.paging.total > task.activity.page) {
				CListActivity.getItems(task.activity).add(new HeaderRow(task.activity
						.getString(R.string.seemore)));
			}

			if (task.activity.page > 1 && task.activity.listView.getAdapter() instanceof ItemListAdapter) {
				try {
					ItemListAdapter adapter = ((ItemListAdapter) task.activity.listView
							.getAdapter());
					adapter.items = CListActivity.getItems(task.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e2) {
				}
			} else {
				ItemListAdapter adapter = new ItemListAdapter(task.activity, task.activity);
				task.activity.listView.setAdapter(adapter);
			}
		}

		// An embedded list writes to the group's shared menuBar and titleText, and a standalone
		// one writes to its own.
		if (!CListActivity.isEmbedded(task.activity)) {
			task.activity.menuBar
					.setlistAdapter(task.activity, task.activity.listResult.actions);
			task.activity.titleText.setText(Html
					.fromHtml(task.activity.listResult.title));
		} else {
			ContentActivityGroup.menuBar
					.setlistAdapter(task.activity,
							task.activity.listResult.actions);
			ContentActivityGroup.titleText.setText(Html
					.fromHtml(task.activity.listResult.title));
		}

		/* 加载完毕。 */
		task.activity.loading = false;

	}

	ListUpdateTask(CListLoadTask task) {
		this.task = task;
	}

	private CListLoadTask task;
}
