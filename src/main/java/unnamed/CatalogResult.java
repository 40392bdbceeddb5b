/*
 * Reads the status through PageResult from the same object, then turns each element of Items into
 * a CatalogEntry in order. Without Items, the list stays empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer of /action/Catalog: the status (base) and the entries of the asked catalog.
 */
public final class CatalogResult {
	public PageResult base;
	public ArrayList<CatalogEntry> items = new ArrayList<CatalogEntry>();

	public CatalogResult(JsonObject json) throws ApiException {
		base = new PageResult(json);
		if (json.has("Items")) {
			JsonArray array = json.getArray("Items");
			for (int i = 0; i < array.items.size(); i++)
				items.add(new CatalogEntry(array.getObject(i)));
		}
	}
}
