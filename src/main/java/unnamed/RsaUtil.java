/*
 * decode turns Base64 text into raw bytes using the standard alphabet (Base64.DEFAULT).
 */
package unnamed;

import android.util.Base64;

/**
 * Keys and signatures travel as Base64 text.
 */
public final class RsaUtil {
	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
