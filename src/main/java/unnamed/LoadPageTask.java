/*
 * AsyncTask that shows a cancelable spinner as soon as it is constructed, then loads an
 * ActionItemPage for the given mode in the background. When the load completes it dismisses the
 * spinner and launches the page's item. The constructor shows a dialog, so it has to run on the UI
 * thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.taltania.lingshi.client1602659.R;

public final class LoadPageTask extends AsyncTask {
	private ProgressDialog progressDialog = null;
	private Context context = null;
	private int mode;

	@Override
	protected final Object doInBackground(Object[] args) {
		return fetchResult();
	}

	@Override
	protected final void onPostExecute(Object res) {
		ActionItem result = (ActionItem) res;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// A null item from a failed load launches nothing, though the spinner is still dismissed.
		if (result != null) {
			ActionLauncher.launchAction(context, result);
		}
	}

	public LoadPageTask(Context parentContext, int mode) {
		context = parentContext;
		this.mode = mode;
		progressDialog = new ProgressDialog(parentContext);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(parentContext
				.getString(R.string.loadingstring1));
		// Cancelling only closes the spinner; the background load keeps running and still launches
		// its result.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private ActionItem fetchResult() {
		ActionItem fetchResult = null;
		try {
			ActionItemPage res = AppUtil.loadActionItem(context, false,
					mode);
			fetchResult = res.item;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fetchResult;
	}

}
