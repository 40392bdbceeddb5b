/*
 * Reads Items in order into WeiboItem2 rows. Unlike the item defaults, moreUrl stays null rather
 * than "" when MoreURL is missing. The object must not be null, because json.has is called on it
 * first.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A person's latest posts, and the url that opens all of them (null when there are no more).
 */
public final class PersonWeiboList implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList<WeiboItem2> items = new ArrayList<WeiboItem2>();
	public String moreUrl = null;

	public PersonWeiboList(JsonObject json) throws ApiException {
		if (json.has("Items")) {
			JsonArray array = json.getArray("Items");
			for (int i = 0; i < array.items.size(); i++)
				items.add(new WeiboItem2(array.getObject(i)));
		}
		moreUrl = json.has("MoreURL") ? json.getString("MoreURL") : null;
	}
}
