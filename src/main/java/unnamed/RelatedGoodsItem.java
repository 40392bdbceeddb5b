/*
 * Reads the icon URL and title, which default to empty strings. The action starts as an empty
 * ActionItem and is replaced only when ActionItem is present, so it is never null after
 * construction.
 */
package unnamed;

import java.io.Serializable;

/**
 * A commodity shown under another one: icon, title and the action that opens it.
 */
public final class RelatedGoodsItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String iconUrl = "";
	public String title = "";
	public ActionItem action = new ActionItem();

	public RelatedGoodsItem(JsonObject json) throws ApiException {
		iconUrl = json.has("IconURL") ? json.getString("IconURL") : "";
		title = json.has("Title") ? json.getString("Title") : "";
		if (json.has("ActionItem"))
			action = new ActionItem(json.getObject("ActionItem"));
	}
}
