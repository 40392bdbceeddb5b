/*
 * Stateless static helpers that read the context's resources and display metrics. It also holds
 * two string functions that name cache and download files.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.security.MessageDigest;

/**
 * Screen sizes, resource look-up by name, and the hashes used to name cache files.
 */
public final class DensityUtil {
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds to nearest for positive values: 10 dip at density
		// 1.5 gives 15.5, cast to 15, while 3 dip gives 5.0, so 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	/** The width in pixels that the server scales pictures to: the screen's width. */
	public static int getPicWidth(Context context) {
		return getScreenWidth(context);
	}

	/** The id of a bundled drawable, 0 when the app has none by that name. */
	public static int getDrawableId(Context context, String name) {
		// getIdentifier looks the name up at run time in the app's own package.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** The MD5 of a URL in hex, used to name its cache file. */
	public static String urlHash(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			// On any failure the name falls back to the decimal String.hashCode, which may be
			// negative.
			return String.valueOf(url.hashCode());
		}
	}

	/** The last part of a URL's path, with no query: the name to save a download under. */
	public static String getFileName(String url) {
		String path = url.indexOf('?') >= 0 ? url.substring(0, url.indexOf('?')) : url;
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
