/*
 * A null object returns early and leaves count 0 with empty text and url; PersonInfo passes null
 * for a missing stat. Otherwise each key is read with the same defaults.
 */
package unnamed;

import java.io.Serializable;

/**
 * One count on a person's page, its label, and the url (e.g. "actionitem:12") a tap opens.
 */
public final class PersonStat implements Serializable {
	private static final long serialVersionUID = 1L;
	public int count = 0;
	public String text = "";
	public String url = "";

	public PersonStat(JsonObject json) throws ApiException {
		if (json == null)
			return;
		count = json.has("Count") ? json.getInt("Count") : 0;
		text = json.has("Text") ? json.getString("Text") : "";
		url = json.has("URL") ? json.getString("URL") : "";
	}
}
