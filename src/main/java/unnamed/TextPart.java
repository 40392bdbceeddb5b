/*
 * Text defaults to "" and link to null when ActionItem is missing, so a null link marks plain
 * text.
 */
package unnamed;

import java.io.Serializable;

/**
 * A run of a post's text. With an action it is shown as a link (LinkSpan) that opens it.
 */
public final class TextPart implements Serializable {
	private static final long serialVersionUID = 1L;
	public String text = "";
	public ActionItem link = null;

	public TextPart(JsonObject json) throws ApiException {
		text = json.has("Text") ? json.getString("Text") : "";
		link = json.has("ActionItem") ? new ActionItem(json.getObject("ActionItem")) : null;
	}
}
