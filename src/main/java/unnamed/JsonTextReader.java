/*
 * Drains the given Reader to its end in 4096-char chunks and keeps the whole text for JsonObject
 * to parse; closing the reader is up to the caller.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads the whole JSON text of a response or cache file.
 */
public final class JsonTextReader {
	final String text;

	public JsonTextReader(Reader reader) throws IOException {
		StringBuilder sb = new StringBuilder();
		char[] buffer = new char[4096];
		int n;
		while ((n = reader.read(buffer)) != -1) {
			sb.append(buffer, 0, n);
		}
		text = sb.toString();
	}
}
