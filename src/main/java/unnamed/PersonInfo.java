/*
 * Copies the person's strings and sex from one JSON object, using empty strings and false for
 * missing keys. The three stats are always created. A missing stat key passes null to PersonStat,
 * which gives count 0 with an empty label and url. So the three stat fields are never null after
 * construction.
 */
package unnamed;

import java.io.Serializable;

/**
 * A person: avatar, name, sex, location, description and three counts (e.g. friends, posts,
 * followers), each with its label and the url a tap opens.
 */
public final class PersonInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String avatarUrl = "";
	public String name = "";
	public boolean isMale = false;
	public String location = "";
	public String description = "";
	public PersonStat firstStat;
	public PersonStat secondStat;
	public PersonStat thirdStat;

	public PersonInfo(JsonObject json) throws ApiException {
		avatarUrl = json.has("AvatarURL") ? json.getString("AvatarURL") : "";
		name = json.has("Name") ? json.getString("Name") : "";
		isMale = json.has("IsMale") && json.getBoolean("IsMale");
		location = json.has("Location") ? json.getString("Location") : "";
		description = json.has("Description") ? json.getString("Description") : "";
		firstStat = new PersonStat(json.has("FirstStat") ? json.getObject("FirstStat") : null);
		secondStat = new PersonStat(json.has("SecondStat") ? json.getObject("SecondStat") : null);
		thirdStat = new PersonStat(json.has("ThirdStat") ? json.getObject("ThirdStat") : null);
	}
}
