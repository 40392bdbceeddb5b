/*
 * Parses a list answer top-down: the status from the same top-level object, then paging, actions,
 * items and categories. Each array is turned element by element into its model type. An element
 * that is not an object, or a field of the wrong type, fails the whole page with ApiException.
 * indexOfAction is a static helper that finds which label matches a given action.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a channel list (/content/List): the status, the title (HTML), the paging, the
 * actions for the menu bar and the label bar, the entries (ListEntry) and the category entries
 * (BaseEntry). The lists are empty, never null, when the answer has none.
 */
public final class ListPage implements Serializable {
	private static final long serialVersionUID = 1L;
	public PageResult status;
	public String title = "";
	public Paging paging = new Paging();
	public ArrayList actions = new ArrayList();
	public ArrayList items = new ArrayList();
	public ArrayList baseEntries = new ArrayList();

	public ListPage(JsonObject json) throws ApiException {
		// PageResult reads its status keys from the same object as the page fields, not from a
		// nested one.
		status = new PageResult(json);
		title = json.has("Title") ? json.getString("Title") : "";
		if (json.has("PageInfo"))
			paging = new Paging(json.getObject("PageInfo"));
		if (json.has("Actions")) {
			JsonArray array = json.getArray("Actions");
			for (int i = 0; i < array.items.size(); i++)
				actions.add(new ActionItem(array.getObject(i)));
		}
		if (json.has("Items")) {
			JsonArray array = json.getArray("Items");
			for (int i = 0; i < array.items.size(); i++)
				items.add(new ListEntry(array.getObject(i)));
		}
		if (json.has("Categories")) {
			JsonArray array = json.getArray("Categories");
			for (int i = 0; i < array.items.size(); i++)
				baseEntries.add(new BaseEntry(array.getObject(i)));
		}
	}

	/**
	 * The position in actions (a page's labels) of the one that loads the same list as action,
	 * or -1 when none does.
	 */
	public static int indexOfAction(ArrayList actions, ActionItem action) {
		for (int i = 0; i < actions.size(); i++) {
			ActionItem label = (ActionItem) actions.get(i);
			// Because the null test on action sits inside the loop, a null action gives -1. A
			// match needs all four parts equal: the same actionId and zoneId with another sourceId
			// is no match. Every element must be an ActionItem, or the cast throws
			// ClassCastException.
			if (action != null && label.actionId == action.actionId && label.zoneId == action.zoneId
					&& label.sourceId.equals(action.sourceId) && label.extraParams.equals(action.extraParams))
				return i;
		}
		return -1;
	}
}
