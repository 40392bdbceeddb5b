/*
 * Copies an org.json array into a list once, wrapping nested objects so callers reach them through
 * JsonObject's typed getters. Other values, such as strings, numbers, nested arrays or
 * JSONObject.NULL, are kept as org.json gave them.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON array from the server; items holds its elements, objects wrapped as JsonObject.
 */
public final class JsonArray {
	public final ArrayList<Object> items = new ArrayList<Object>();

	JsonArray(JSONArray array) {
		for (int i = 0; i < array.length(); i++) {
			Object value = array.opt(i);
			items.add(value instanceof JSONObject ? new JsonObject((JSONObject) value) : value);
		}
	}

	/**
	 * An index out of range throws IndexOutOfBoundsException from the list, not ApiException; a
	 * null or non-object item gives ApiException.
	 */
	public JsonObject getObject(int index) throws ApiException {
		Object value = items.get(index);
		if (!(value instanceof JsonObject))
			throw new ApiException("not an object at " + index);
		return (JsonObject) value;
	}
}
