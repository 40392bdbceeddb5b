/*
 * Background step builds a /utility/PageView URL from the server base, the page URL, the type and
 * the shared query suffix, then calls it once through NetworkHelper. No result goes to the UI: the
 * task returns null. Errors are caught and logged, so a failed report never reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Run when a web view has shown a page: tells the server of the page view, so that its visit
 * counts stay in step with what users read in the app. The answer is only logged.
 */
public final class LoadPageTask2 extends AsyncTask<Object, Void, Object> {
	private final Context context;
	private final String pageUrl;
	/** What kind of page it was; 0 for an ordinary web page. */
	private final int type;

	public LoadPageTask2(Context context, String pageUrl, int type) {
		this.context = context;
		this.pageUrl = pageUrl;
		this.type = type;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// A null pageUrl is sent as an empty URL parameter. The value is URL-encoded, so
		// characters such as & or ? in it do not split the query.
		String url = AppConfig.getServerUrl(context, "") + "/utility/PageView." + AppConfig.pageExtension
				+ "?URL=" + URLEncoder.encode(pageUrl == null ? "" : pageUrl) + "&Type=" + type
				+ AppConfig.getQuerySuffix(context);
		try {
			JsonObject answer = NetworkHelper.fetchJsonCached(context, url, 0, false, true);
			AppUtil.logDebug("AppDebug", "page view " + pageUrl + ": " + answer);
		} catch (Exception e) {
			AppUtil.logDebug("AppDebug", "page view " + pageUrl + ": " + e.getMessage());
		}
		return null;
	}
}
