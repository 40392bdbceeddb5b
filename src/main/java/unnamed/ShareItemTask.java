/*
 * Fetches an action item from the server by id on a background thread and starts it. The
 * constructor shows a spinner on the calling thread. doInBackground requests the share lookup
 * page. onPostExecute dismisses the spinner and starts the item with default parameters when one
 * came back.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.taltania.lingshi.client1602659.R;

final class ShareItemTask extends AsyncTask {

	private ProgressDialog progressDialog = null;
	private Activity activity = null;

	/**
	 * params[0] is the item id, passed in as a Long.
	 */
	protected final Object doInBackground(Object...params) {
		return fetchShareItem(params);
	}

	protected final void onPostExecute(Object result) {
		ActionItem actionItem = (ActionItem) result;

		// The spinner is dismissed whether or not an item was found.
		progressDialog.dismiss();

		if (actionItem != null) {
			ActionLauncher.startActionWithDefaults(activity, actionItem);
		}
	}

	public ShareItemTask(Activity activity) {
		this.activity = activity;

		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.activity
				.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private ActionItem fetchShareItem(Object[] params) {
		ActionItem result = null;

		try {
			String itemId = params[0].toString();
			// The lookup URL uses the default server (empty host), e.g.
			// ".../content/Share2ActionItem.<ext>?AIID=42" plus the query suffix. The last three
			// arguments are passed to fetchJsonCached as 0, true and false.
			ActionItemPage response = new ActionItemPage(
					NetworkHelper.fetchJsonCached(
							activity,
							AppConfig.getServerUrl(activity, "")
									+ "/content/Share2ActionItem."
									+ AppConfig.pageExtension + "?AIID=" + itemId
									+ AppConfig.getQuerySuffix(activity),
							0, true, false));

			// Any failure leaves result null, so onPostExecute starts nothing.
			result = response.item;
		} catch (Exception e) {

		}

		return result;
	}
}
