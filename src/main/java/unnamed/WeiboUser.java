/*
 * The no-argument form gives the empty author that WeiboItem starts with. From JSON, name and
 * avatar default to "". The action stays an empty ActionItem unless ActionItem is present, so it
 * is never null after either constructor.
 */
package unnamed;

import java.io.Serializable;

/**
 * The author of a post or comment: name, avatar and the action that opens the author's page.
 */
public final class WeiboUser implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String avatarUrl = "";
	public ActionItem action = new ActionItem();

	public WeiboUser() {
	}

	public WeiboUser(JsonObject json) throws ApiException {
		name = json.has("Name") ? json.getString("Name") : "";
		avatarUrl = json.has("AvatarURL") ? json.getString("AvatarURL") : "";
		if (json.has("ActionItem"))
			action = new ActionItem(json.getObject("ActionItem"));
	}
}
