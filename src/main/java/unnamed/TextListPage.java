/*
 * All three parts are read from the same top-level object: the status through PageResult and the
 * list through ItemListPage. The paging is read only when PageInfo is present; otherwise it stays
 * page 0 of 0.
 */
package unnamed;

/**
 * The answer of /content/List with TEXTHTML=1 for a post's comments or forwards: the status, the
 * page of items with its More action when a next page exists (body.list, read from "Items" and
 * "More"), and the paging ("PageInfo").
 */
public final class TextListPage {
	public PageResult result;
	public Body body = new Body();
	public Paging paging = new Paging();

	public static final class Body {
		public ItemListPage list = new ItemListPage();
	}

	public TextListPage(JsonObject json) throws ApiException {
		result = new PageResult(json);
		body.list = new ItemListPage(json);
		if (json.has("PageInfo"))
			paging = new Paging(json.getObject("PageInfo"));
	}
}
