/*
 * item stays null when the answer lacks the ActionItem key, so callers must check it before use.
 */
package unnamed;

/**
 * The answer of /content/ZActionitem: one action item, null when the server sends none.
 */
public final class ActionItemPage {
	public ActionItem item;

	public ActionItemPage(JsonObject json) throws ApiException {
		if (json.has("ActionItem"))
			item = new ActionItem(json.getObject("ActionItem"));
	}
}
