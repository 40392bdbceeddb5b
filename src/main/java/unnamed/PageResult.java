/*
 * Reads the StatusInfo object once, in the constructor. Each field keeps its default when the
 * answer or its StatusInfo is missing: failure, empty strings and no actions. Callers can
 * therefore test success and read message without null checks.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" part of a server answer: success when its Status is "1", and the message
 * (its Title) to show. A failed answer may offer actions to choose from; isLastPage drops the
 * extra entry after them (reload, or load the next page).
 */
public final class PageResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean success = false;
	public String message = "";
	public String returnCode = "";
	public boolean isLastPage = false;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public PageResult(JsonObject json) throws ApiException {
		if (json != null && json.has("StatusInfo")) {
			JsonObject status = json.getObject("StatusInfo");
			// Only the exact string "1" counts as success, so "0", "true" and a missing Status all
			// leave it false.
			success = status.has("Status") && status.getString("Status").equals("1");
			message = status.has("Title") ? status.getString("Title") : "";
			returnCode = status.has("ReturnCode") ? status.getString("ReturnCode") : "";
			isLastPage = status.has("IsLastPage") && status.getBoolean("IsLastPage");
			if (status.has("Actions")) {
				JsonArray array = status.getArray("Actions");
				// Actions keep the server's order, one ActionItem per array entry.
				for (int i = 0; i < array.items.size(); i++)
					actions.add(new ActionItem(array.getObject(i)));
			}
		}
	}
}
