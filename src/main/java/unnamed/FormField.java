/*
 * Parses one form field description. Every key is optional, so a bare object yields a type-0 field
 * with empty name, label and value. FormSubmitClickListener uses the type to choose how to read
 * the field: a Spinner for 3, the chosen file for 4, the photo for 5, and a TextView otherwise.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One field of an action form: its type (0 line of text, 1 text box, 2 password, 3 catalog list,
 * 4 attached file, 5 camera photo), the name it is sent under, its label and first value. A
 * catalog list has its catalog's id and entries; parent names the list whose choice refills it.
 */
public final class FormField {
	public int type = 0;
	public String name = "";
	public String label = "";
	public String value = "";
	public String catalogId = "";
	public String parent = "";
	public ArrayList<CatalogEntry> items = new ArrayList<CatalogEntry>();

	public FormField(JsonObject json) throws ApiException {
		type = json.has("Type") ? json.getInt("Type") : 0;
		name = json.has("Name") ? json.getString("Name") : "";
		label = json.has("Label") ? json.getString("Label") : "";
		value = json.has("Value") ? json.getString("Value") : "";
		catalogId = json.has("CatalogID") ? json.getString("CatalogID") : "";
		parent = json.has("Parent") ? json.getString("Parent") : "";
		// Entries arrive with the field itself; a missing Items key leaves the list empty.
		if (json.has("Items")) {
			JsonArray array = json.getArray("Items");
			for (int i = 0; i < array.items.size(); i++)
				items.add(new CatalogEntry(array.getObject(i)));
		}
	}
}
