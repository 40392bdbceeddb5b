/*
 * Holds one server action, built either empty or from a JSON object by copying each known key into
 * a public field. A null object leaves every default in place. copy returns a field-by-field
 * clone. Every field is a primitive or a String, so changing a field on the copy never reaches the
 * original.
 */
package unnamed;

import java.io.Serializable;

/**
 * One action the server offers: what to open (type, uiControl) and where (zone, action, source).
 * Text fields default to "" and numbers to 0 when a key is missing.
 */
public final class ActionItem implements Serializable, Cloneable {
	/**
	 * A fixed id keeps items serialized by one build readable by another, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	public int id = 0;
	public int type = 0;
	public int uiControl = 0;
	public int actionId = 0;
	public int zoneId = 0;
	public String sourceId = "";
	public String title = "";
	public String iconUrl = "";
	public String extraParams = "";
	public String serverHost = "";
	public String postData = "";
	public int dynaId = 0;
	public int cacheSeconds = 0;
	public int category = 0;
	public int kind = 0;
	public int targetType = 0;
	public int style = 0;
	public int resourceType = 0;
	public int resourceId = 0;
	public boolean isDefault = false;
	public boolean noHistory = false;
	public boolean cacheable = false;
	public boolean hidden = false;
	/**
	 * No JSON key sets this, so it stays false unless code assigns it.
	 */
	public boolean isOption = false;

	public ActionItem() {
	}

	public ActionItem(JsonObject json) throws ApiException {
		// Returning here leaves all fields at their defaults, the same as the no-argument
		// constructor.
		if (json == null)
			return;
		// Each key is tested before it is read, so a missing key gives 0 or "" instead of an
		// ApiException.
		id = json.has("ID") ? json.getInt("ID") : 0;
		type = json.has("Type") ? json.getInt("Type") : 0;
		uiControl = json.has("UIControl") ? json.getInt("UIControl") : 0;
		actionId = json.has("ActionID") ? json.getInt("ActionID") : 0;
		zoneId = json.has("ZID") ? json.getInt("ZID") : 0;
		sourceId = json.has("SourceID") ? json.getString("SourceID") : "";
		title = json.has("Title") ? json.getString("Title") : "";
		iconUrl = json.has("IconURL") ? json.getString("IconURL") : "";
		extraParams = json.has("Param") ? json.getString("Param") : "";
		serverHost = json.has("Host") ? json.getString("Host") : "";
		postData = json.has("PostData") ? json.getString("PostData") : "";
		dynaId = json.has("DynaID") ? json.getInt("DynaID") : 0;
		cacheSeconds = json.has("CacheTime") ? json.getInt("CacheTime") : 0;
		category = json.has("Category") ? json.getInt("Category") : 0;
		kind = json.has("Kind") ? json.getInt("Kind") : 0;
		targetType = json.has("TargetType") ? json.getInt("TargetType") : 0;
		style = json.has("Style") ? json.getInt("Style") : 0;
		resourceType = json.has("ResourceType") ? json.getInt("ResourceType") : 0;
		resourceId = json.has("ResourceID") ? json.getInt("ResourceID") : 0;
		// The && skips getBoolean when the key is missing, so these flags are true only when the
		// key is present and true.
		isDefault = json.has("IsDefault") && json.getBoolean("IsDefault");
		noHistory = json.has("NoHistory") && json.getBoolean("NoHistory");
		cacheable = json.has("Cacheable") && json.getBoolean("Cacheable");
		hidden = json.has("Hidden") && json.getBoolean("Hidden");
	}

	public ActionItem copy() {
		try {
			// Cannot fail, because the class implements Cloneable; the catch exists only because
			// clone declares the checked exception.
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
