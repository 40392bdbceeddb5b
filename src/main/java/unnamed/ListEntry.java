/*
 * Serializable model of one list entry, filled from a server JSON object. Optional keys fall back
 * to "" or 0, so fields are never null except content, microBlog and Status.retweeted. The nested
 * classes mirror the nested JSON objects and use the same has-then-read pattern. A value that is
 * present but of the wrong type aborts the whole entry with ApiException.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list: title, summary, icon, picture, date, subtitle and comment (HTML), the
 * source its picture opens, and its actions. content (a shop item, an info or a forum thread) and
 * microBlog (a weibo post) are null when the entry is none of these; detail holds the shake and
 * map cards.
 */
public class ListEntry implements Serializable {
	/**
	 * Fixed at 1, so entries serialized earlier still deserialize after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	public String title = "";
	public String summary = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public String addDate = "";
	public String subtitle = "";
	public String comment = "";
	public String sourceId = "";
	/**
	 * A raw list of ActionItem, one per element of "Actions", in server order.
	 */
	public ArrayList actions = new ArrayList();
	public Content content;
	public MicroBlog microBlog;
	public ListEntryDetail detail = new ListEntryDetail();

	/** What the entry is (Type 1 shop item, 3 forum thread, 4 info) and its typed parts. */
	public static final class Content implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * 0 when the answer has no Type.
		 */
		public int type = 0;
		/**
		 * Each typed part starts empty so renderers can read it without null checks; any part
		 * present in the JSON replaces its default, whatever type says.
		 */
		public Shop shop = new Shop();
		public Info info = new Info();
		public TopicSummary forum = new TopicSummary();

		public Content(JsonObject json) throws ApiException {
			type = json.has("Type") ? json.getInt("Type") : 0;
			if (json.has("Shop"))
				shop = new Shop(json.getObject("Shop"));
			if (json.has("Info"))
				info = new Info(json.getObject("Info"));
			if (json.has("Forum"))
				forum = new TopicSummary(json.getObject("Forum"));
		}
	}

	/** A shop item: prices as text, recent deals, a status (coloured by statusType 1-4) and the shop it comes from. */
	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl = "";
		public String title = "";
		public String promotionPrice = "";
		public String originalPrice = "";
		/**
		 * Read with getInt, so a count sent as "15" still parses as 15.
		 */
		public int dealCount = 0;
		public int statusType = 0;
		public String status = "";
		public String source = "";

		public Shop() {
		}

		public Shop(JsonObject json) throws ApiException {
			imageUrl = json.has("ImageURL") ? json.getString("ImageURL") : "";
			title = json.has("Title") ? json.getString("Title") : "";
			promotionPrice = json.has("PromotionPrice") ? json.getString("PromotionPrice") : "";
			originalPrice = json.has("OriginalPrice") ? json.getString("OriginalPrice") : "";
			dealCount = json.has("DealCount") ? json.getInt("DealCount") : 0;
			statusType = json.has("StatusType") ? json.getInt("StatusType") : 0;
			status = json.has("Status") ? json.getString("Status") : "";
			source = json.has("Source") ? json.getString("Source") : "";
		}
	}

	public static final class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		public String createTime = "";
		public String title = "";
		public String summary = "";

		public Info() {
		}

		public Info(JsonObject json) throws ApiException {
			createTime = json.has("CreateTime") ? json.getString("CreateTime") : "";
			title = json.has("Title") ? json.getString("Title") : "";
			summary = json.has("Summary") ? json.getString("Summary") : "";
		}
	}

	/** A weibo post; only Source 2 is drawn as one. */
	public static final class MicroBlog implements Serializable {
		private static final long serialVersionUID = 1L;
		public int source = 0;
		/**
		 * Defaults to an empty post, so a MicroBlog without "Status" still has readable fields.
		 */
		public Status status = new Status();

		public MicroBlog(JsonObject json) throws ApiException {
			source = json.has("Source") ? json.getInt("Source") : 0;
			if (json.has("Status"))
				status = new Status(json.getObject("Status"));
		}
	}

	/** A post: its author, time, text, counts and pictures; retweeted is null unless it forwards one. */
	public static final class Status implements Serializable {
		private static final long serialVersionUID = 1L;
		public String userName = "";
		public String createdAt = "";
		public String text = "";
		public int commentCount = 0;
		public int forwardCount = 0;
		public String avatarUrl = "";
		public String pictureUrl = "";
		/**
		 * Parsed with this same constructor, so a chain of forwards nests as deep as the JSON
		 * does.
		 */
		public Status retweeted;

		public Status() {
		}

		public Status(JsonObject json) throws ApiException {
			userName = json.has("UserName") ? json.getString("UserName") : "";
			createdAt = json.has("CreatedAt") ? json.getString("CreatedAt") : "";
			text = json.has("Text") ? json.getString("Text") : "";
			commentCount = json.has("CommentCount") ? json.getInt("CommentCount") : 0;
			forwardCount = json.has("ForwardCount") ? json.getInt("ForwardCount") : 0;
			avatarUrl = json.has("AvatarURL") ? json.getString("AvatarURL") : "";
			pictureUrl = json.has("PictureURL") ? json.getString("PictureURL") : "";
			if (json.has("Retweeted"))
				retweeted = new Status(json.getObject("Retweeted"));
		}
	}

	/**
	 * Leaves every field at its default: strings "", empty lists, an empty detail, and content and
	 * microBlog null.
	 */
	public ListEntry() {
	}

	/**
	 * Each key is read only when it is present and not null. For example
	 * {"Title":"A","Actions":[{}]} gives title "A", one action and empty strings elsewhere.
	 */
	public ListEntry(JsonObject json) throws ApiException {
		title = json.has("Title") ? json.getString("Title") : "";
		summary = json.has("Summary") ? json.getString("Summary") : "";
		iconUrl = json.has("IconURL") ? json.getString("IconURL") : "";
		imageUrl = json.has("ImageURL") ? json.getString("ImageURL") : "";
		addDate = json.has("AddDate") ? json.getString("AddDate") : "";
		subtitle = json.has("SubTitle") ? json.getString("SubTitle") : "";
		comment = json.has("Comment") ? json.getString("Comment") : "";
		sourceId = json.has("SourceID") ? json.getString("SourceID") : "";
		if (json.has("Actions")) {
			JsonArray array = json.getArray("Actions");
			// The loop bound is the array size; an element that is not an object raises
			// ApiException from getObject and fails the whole entry.
			for (int i = 0; i < array.items.size(); i++)
				actions.add(new ActionItem(array.getObject(i)));
		}
		if (json.has("Content"))
			content = new Content(json.getObject("Content"));
		if (json.has("MicroBlog"))
			microBlog = new MicroBlog(json.getObject("MicroBlog"));
		// Without "Detail" the empty ListEntryDetail from the field initializer stays, so detail
		// is never null after this constructor.
		if (json.has("Detail"))
			detail = new ListEntryDetail(json.getObject("Detail"));
	}
}
