/*
 * Maps one button object to its text, active flag and url. A missing Text or URL becomes an empty
 * string, and a missing Active counts as inactive.
 */
package unnamed;

import java.io.Serializable;

/**
 * A button of a person's page: its text, whether it is active, and the url a tap opens.
 */
public final class PersonButton implements Serializable {
	private static final long serialVersionUID = 1L;
	public String text = "";
	public boolean active = false;
	public String url = "";

	public PersonButton(JsonObject json) throws ApiException {
		text = json.has("Text") ? json.getString("Text") : "";
		active = json.has("Active") && json.getBoolean("Active");
		url = json.has("URL") ? json.getString("URL") : "";
	}
}
