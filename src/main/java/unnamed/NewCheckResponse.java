/*
 * Read from the top-level object, like PageResult, into final fields. Each field falls back to ""
 * or 0, so a newCount of 0 also stands for an answer without the key. zhuiType and zhuiId together
 * say what to open.
 */
package unnamed;

/**
 * The answer of /content/NewCheck: how many entries are newer than the LastID sent, the newest
 * one's id, its text, and the item (type 1) or channel (type 2) to open for it.
 */
public final class NewCheckResponse {
	public final PageResult status;
	public final String lastId;
	public final int newCount;
	public final String content;
	public final int zhuiType;
	public final int zhuiId;

	public NewCheckResponse(JsonObject json) throws ApiException {
		status = new PageResult(json);
		// getString renders any value, so a numeric id comes back as its digits.
		lastId = json.has("LastID") ? json.getString("LastID") : "";
		newCount = json.has("NewCount") ? json.getInt("NewCount") : 0;
		content = json.has("Content") ? json.getString("Content") : "";
		zhuiType = json.has("ZhuiType") ? json.getInt("ZhuiType") : 0;
		zhuiId = json.has("ZhuiID") ? json.getInt("ZhuiID") : 0;
	}
}
