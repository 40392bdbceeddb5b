/*
 * The status and three strings are read once into final fields. A missing key gives "" instead of
 * null, so callers can test newVersion or downloadUrl for emptiness without a null check.
 */
package unnamed;

/**
 * The answer of /utility/Update: the newest version of the app, what it brings and where to
 * download it.
 */
public final class ActionResult2 {
	public final PageResult status;
	public final String newVersion;
	public final String updateInfo;
	public final String downloadUrl;

	public ActionResult2(JsonObject json) throws ApiException {
		status = new PageResult(json);
		newVersion = json.has("NewVersion") ? json.getString("NewVersion") : "";
		updateInfo = json.has("UpdateInfo") ? json.getString("UpdateInfo") : "";
		downloadUrl = json.has("DownloadURL") ? json.getString("DownloadURL") : "";
	}
}
