/*
 * Holds a list's position as two ints. The no-argument form gives page 0 of 0 for answers without
 * PageInfo. The JSON form reads both keys and defaults each missing one to 0.
 */
package unnamed;

import java.io.Serializable;

/**
 * The "PageInfo" part of a list answer: the page it holds (CurrentPage) and how many pages the
 * list has (PageCount).
 */
public final class Paging implements Serializable {
	private static final long serialVersionUID = 1L;
	public int page = 0;
	public int total = 0;

	public Paging() {
	}

	public Paging(JsonObject json) throws ApiException {
		page = json.has("CurrentPage") ? json.getInt("CurrentPage") : 0;
		total = json.has("PageCount") ? json.getInt("PageCount") : 0;
	}
}
