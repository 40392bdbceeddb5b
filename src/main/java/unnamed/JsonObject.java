/*
 * Wraps an org.json object and turns every JSONException from parsing or from typed reads into
 * ApiException, so parsers of server answers handle one checked exception. The String and
 * JsonTextReader constructors parse text; the package-private one wraps an object that is already
 * parsed, as JsonArray does.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object from the server. A value of the wrong type raises ApiException.
 */
public final class JsonObject {
	private final JSONObject json;

	JsonObject(JSONObject json) {
		this.json = json;
	}

	public JsonObject(String text) throws ApiException {
		try {
			json = new JSONObject(text);
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
	}

	public JsonObject(JsonTextReader reader) throws ApiException {
		this(reader.text);
	}

	/**
	 * A key holding JSON null counts as absent; this is why the model parsers call has before each
	 * read and fall back to their defaults.
	 */
	public boolean has(String key) {
		return json.has(key) && !json.isNull(key);
	}

	public String getString(String key) throws ApiException {
		try {
			// Any value type is accepted and rendered as text, so 12 gives "12" and true gives
			// "true"; only a missing key throws.
			return json.get(key).toString();
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
	}

	public int getInt(String key) throws ApiException {
		try {
			// org.json coerces numeric strings and truncates doubles, so both "7" and 7.9 give 7.
			return json.getInt(key);
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
	}

	public long getLong(String key) throws ApiException {
		try {
			return json.getLong(key);
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
	}

	public boolean getBoolean(String key) throws ApiException {
		try {
			return json.getBoolean(key);
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
	}

	public JsonObject getObject(String key) throws ApiException {
		try {
			return new JsonObject(json.getJSONObject(key));
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
	}

	/**
	 * Same as getObject; both names read a nested object.
	 */
	public JsonObject getJsonObject(String key) throws ApiException {
		return getObject(key);
	}

	public JsonArray getArray(String key) throws ApiException {
		try {
			return new JsonArray(json.getJSONArray(key));
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
