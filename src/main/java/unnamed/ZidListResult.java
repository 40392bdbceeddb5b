/*
 * Reads the status, channels, page count and menu actions from one top-level object. Each list
 * keeps the server's order and stays empty when its key is missing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The channel manager's page of /content/ZIDList (GetAll=1): every channel the app offers, each
 * with whether the user has added it, the page count, and the actions of the menu bar.
 */
public final class ZidListResult {
	public PageResult status;
	public ArrayList<ChannelInfo> items = new ArrayList<ChannelInfo>();
	public Paging paging = new Paging();
	public ArrayList listData = new ArrayList();

	/**
	 * This nested Paging holds only the page count; CurrentPage is not read here, unlike in the
	 * top-level Paging class.
	 */
	public static final class Paging {
		public int totalPages = 0;
	}

	public ZidListResult(JsonObject json) throws ApiException {
		status = new PageResult(json);
		if (json.has("Items")) {
			JsonArray array = json.getArray("Items");
			for (int i = 0; i < array.items.size(); i++)
				items.add(new ChannelInfo(array.getObject(i)));
		}
		if (json.has("PageInfo")) {
			JsonObject page = json.getObject("PageInfo");
			paging.totalPages = page.has("PageCount") ? page.getInt("PageCount") : 0;
		}
		if (json.has("ActionItems")) {
			JsonArray array = json.getArray("ActionItems");
			for (int i = 0; i < array.items.size(); i++)
				listData.add(new ActionItem(array.getObject(i)));
		}
	}
}
