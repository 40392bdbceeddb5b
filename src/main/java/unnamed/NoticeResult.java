/*
 * Turns the "Items" array into Notice objects in server order. An answer without items gives an
 * empty list; an element that is not an object fails the whole parse with ApiException.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer of /utility/Notify: the notices after the last one accepted.
 */
public final class NoticeResult {
	public final ArrayList<Notice> items = new ArrayList<Notice>();

	public static final class Notice {
		public int id = 0;
		public String text = "";
		/** "" for a notice that only informs. */
		public String url = "";
	}

	public NoticeResult(JsonObject json) throws ApiException {
		if (json.has("Items")) {
			JsonArray array = json.getArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				JsonObject item = array.getObject(i);
				Notice notice = new Notice();
				// A missing ID gives 0, so several such notices share the same id.
				notice.id = item.has("ID") ? item.getInt("ID") : 0;
				notice.text = item.has("Text") ? item.getString("Text") : "";
				notice.url = item.has("URL") ? item.getString("URL") : "";
				items.add(notice);
			}
		}
	}
}
