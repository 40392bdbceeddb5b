/*
 * Parses one button description; an object with no keys gives a hidden, enabled button with empty
 * text and style 0.
 */
package unnamed;

import java.io.Serializable;

/**
 * How a page's button looks: shown or not, its text, whether it is disabled, and its style
 * (0 grey, 1 buy, 2 info).
 */
public final class ButtonDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean visible = false;
	public String text = "";
	public boolean disabled = false;
	public int style = 0;

	public ButtonDetails(JsonObject json) throws ApiException {
		// With &&, a missing Visible or Disabled key reads as false without calling getBoolean.
		visible = json.has("Visible") && json.getBoolean("Visible");
		text = json.has("Text") ? json.getString("Text") : "";
		disabled = json.has("Disabled") && json.getBoolean("Disabled");
		style = json.has("Style") ? json.getInt("Style") : 0;
	}
}
