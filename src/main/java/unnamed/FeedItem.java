/*
 * Parses a feed item and its nested parts: a Link that may name a Target with a Picture, a list of
 * ActionItem objects, and an optional Weibo with a Status and a User. Every key is optional.
 * Nested parts with a no-argument constructor (link, status, user) default to fresh empty
 * instances. The others (weibo, target, picture, retweetedStatus) stay null when absent. All
 * nested classes are Serializable too, so a whole item can be serialized with its parts.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module page: its title, summary, date and picture, where it links to, and the
 * actions a tap runs. Weibo wall items carry their status too. With several actions it opens
 * ContentActivityGroup as "mitem", one tab per action.
 */
public final class FeedItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title = "";
	public String summary = "";
	public String addDate = "";
	public String imageUrl = "";
	/**
	 * Never null: without a Link key this empty Link has type 0 and no target, matching none of
	 * the LINK_ constants.
	 */
	public Link link = new Link();
	/**
	 * Raw-typed list holding ActionItem objects in the order of the Actions array.
	 */
	public ArrayList actions = new ArrayList();
	/** Null unless the item is a weibo status. */
	public Weibo weibo;

	/** Link.type: 1 a web page, 2 a content item (target), 3 a weibo status, 4 a forum topic, 5 goods. */
	public static final int LINK_CONTENT = 2;
	public static final int LINK_WEIBO = 3;
	public static final int LINK_FORUM = 4;
	public static final int LINK_GOODS = 5;

	public FeedItem(JsonObject json) throws ApiException {
		title = json.has("Title") ? json.getString("Title") : "";
		summary = json.has("Summary") ? json.getString("Summary") : "";
		addDate = json.has("AddDate") ? json.getString("AddDate") : "";
		imageUrl = json.has("ImageURL") ? json.getString("ImageURL") : "";
		// A present Link replaces the default instance whole.
		if (json.has("Link"))
			link = new Link(json.getObject("Link"));
		if (json.has("Actions")) {
			JsonArray array = json.getArray("Actions");
			for (int i = 0; i < array.items.size(); i++)
				actions.add(new ActionItem(array.getObject(i)));
		}
		// weibo is set only here, so readers must check it for null before use.
		if (json.has("Weibo"))
			weibo = new Weibo(json.getObject("Weibo"));
	}

	/**
	 * Its package-private constructors mean only code in this package creates links.
	 */
	public static final class Link implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type = 0;
		/** Null when the link names no target. */
		public Target target;

		Link() {
		}

		Link(JsonObject json) throws ApiException {
			type = json.has("Type") ? json.getInt("Type") : 0;
			// Target is optional; without it target stays null even when type is set.
			if (json.has("Target"))
				target = new Target(json.getObject("Target"));
		}
	}

	/** The linked content: its picture, or at least a picture URL. */
	public static final class Target implements Serializable {
		private static final long serialVersionUID = 1L;
		/** Null when the target has no picture object. */
		public Picture picture;
		public String imageUrl = "";

		Target(JsonObject json) throws ApiException {
			if (json.has("Picture"))
				picture = new Picture(json.getObject("Picture"));
			// Read whether or not Picture exists, so both URLs may be set at once; nothing here
			// prefers one over the other.
			imageUrl = json.has("ImageURL") ? json.getString("ImageURL") : "";
		}
	}

	public static final class Picture implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url = "";

		Picture(JsonObject json) throws ApiException {
			url = json.has("URL") ? json.getString("URL") : "";
		}
	}

	public static final class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * These defaults mean status and user are never null once a Weibo exists.
		 */
		public Status status = new Status();
		public User user = new User();

		Weibo(JsonObject json) throws ApiException {
			if (json.has("Status"))
				status = new Status(json.getObject("Status"));
			if (json.has("User"))
				user = new User(json.getObject("User"));
		}
	}

	/** A status; a retweet's original status names its own author in userName. */
	public static final class Status implements Serializable {
		private static final long serialVersionUID = 1L;
		public String userName = "";
		public String text = "";
		public String createTime = "";
		/** The picture's thumbnail, and the full picture the viewer opens. */
		public String picture = "";
		public String originalPicture = "";
		public int forwardNumber = 0;
		public int commentNumber = 0;
		/** Null unless the status forwards another. */
		public Status retweetedStatus;

		Status() {
		}

		/**
		 * Each string defaults to "" and each count to 0 when its key is missing.
		 */
		Status(JsonObject json) throws ApiException {
			userName = json.has("UserName") ? json.getString("UserName") : "";
			text = json.has("Text") ? json.getString("Text") : "";
			createTime = json.has("CreateTime") ? json.getString("CreateTime") : "";
			picture = json.has("Picture") ? json.getString("Picture") : "";
			originalPicture = json.has("OriginalPicture") ? json.getString("OriginalPicture") : "";
			forwardNumber = json.has("ForwardNumber") ? json.getInt("ForwardNumber") : 0;
			commentNumber = json.has("CommentNumber") ? json.getInt("CommentNumber") : 0;
			// Parsing recurses into RetweetedStatus, so a forward of a forward gives
			// status.retweetedStatus.retweetedStatus, nesting as deep as the JSON does.
			if (json.has("RetweetedStatus"))
				retweetedStatus = new Status(json.getObject("RetweetedStatus"));
		}
	}

	public static final class User implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name = "";
		public String avatar = "";

		User() {
		}

		/**
		 * Both keys are optional, so a bare object gives a user with empty name and avatar.
		 */
		User(JsonObject json) throws ApiException {
			name = json.has("Name") ? json.getString("Name") : "";
			avatar = json.has("Avatar") ? json.getString("Avatar") : "";
		}
	}
}
