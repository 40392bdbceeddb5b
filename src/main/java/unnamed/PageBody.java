/*
 * Builds up to three detail bodies, each from the object under its own key by that class's
 * constructor; a missing key leaves that field null.
 */
package unnamed;

/**
 * The body of a /content/Show page for the detail screens: a post (weibo), a person's profile
 * (person) or a commodity (commodity). Each is null when the page carries none.
 */
public final class PageBody {
	public WeiboPage weibo = null;
	public PersonDetailData person = null;
	public DetailPageData commodity = null;

	public PageBody(JsonObject json) throws ApiException {
		// A null page returns before any key is read, so all three fields stay null instead of
		// throwing.
		if (json == null)
			return;
		weibo = json.has("Weibo") ? new WeiboPage(json.getObject("Weibo")) : null;
		person = json.has("Person") ? new PersonDetailData(json.getObject("Person")) : null;
		commodity = json.has("Commodity") ? new DetailPageData(json.getObject("Commodity")) : null;
	}
}
