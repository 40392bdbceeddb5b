/*
 * Each of the five parts is read from its own key and left null when that key is missing, so a
 * page may lack even the post itself. Comments and forwards use the same ItemListPage parser as
 * other lists. The post is a full WeiboItem, its forward included.
 */
package unnamed;

import java.io.Serializable;

/**
 * The body of a post's detail page: the post, its comments and forwards (each a page with an
 * optional More action), and the two actions of the page's buttons (forward, comment), null when
 * the page offers none.
 */
public final class WeiboPage implements Serializable {
	private static final long serialVersionUID = 1L;
	public WeiboItem item = null;
	public ItemListPage comments = null;
	public ItemListPage forwards = null;
	public ActionItem primaryAction = null;
	public ActionItem secondaryAction = null;

	public WeiboPage(JsonObject json) throws ApiException {
		item = json.has("Item") ? new WeiboItem(json.getObject("Item")) : null;
		comments = json.has("Comments") ? new ItemListPage(json.getObject("Comments")) : null;
		forwards = json.has("Forwards") ? new ItemListPage(json.getObject("Forwards")) : null;
		primaryAction = json.has("PrimaryAction") ? new ActionItem(json.getObject("PrimaryAction")) : null;
		secondaryAction = json.has("SecondaryAction") ? new ActionItem(json.getObject("SecondaryAction")) : null;
	}
}
