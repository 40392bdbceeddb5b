/*
 * The JSON constructor fills the fields in order. The no-argument form, and a null object, keep
 * the empty defaults: an empty user, no parts, no picture, no forward and zero counts.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One post, comment or forward: its author, its text in parts (some of them links), a picture or
 * the post it forwards, where it was sent from, and its counts. text stays "" for every parsed
 * item: only the see-more row (SeeMoreItem2) carries one.
 */
public class WeiboItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public WeiboUser user = new WeiboUser();
	public ArrayList<TextPart> contentParts = new ArrayList<TextPart>();
	public String text = "";
	public WeiboPicture image = null;
	public WeiboItem retweet = null;
	public String source = "";
	public int commentCount = 0;
	public int forwardCount = 0;

	public WeiboItem() {
	}

	public WeiboItem(JsonObject json) throws ApiException {
		if (json == null)
			return;
		// user stays the empty default WeiboUser, not null, when User is missing.
		if (json.has("User"))
			user = new WeiboUser(json.getObject("User"));
		if (json.has("Content")) {
			JsonArray array = json.getArray("Content");
			// Parts keep the server's order.
			for (int i = 0; i < array.items.size(); i++)
				contentParts.add(new TextPart(array.getObject(i)));
		}
		image = json.has("Picture") ? new WeiboPicture(json.getObject("Picture")) : null;
		// A forward is parsed by this same constructor, so it can hold a forward of its own; the
		// depth of nesting follows the answer.
		retweet = json.has("ReTweet") ? new WeiboItem(json.getObject("ReTweet")) : null;
		source = json.has("Source") ? json.getString("Source") : "";
		commentCount = json.has("CommentCount") ? json.getInt("CommentCount") : 0;
		forwardCount = json.has("ForwardCount") ? json.getInt("ForwardCount") : 0;
	}
}
