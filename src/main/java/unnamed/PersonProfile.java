/*
 * PersonDetailData passes null when the page has no Profile, and the early return then leaves all
 * three fields null. Otherwise each part is built from its own object, and only when its key is
 * present.
 */
package unnamed;

import java.io.Serializable;

/**
 * The head of a person's page: the person and the two buttons under it (e.g. follow, message).
 * Each is null when the page has none.
 */
public final class PersonProfile implements Serializable {
	private static final long serialVersionUID = 1L;
	public PersonInfo person = null;
	public PersonButton firstButton = null;
	public PersonButton secondButton = null;

	public PersonProfile(JsonObject json) throws ApiException {
		if (json == null)
			return;
		person = json.has("Person") ? new PersonInfo(json.getObject("Person")) : null;
		firstButton = json.has("FirstButton") ? new PersonButton(json.getObject("FirstButton")) : null;
		secondButton = json.has("SecondButton") ? new PersonButton(json.getObject("SecondButton")) : null;
	}
}
