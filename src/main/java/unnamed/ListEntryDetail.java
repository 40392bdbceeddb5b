/*
 * Serializable holder for four optional card parts. Each part is an object that always exists,
 * with "" defaults, so views read it without null checks. The JSON constructor copies a part's
 * keys only when that part's key exists, and missing keys inside a present part also give "" or
 * false. Parts are filled in place rather than replaced, so the instances made by the field
 * initializers are the ones kept.
 */
package unnamed;

import java.io.Serializable;

/**
 * The "Detail" part of a list entry that the shake card and the map show: a goods item (shake 11),
 * a weibo post (12; its picture also serves the album card, 19), a person (18), and a place on the
 * map (list 10). A part the entry lacks stays empty.
 */
public final class ListEntryDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Created eagerly, so an entry without "Detail" or without "Goods" still has a Goods of empty
	 * strings.
	 */
	public Goods goods = new Goods();
	public Weibo weibo = new Weibo();
	public Person person = new Person();
	public MapItem mapItem = new MapItem();

	public static final class Goods implements Serializable {
		private static final long serialVersionUID = 1L;
		public String picUrl = "";
		public String name = "";
		/**
		 * Kept as text; getString turns a number such as 9.5 into "9.5".
		 */
		public String price = "";
	}

	public static final class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String avatarUrl = "";
		public String name = "";
		public String text = "";
		public String picUrl = "";
	}

	public static final class Person implements Serializable {
		private static final long serialVersionUID = 1L;
		public String avatarUrl = "";
		public String name = "";
		public boolean male = false;
		public String location = "";
		public String description = "";
	}

	/** A place: latitude and longitude as decimal degrees in text, "" when unknown. */
	public static final class MapItem implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Read with getString, so a number such as 31.2 arrives as "31.2" and callers parse it
		 * themselves.
		 */
		public String latitude = "";
		public String longitude = "";
		public String title = "";
		public String imageUrl = "";
		public String subtitle = "";
		public String description = "";
		public String phone = "";
	}

	public ListEntryDetail() {
	}

	public ListEntryDetail(JsonObject json) throws ApiException {
		if (json.has("Goods")) {
			JsonObject o = json.getObject("Goods");
			goods.picUrl = o.has("PicURL") ? o.getString("PicURL") : "";
			goods.name = o.has("Name") ? o.getString("Name") : "";
			goods.price = o.has("Price") ? o.getString("Price") : "";
		}
		if (json.has("Weibo")) {
			JsonObject o = json.getObject("Weibo");
			weibo.avatarUrl = o.has("AvatarURL") ? o.getString("AvatarURL") : "";
			weibo.name = o.has("Name") ? o.getString("Name") : "";
			weibo.text = o.has("Text") ? o.getString("Text") : "";
			weibo.picUrl = o.has("PicURL") ? o.getString("PicURL") : "";
		}
		if (json.has("Person")) {
			JsonObject o = json.getObject("Person");
			person.avatarUrl = o.has("AvatarURL") ? o.getString("AvatarURL") : "";
			person.name = o.has("Name") ? o.getString("Name") : "";
			// The has test guards the read, so an absent or null "Male" leaves false without
			// throwing. A value that is neither a boolean nor the text "true" or "false" still
			// throws ApiException.
			person.male = o.has("Male") && o.getBoolean("Male");
			person.location = o.has("Location") ? o.getString("Location") : "";
			person.description = o.has("Description") ? o.getString("Description") : "";
		}
		if (json.has("MapItem")) {
			JsonObject o = json.getObject("MapItem");
			mapItem.latitude = o.has("Latitude") ? o.getString("Latitude") : "";
			mapItem.longitude = o.has("Longitude") ? o.getString("Longitude") : "";
			mapItem.title = o.has("Title") ? o.getString("Title") : "";
			mapItem.imageUrl = o.has("ImageURL") ? o.getString("ImageURL") : "";
			mapItem.subtitle = o.has("Subtitle") ? o.getString("Subtitle") : "";
			mapItem.description = o.has("Description") ? o.getString("Description") : "";
			mapItem.phone = o.has("Phone") ? o.getString("Phone") : "";
		}
	}
}
