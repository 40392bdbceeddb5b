/*
 * Shows a picture in an ImageView by URL, with one in-memory map shared by every instance as the
 * first place to look. loadImage runs on the UI thread: it tags the view with the URL and shows a
 * cached picture at once. Otherwise it shows the placeholder and starts a thread that fetches
 * through NetworkHelper, scales, stores the result in the map and posts it back to the main
 * looper. The view's tag ties a download to the view that still wants it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Shows a picture from a URL in an ImageView: the placeholder at once, then the picture when its
 * download ends. Pictures are kept in memory by URL, so each is fetched once.
 */
public final class ImageLoader {
	/**
	 * Static and locked on itself, because download threads write it while the UI thread reads it;
	 * nothing here ever removes an entry.
	 */
	private static final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * width and height, when positive, scale the picture. format and flag name the file type and
	 * handling that some callers ask for; pictures are shown as decoded, whatever they say.
	 */
	public void loadImage(final Context context, final String url, final ImageView view,
			Bitmap placeholder, final int width, final int height, String format, int flag) {
		// Set before anything else, so a later call for the same view replaces the tag and earlier
		// downloads no longer match it.
		view.setTag(url);
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap;
				try {
					bitmap = NetworkHelper.fetchBitmap(context, url);
				} catch (Exception e) {
					AppUtil.logDebug("AppDebug", "image " + url + ": " + e.getMessage());
					// A failed fetch leaves the placeholder in place and caches nothing, so the
					// next call for this URL tries again.
					return;
				}
				if (bitmap == null)
					return;
				// Both sizes must be positive, so width 0 with height 120 keeps the decoded size.
				// The scaled copy is what gets cached, so later hits for this URL come back at
				// this size, whatever size they ask for.
				if (width > 0 && height > 0)
					bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				synchronized (cache) {
					cache.put(url, bitmap);
				}
				final Bitmap shown = bitmap;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A recycled row may show another URL by now.
						if (url.equals(view.getTag()))
							view.setImageBitmap(shown);
					}
				});
			}
		}.start();
	}
}
