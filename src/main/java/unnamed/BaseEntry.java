/*
 * Extends ChannelInfo's parsing with the list-entry keys. super(json) fills the channel fields
 * first. Type, SourceID, IconURL, ImageURL and Actions are then read, each falling back to a
 * default when absent.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A category entry of a list: its title, icon and picture, the actions its row offers, and the
 * source (SourceID) of the sub-list that opening it loads. Type 4 marks an entry that a category-1
 * action removes from the list. The channel manager lists its see-more row (a HeaderItem) among
 * its channels, so it is a ChannelInfo.
 */
public class BaseEntry extends ChannelInfo {
	private static final long serialVersionUID = 1L;
	public int type = 0;
	public String sourceId = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public ArrayList actions = new ArrayList();

	public BaseEntry() {
	}

	public BaseEntry(JsonObject json) throws ApiException {
		// The base constructor reads ID, Title, Items and the other channel keys from this same
		// object.
		super(json);
		type = json.has("Type") ? json.getInt("Type") : 0;
		sourceId = json.has("SourceID") ? json.getString("SourceID") : "";
		iconUrl = json.has("IconURL") ? json.getString("IconURL") : "";
		imageUrl = json.has("ImageURL") ? json.getString("ImageURL") : "";
		if (json.has("Actions")) {
			JsonArray array = json.getArray("Actions");
			// Each element of Actions becomes an ActionItem in array order, kept apart from the
			// items list the base fills from Items.
			for (int i = 0; i < array.items.size(); i++)
				actions.add(new ActionItem(array.getObject(i)));
		}
	}
}
