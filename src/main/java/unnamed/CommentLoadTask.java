/*
 * Background runnable that fetches the next page of the comment or forward list with
 * AppUtil.loadTextList and stores it as the activity's list page. The request uses the stored
 * more-action and the page counter that matches the list type. It then posts CommentApplyRunnable
 * with the failing result, or CommentListUpdater to append the items, so all view changes happen
 * on the handler's thread.
 */
package unnamed;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

public final class CommentLoadTask implements Runnable {

	final WeiboDetailPageActivity activity;

	public CommentLoadTask(WeiboDetailPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			switch (WeiboDetailPageActivity.getListType(activity)) {
			case 1:
				WeiboDetailPageActivity.setListPage(activity, AppUtil.loadTextList(
						activity,
						WeiboDetailPageActivity.getMoreAction(activity),
						WeiboDetailPageActivity.getCommentPage(activity), false));
				break;
			case 2:
				WeiboDetailPageActivity.setListPage(activity, AppUtil.loadTextList(
						activity,
						WeiboDetailPageActivity.getMoreAction(activity),
						WeiboDetailPageActivity.getForwardPage(activity), false));
				break;
			}
			// An unknown list type skips the load, so this check reads whichever list page was
			// stored before.
			if (!WeiboDetailPageActivity.getListPage(activity).result.success) {
				PageResult result = WeiboDetailPageActivity.getListPage(activity).result;
				WeiboDetailPageActivity.getHandler(activity).post(
						new CommentApplyRunnable(this, result));
			} else {
				WeiboDetailPageActivity.getHandler(activity).post(
						new CommentListUpdater(this));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
