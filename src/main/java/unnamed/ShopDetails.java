/*
 * Reads three strings, using "" for missing keys. The action is null when ActionItem is absent,
 * unlike RelatedGoodsItem and WeiboUser, whose actions default to an empty ActionItem, so users of
 * this one need a null check.
 */
package unnamed;

import java.io.Serializable;

/**
 * The shop that sells a commodity: name, logo, score icon (a bundled drawable's name or a URL)
 * and the action that opens the shop (null when none).
 */
public final class ShopDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String logoUrl = "";
	public String scoreIcon = "";
	public ActionItem action = null;

	public ShopDetails(JsonObject json) throws ApiException {
		name = json.has("Name") ? json.getString("Name") : "";
		logoUrl = json.has("LogoURL") ? json.getString("LogoURL") : "";
		scoreIcon = json.has("ScoreIcon") ? json.getString("ScoreIcon") : "";
		action = json.has("ActionItem") ? new ActionItem(json.getObject("ActionItem")) : null;
	}
}
