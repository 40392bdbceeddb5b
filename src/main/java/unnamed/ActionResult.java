/*
 * Reads the status, then turns each Items entry into an ActionItem and each Fields entry into a
 * FormField, keeping array order. A missing key leaves its list empty and the title "".
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer of /action/Show and /action/Result: the status, the actions it returns (items, never
 * null) and, for a form (/action/Show), its title and fields.
 */
public final class ActionResult {
	public PageResult status;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public String title = "";
	public ArrayList<FormField> fields = new ArrayList<FormField>();

	public ActionResult(JsonObject json) throws ApiException {
		// The status is read from the same top-level object that holds Items, Title and Fields.
		status = new PageResult(json);
		if (json.has("Items")) {
			JsonArray array = json.getArray("Items");
			for (int i = 0; i < array.items.size(); i++)
				items.add(new ActionItem(array.getObject(i)));
		}
		title = json.has("Title") ? json.getString("Title") : "";
		if (json.has("Fields")) {
			JsonArray array = json.getArray("Fields");
			for (int i = 0; i < array.items.size(); i++)
				fields.add(new FormField(array.getObject(i)));
		}
	}
}
