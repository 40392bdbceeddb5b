/*
 * Static helpers for content-screen tests that change the server's shared data map or add route
 * handlers. A handler returning null lets the usual answer through.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** ContentScreensTest's hold on the server: the start's mode, and what the app sent to a path. */
public final class ContentScreensData {
	private ContentScreensData() {
	}

	/** /content/ZIDList answers with this ModeInfo from now on, the options named set. */
	public static void setMode(ContentServer s, int type, String url, String... options) {
		Map<String, Object> mode = new LinkedHashMap<>();
		// Stored as long, the type JSON numbers parse to. Each option name becomes a true flag.
		mode.put("type", (long) type);
		mode.put("url", url);
		for (String o : options)
			mode.put(o, true);
		s.data.put("mode", mode);
	}

	/** The parameters of each later request to the path, which answers as before. */
	public static List<Map<String, String>> record(ContentServer s, String path) {
		// Synchronized because server threads add entries while the test reads them. Each
		// parameter map is copied, so later changes to p leave the record as it was.
		List<Map<String, String>> seen = Collections.synchronizedList(new ArrayList<>());
		s.route(path, p -> {
			seen.add(new HashMap<>(p));
			return null;
		});
		return seen;
	}
}
