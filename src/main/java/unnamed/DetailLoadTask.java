/*
 * Background runnable that loads the detail page for the activity's source, guarded by the
 * activity's loading flag so that overlapping runs return at once. On success it binds the item
 * content and posts DetailTitleUpdater, which clears the flag. On a failed status it posts
 * DetailApplyRunnable with that status. On an exception it clears the flag, dismisses the progress
 * dialog and posts LoadErrorDialog2, whose retry button runs the load again.
 */
package unnamed;

import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

public final class DetailLoadTask implements Runnable {
	final WeiboDetailPageActivity activity;

	public DetailLoadTask(WeiboDetailPageActivity a) {
		activity = a;
	}

	@Override
	public final void run() {
		// skip when a load is already running
		if (!WeiboDetailPageActivity.isLoading(activity)) {
			// The flag is set before the network work, so a second thread started in the meantime
			// sees it and returns.
			WeiboDetailPageActivity.setLoading(activity, true);
			AppUtil.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageActivity.setPage(activity, AppUtil
						.buildDefaultContentPage(activity,
								WeiboDetailPageActivity.getSource(activity).zoneId,
								WeiboDetailPageActivity.getSource(activity).actionId, "",
								WeiboDetailPageActivity.getSource(activity).extraParams, 1, 0,
								"", "", 200, WeiboDetailPageActivity
										.getSource(activity), true));
				AppUtil.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!WeiboDetailPageActivity.getPage(activity).status.success) {
					PageResult result = WeiboDetailPageActivity.getPage(activity).status;
					WeiboDetailPageActivity.getHandler(activity).post(
							new DetailApplyRunnable(this, result));
				} else {
					WeiboDetailPageActivity.bindContent(activity, activity,
							WeiboDetailPageActivity.getPage(activity).body.weibo);
					WeiboDetailPageActivity.getHandler(activity).post(
							new DetailTitleUpdater(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Resetting the flag here lets the retry from LoadErrorDialog2 pass the guard
				// above.
				WeiboDetailPageActivity.setLoading(activity, false);
				WeiboDetailPageActivity.getProgressDialog(activity).dismiss();
				WeiboDetailPageActivity.getHandler(activity).post(
						new LoadErrorDialog2(this, e));
			}

		}
	}
}
