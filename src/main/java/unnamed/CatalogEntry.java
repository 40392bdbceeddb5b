/*
 * Parses one Name/Value pair; a missing key leaves its field as the empty string.
 */
package unnamed;

/**
 * One entry of a catalog list: the name shown and the value sent.
 */
public final class CatalogEntry {
	public String name = "";
	public String value = "";

	public CatalogEntry(JsonObject json) throws ApiException {
		name = json.has("Name") ? json.getString("Name") : "";
		value = json.has("Value") ? json.getString("Value") : "";
	}
}
