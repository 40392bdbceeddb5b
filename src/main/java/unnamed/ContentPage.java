/*
 * Parses the whole answer of a content page. The status comes through PageResult from the same
 * object, and the scalar strings default to "". The Body, MenuItems and Elements parts follow.
 * Menu items become ActionItem objects and elements become NavigationLink objects, each list in
 * array order and empty when its key is absent.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer of /content/Show: a page either given as raw HTML (html, shown against baseUrl) or
 * built from its elements, with a header (headline, subtitle, source) and the actions of its
 * menu bar.
 */
public final class ContentPage {
	public PageResult status;
	public String title = "";
	public String headline = "";
	public String subtitle = "";
	public String source = "";
	public String html = "";
	public String baseUrl = "";
	public String pageId = "";
	public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
	public ArrayList<NavigationLink> elements = new ArrayList<NavigationLink>();
	/** The body of a detail screen's page: a post, a person or a commodity ("Body"). */
	public PageBody body;

	public ContentPage(JsonObject json) throws ApiException {
		status = new PageResult(json);
		title = json.has("Title") ? json.getString("Title") : "";
		headline = json.has("HeadLine") ? json.getString("HeadLine") : "";
		subtitle = json.has("SubTitle") ? json.getString("SubTitle") : "";
		source = json.has("Source") ? json.getString("Source") : "";
		html = json.has("Html") ? json.getString("Html") : "";
		baseUrl = json.has("BaseUrl") ? json.getString("BaseUrl") : "";
		pageId = json.has("PageID") ? json.getString("PageID") : "";
		// body is never null: PageBody is constructed with null when the Body key is absent.
		body = new PageBody(json.has("Body") ? json.getObject("Body") : null);
		if (json.has("MenuItems")) {
			JsonArray array = json.getArray("MenuItems");
			for (int i = 0; i < array.items.size(); i++)
				menuItems.add(new ActionItem(array.getObject(i)));
		}
		// Elements is read after MenuItems into its own fresh list, so the two arrays never mix.
		if (json.has("Elements")) {
			JsonArray array = json.getArray("Elements");
			for (int i = 0; i < array.items.size(); i++)
				elements.add(new NavigationLink(array.getObject(i)));
		}
	}
}
