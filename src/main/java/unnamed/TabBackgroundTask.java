/*
 * The fetch runs in doInBackground and the background is set in onPostExecute, which runs on the
 * main thread. A failed fetch returns null and leaves the view's background as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Puts a picture behind a view: a page's background picture, or a tab bar's that the app does not
 * bundle. A URL is fetched as it is; a bare name ("tab_3") is asked of the server's picture script.
 */
public final class TabBackgroundTask extends AsyncTask<Object, Void, Bitmap> {
	private final Context context;
	private final View view;
	private final String picture;

	public TabBackgroundTask(Context context, View view, String picture) {
		this.context = context;
		this.view = view;
		this.picture = picture;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		// Any picture starting with "http", https included, is used as it is. Other names go
		// through AppUtil.getLimitedImageUrl with 0, 0 as the size arguments.
		String url = picture.startsWith("http") ? picture : AppUtil.getLimitedImageUrl(context, picture, 0, 0);
		try {
			return NetworkHelper.fetchBitmap(context, url);
		} catch (Exception e) {
			AppUtil.logDebug("AppDebug", "background " + url + ": " + e.getMessage());
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
	}
}
