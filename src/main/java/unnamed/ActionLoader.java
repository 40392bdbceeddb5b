/*
 * Runs a type 4 action against the server on its own thread. With no upload files it requests the
 * result page by URL, posting the item's postData. With files it posts the query as a multipart
 * form. It then dismisses the spinner and posts a runnable to ActionLauncher's handler: a chooser
 * for several returned items, a direct start for one, or the status for none. Any failure posts an
 * error dialog instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ActionLoader extends Thread {
	final ActionItem item;
	final Activity activity;
	private ProgressDialog progressDialog;
	private String extra;

	private UploadFile[] params;

	ActionLoader(UploadFile[] params, Activity activity, ActionItem theItem, String extra, ProgressDialog progressDialog) {
		this.params = params;
		this.activity = activity;
		this.item = theItem;
		this.extra = extra;
		this.progressDialog = progressDialog;
	}

	public final void run() {
		try {
			ActionResult result = null;

			if (params == null) {
				String param = this.item.extraParams + this.extra;
				// For example, ActionID 5 and ZID 2 give
				// ".../action/Result.<ext>?ActionID=5&ZID=2". The query suffix, SourceID and the
				// item and extra parameters follow in that order.
				String url = AppConfig.getServerUrl(activity, item.serverHost)
						+ "/action/Result." + AppConfig.pageExtension + "?ActionID=" + this.item.actionId + "&ZID=" + this.item.zoneId
						+ AppConfig.getQuerySuffix(activity);
				if (this.item.sourceId != null) {
					url = url + "&SourceID=" + this.item.sourceId;
				}
				String fullUrl = param != null ? url + param : url;
				result = new ActionResult(NetworkHelper.requestJson(
						activity, fullUrl, this.item.postData, 0, true));
			} else {
				String param = this.item.extraParams + this.extra;
				String url = AppConfig.getServerUrl(activity, item.serverHost)
						+ "/action/Result." + AppConfig.pageExtension;
				// the query goes into the posted form instead of the URL
				String query = "ActionID=" + this.item.actionId + "&ZID=" + this.item.zoneId
						+ AppConfig.getQuerySuffix(activity);
				if (this.item.sourceId != null) {
					query = query + "&SourceID=" + this.item.sourceId;
				}
				String fullQuery = param != null ? query + param : query;
				result = new ActionResult(NetworkHelper.uploadMultipart(
						activity, url, fullQuery, params));
			}
			// The spinner is dismissed before any result UI is posted, so it never sits over the
			// chooser or dialog.
			progressDialog.dismiss();
			
			// The branch depends only on the count of returned items. With zero, the status
			// message or its follow-up action is shown instead.
			if (result.items.size() > 1) {
				ActionLauncher.handler.post(new MultiResultRunnable(this, result));
			} else if (result.items.size() == 1) {
				ActionLauncher.handler.post(new SingleResultRunnable(this, result.items.get(0)));
			} else {
				ActionLauncher.handler.post(new ResultDisplayRunnable(this, result));
			}
		} catch (Exception e) {
			// Network, parse or null-result failures all land here, and the exception's message is
			// shown on the handler's thread.
			progressDialog.dismiss();
			ActionLauncher.handler.post(new ErrorDialogRunnable(this, e));
		}
		progressDialog.dismiss();
	}
}
