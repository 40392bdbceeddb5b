/*
 * Parses a channel from JSON, with a no-argument constructor for instances built in code. Every
 * key is optional and falls back to 0, "" or false. Subclasses call the JSON constructor first and
 * then read their own keys.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A channel of the home screen: its title, comment and icon, and the actions it opens. The channel
 * manager (ZIDManage) lists them with their see-more row, a BaseEntry, so BaseEntry extends it.
 */
public class ChannelInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id = 0;
	public String title = "";
	public String comment = "";
	/** The icon's URL with "{0}" where the size goes, e.g. "64x64". */
	public String iconTemplate = "";
	public String iconKey = "";
	/**
	 * Raw-typed list holding the ActionItem objects parsed from Items, in array order, so readers
	 * cast its elements.
	 */
	public ArrayList items = new ArrayList();
	/** Whether the user has the channel on the home screen. */
	public boolean added = false;

	public ChannelInfo() {
	}

	public ChannelInfo(JsonObject json) throws ApiException {
		id = json.has("ID") ? json.getInt("ID") : 0;
		title = json.has("Title") ? json.getString("Title") : "";
		comment = json.has("Comment") ? json.getString("Comment") : "";
		iconTemplate = json.has("IconTemplate") ? json.getString("IconTemplate") : "";
		iconKey = json.has("IconKey") ? json.getString("IconKey") : "";
		// The channel counts as added only when Added is present and true; a missing key leaves it
		// off the home screen.
		added = json.has("Added") && json.getBoolean("Added");
		if (json.has("Items")) {
			JsonArray array = json.getArray("Items");
			for (int i = 0; i < array.items.size(); i++)
				items.add(new ActionItem(array.getObject(i)));
		}
	}
}
