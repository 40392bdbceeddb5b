/*
 * Opens the system share sheet with a subject and a text of at most about 140 characters. The
 * background step stores params[1] as the subject and returns params[0] as the link, or "" on
 * failure. onPostExecute dismisses the spinner, then builds the text: subject, separator, link.
 * The subject is cut short when the text would pass 140.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.taltania.lingshi.client1602659.R;

final class ShareTextTask extends AsyncTask {
	private ProgressDialog progressDialog = null;
	private Activity activity = null;
	private String subject = "";

	protected final Object doInBackground(Object...params) {
		return fetchShareText(params);
	}

	protected final void onPostExecute(Object result) {
		String url = (String) result;

		progressDialog.dismiss();

		// An empty link means the background step failed, and nothing is shared.
		if (!url.equals("")) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent
					.putExtra(Intent.EXTRA_SUBJECT, activity
							.getString(R.string.shareprefix)
							+ subject);
			
			// the shared text is limited to 140 characters
			int maxLen = Math.max(0, 140 - (activity.getString(R.string.shareseperator) + url).length());
			intent.putExtra(
					Intent.EXTRA_TEXT,
					(maxLen < subject.length()) ? subject.substring(0, maxLen) + activity.getString(R.string.shareseperator) + url : subject + activity.getString(R.string.shareseperator) + url);
			activity.startActivity(Intent.createChooser(intent, activity
					.getString(R.string.sharefrom)));
		}
	}

	public ShareTextTask(Activity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.activity.getString(R.string.shortingurl));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private String fetchShareText(Object[] params) {
		String result = "";

		try {
			// subject is written on the background thread and read in onPostExecute; on failure it
			// stays "".
			subject = params[1].toString();
			
			String url = params[0].toString();
			// The link is returned as given; nothing else is done to it here.
			result = url;
		} catch (Exception e) {

		}
		return result;
	}
}
