/*
 * Holds one module's drawing options, parsed from its "Style" object with a default for each
 * missing key. Numeric codes stay as numbers for the renderers to interpret. Colours go through
 * parseColor, the only step that can fail on well-typed input.
 */
package unnamed;

import android.graphics.Color;

/**
 * How a module of a module page is drawn: columns, text mode and alignment, colours, row
 * background and dividers, icon size, picture ratio and the search template.
 */
public final class ModuleStyle {
	/** Pictures or text cells side by side; 0 or 1 gives one. */
	public int columnCount = 0;
	/** Text cells: 1 full width, 2 split by columnCount, 3 split and on one line. */
	public int displayMode = 0;
	/** 1 centre, 2 left, 3 right; 0 keeps the layout's. */
	public int alignment = 0;
	/**
	 * Defaults are opaque greys: altTextColor is lighter than textColor.
	 */
	public int textColor = DEFAULT_TEXT_COLOR;
	public int altTextColor = DEFAULT_ALT_TEXT_COLOR;
	/** 0 none, 1-7 a colour of the colour schema, 8 and 9 alternating rows. */
	public int backgroundStyle = 0;
	/** 0 the layout's divider, 1 a light one, others the normal one. */
	public int dividerStyle = 0;
	/** List icons: 1, 2, 3 for 32, 48, 64 dp. */
	public int imageSize = 0;
	/** Picture height to width: 0 or 5 golden, 1 square, 2 4:3, 3 2:1, 4 16:9, 6 6:1, 7 3:1. */
	public int imageRatio = 0;
	public boolean hideTitle = false;
	/** An action item as JSON, the typed words going in place of {zhuiword}. */
	public String searchUrl = "";

	/** Text stays readable when the server names no colour (0 would be transparent). */
	static final int DEFAULT_TEXT_COLOR = 0xFF222222;
	static final int DEFAULT_ALT_TEXT_COLOR = 0xFF666666;

	public ModuleStyle() {
	}

	public ModuleStyle(JsonObject json) throws ApiException {
		// Every key is optional. {"Columns":2,"TextColor":"#FF0000"} gives 2 columns, opaque red
		// text (0xFFFF0000), the default alternate colour, and 0 or false elsewhere.
		columnCount = json.has("Columns") ? json.getInt("Columns") : 0;
		displayMode = json.has("DisplayMode") ? json.getInt("DisplayMode") : 0;
		alignment = json.has("Alignment") ? json.getInt("Alignment") : 0;
		// A present but empty colour gives 0, which is transparent, not the default; only an
		// absent or null key keeps the default.
		textColor = json.has("TextColor") ? parseColor(json.getString("TextColor")) : DEFAULT_TEXT_COLOR;
		altTextColor = json.has("AltTextColor") ? parseColor(json.getString("AltTextColor")) : DEFAULT_ALT_TEXT_COLOR;
		backgroundStyle = json.has("BackgroundStyle") ? json.getInt("BackgroundStyle") : 0;
		dividerStyle = json.has("DividerStyle") ? json.getInt("DividerStyle") : 0;
		imageSize = json.has("ImageSize") ? json.getInt("ImageSize") : 0;
		imageRatio = json.has("ImageRatio") ? json.getInt("ImageRatio") : 0;
		// A missing or null HideTitle leaves titles shown.
		hideTitle = json.has("HideTitle") && json.getBoolean("HideTitle");
		searchUrl = json.has("SearchURL") ? json.getString("SearchURL") : "";
	}

	/** "#RRGGBB" or "#AARRGGBB" as an ARGB int; "" gives 0 (no colour). */
	static int parseColor(String text) throws ApiException {
		// Checked first, so empty text never reaches Color.parseColor.
		if (text.equals(""))
			return 0;
		try {
			// "#RRGGBB" gets full opacity, so "#336699" becomes 0xFF336699; Color.parseColor also
			// accepts some colour names such as "red".
			return Color.parseColor(text);
		} catch (IllegalArgumentException e) {
			// Only IllegalArgumentException becomes ApiException; text without a leading # or with
			// a wrong length lands here.
			throw new ApiException("bad colour " + text);
		}
	}
}
