/*
 * Holds one pushed content notice, built empty or from a JSON message. Each key that is missing
 * leaves its field at 0 or "". The class is Serializable, so a whole notice can be written with
 * Java serialization.
 */
package unnamed;

import java.io.Serializable;

/**
 * New content announced by push: what was added, and the item (type 1) or channel (type 2) to
 * open for it.
 */
public final class AlarmData implements Serializable {
	private static final long serialVersionUID = 1L;
	public int scid = 0;
	public int softId = 0;
	public long newLastId = 0;
	public String newContent = "";
	public int zhuiType = 0;
	public int zhuiId = 0;

	public AlarmData() {
	}

	/** Reads a pushed message, whose keys are those of the launch extras. */
	public AlarmData(JsonObject json) throws ApiException {
		// Each key is read only when present, so a message with none of them yields all zeros and
		// an empty newContent.
		scid = json.has("SCID") ? json.getInt("SCID") : 0;
		softId = json.has("SoftID") ? json.getInt("SoftID") : 0;
		newLastId = json.has("NewLastID") ? json.getLong("NewLastID") : 0;
		newContent = json.has("NewContent") ? json.getString("NewContent") : "";
		zhuiType = json.has("ZhuiType") ? json.getInt("ZhuiType") : 0;
		zhuiId = json.has("ZhuiID") ? json.getInt("ZhuiID") : 0;
	}

	@Override
	public String toString() {
		// Example: type 2, id 7, content "abc" gives "type 2 id 7: abc"; scid, softId and
		// newLastId are not printed.
		return "type " + zhuiType + " id " + zhuiId + ": " + newContent;
	}
}
