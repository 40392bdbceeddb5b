/*
 * A flat form of a forwarded post, used by WeiboItem2: the author is a plain name and the picture
 * a URL string, unlike WeiboItem's nested objects. Missing keys give empty strings and zero
 * counts.
 */
package unnamed;

import java.io.Serializable;

/**
 * The post that a listed post forwards: author, text, picture and its counts.
 */
public final class ReTweetItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String content = "";
	public String picture = "";
	public int commentNumber = 0;
	public int forwardNumber = 0;

	public ReTweetItem(JsonObject json) throws ApiException {
		name = json.has("Name") ? json.getString("Name") : "";
		content = json.has("Content") ? json.getString("Content") : "";
		picture = json.has("Picture") ? json.getString("Picture") : "";
		commentNumber = json.has("CommentNumber") ? json.getInt("CommentNumber") : 0;
		forwardNumber = json.has("ForwardNumber") ? json.getInt("ForwardNumber") : 0;
	}
}
