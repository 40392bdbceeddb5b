/*
 * A flat row used in person lists. Unlike WeiboItem, the author and picture are plain strings and
 * the forward is a ReTweetItem. Every string defaults to "", and actionId to an empty ActionItem,
 * so it is never null after construction. reTweet is null when ReTweet is absent.
 */
package unnamed;

import java.io.Serializable;

/**
 * A post in a person's list: author, text, picture or the post it forwards, time, and the action
 * a tap on the row opens (actionId).
 */
public final class WeiboItem2 implements Serializable {
	private static final long serialVersionUID = 1L;
	public ActionItem actionId = new ActionItem();
	public String avatar = "";
	public String name = "";
	public String content = "";
	public String picture = "";
	public String createTime = "";
	public ReTweetItem reTweet = null;

	public WeiboItem2(JsonObject json) throws ApiException {
		if (json.has("ActionItem"))
			actionId = new ActionItem(json.getObject("ActionItem"));
		avatar = json.has("AvatarURL") ? json.getString("AvatarURL") : "";
		name = json.has("Name") ? json.getString("Name") : "";
		content = json.has("Content") ? json.getString("Content") : "";
		picture = json.has("Picture") ? json.getString("Picture") : "";
		createTime = json.has("CreateTime") ? json.getString("CreateTime") : "";
		reTweet = json.has("ReTweet") ? new ReTweetItem(json.getObject("ReTweet")) : null;
	}
}
