package unnamed;

import java.io.Serializable;

/**
 * The "StatusInfo" part of a server answer: success when its Status is "1", and the message
 * (its Title) to show.
 */
public final class PageResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean success = false;
	public String message = "";

	public PageResult(JsonObject json) throws ApiException {
		if (json != null && json.has("StatusInfo")) {
			JsonObject status = json.getObject("StatusInfo");
			success = status.has("Status") && status.getString("Status").equals("1");
			message = status.has("Title") ? status.getString("Title") : "";
		}
	}
}
