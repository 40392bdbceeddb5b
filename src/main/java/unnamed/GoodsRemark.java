/*
 * Parses a remark whose keys are all optional; the three texts default to "".
 */
package unnamed;

import java.io.Serializable;

/**
 * The latest remark on a commodity: its text, who wrote it and when, and the action that opens
 * all remarks (null when none).
 */
public final class GoodsRemark implements Serializable {
	private static final long serialVersionUID = 1L;
	public String text = "";
	public String userName = "";
	public String time = "";
	public ActionItem action = null;

	public GoodsRemark(JsonObject json) throws ApiException {
		text = json.has("Text") ? json.getString("Text") : "";
		userName = json.has("UserName") ? json.getString("UserName") : "";
		time = json.has("Time") ? json.getString("Time") : "";
		// action is built only from the ActionItem key, so callers must check it for null before
		// opening all remarks.
		action = json.has("ActionItem") ? new ActionItem(json.getObject("ActionItem")) : null;
	}
}
