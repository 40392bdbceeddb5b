/*
 * Only URL is read; a missing key leaves an empty string, and the object must not be null.
 */
package unnamed;

import java.io.Serializable;

/**
 * The picture of a post, by its full-size URL.
 */
public final class WeiboPicture implements Serializable {
	private static final long serialVersionUID = 1L;
	public String url = "";

	public WeiboPicture(JsonObject json) throws ApiException {
		url = json.has("URL") ? json.getString("URL") : "";
	}
}
