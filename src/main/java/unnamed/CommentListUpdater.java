/*
 * Runs on the handler after CommentLoadTask has fetched the next page of the active list, and adds
 * that page's items to the comment adapter (list type 1) or the forward adapter (list type 2). It
 * removes the adapter's last entry, appends the new items, then re-adds a see-more entry and
 * advances the stored page counter when the page reports more. After the switch it dismisses the
 * progress dialog, whether or not any items were appended.
 */
package unnamed;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

import java.util.ArrayList;

final class CommentListUpdater implements Runnable {
	private CommentLoadTask owner;

	CommentListUpdater(CommentLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (WeiboDetailPageActivity.getListType(owner.activity)) {
		case 1:
			// An empty page leaves the adapter as it is, so the existing see-more entry stays in
			// place.
			if (WeiboDetailPageActivity.getListPage(owner.activity).body.list.items.size() > 0) {
				try {
					// drop the trailing "see more" entry before appending
					WeiboDetailPageActivity.getCommentAdapter(owner.activity).items
							.remove(WeiboDetailPageActivity.getCommentAdapter(owner.activity)
									.getCount() - 1);
					for (WeiboItem item : (ArrayList<WeiboItem>) WeiboDetailPageActivity
							.getListPage(owner.activity).body.list.items) {
						WeiboDetailPageActivity.getCommentAdapter(owner.activity).items.add(item);
					}
					if (WeiboDetailPageActivity.getListPage(owner.activity).body.list.more != null) {
						WeiboDetailPageActivity.getCommentAdapter(owner.activity).items
								.add(new SeeMoreItem2(owner.activity
										.getString(R.string.seemore)));
						// The next page number is the loaded page plus one, so after page 2 has
						// loaded the next request asks for page 3.
						WeiboDetailPageActivity
								.setCommentPage(
										owner.activity,
										1 + WeiboDetailPageActivity.getListPage(
												owner.activity).paging.page);
					}
					// Without this notify the ListView keeps drawing its old item count.
					WeiboDetailPageActivity.getCommentAdapter(owner.activity)
							.notifyDataSetChanged();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			break;
		case 2:
			// Same steps as case 1, applied to the forward adapter and the forward page counter.
			if (WeiboDetailPageActivity.getListPage(owner.activity).body.list.items.size() > 0) {
				try {
					WeiboDetailPageActivity.getForwardAdapter(owner.activity).items
							.remove(WeiboDetailPageActivity.getForwardAdapter(owner.activity)
									.getCount() - 1);
					for (WeiboItem item : (ArrayList<WeiboItem>) WeiboDetailPageActivity
							.getListPage(owner.activity).body.list.items) {
						WeiboDetailPageActivity.getForwardAdapter(owner.activity).items.add(item);
					}
					if (WeiboDetailPageActivity.getListPage(owner.activity).body.list.more != null) {
						WeiboDetailPageActivity.getForwardAdapter(owner.activity).items
								.add(new SeeMoreItem2(owner.activity.getString(
										R.string.seemore)));
						WeiboDetailPageActivity
								.setForwardPage(
										owner.activity,
										1 + WeiboDetailPageActivity.getListPage(
												owner.activity).paging.page);
					}
					WeiboDetailPageActivity.getForwardAdapter(owner.activity)
							.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		WeiboDetailPageActivity.getProgressDialog(owner.activity).dismiss();
	}
}
