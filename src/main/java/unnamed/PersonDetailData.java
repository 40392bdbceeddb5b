/*
 * The profile is built even when Profile is absent: null is passed to PersonProfile, which then
 * leaves its parts null. The post list is built only when WeiboList is present.
 */
package unnamed;

import java.io.Serializable;

/**
 * The body of a person's page: the profile (always there, its parts may be null) and the
 * person's posts, null when the page lists none.
 */
public final class PersonDetailData implements Serializable {
	private static final long serialVersionUID = 1L;
	public PersonProfile profile;
	public PersonWeiboList weiboList = null;

	public PersonDetailData(JsonObject json) throws ApiException {
		profile = new PersonProfile(json.has("Profile") ? json.getObject("Profile") : null);
		weiboList = json.has("WeiboList") ? new PersonWeiboList(json.getObject("WeiboList")) : null;
	}
}
