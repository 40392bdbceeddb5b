/*
 * Parses a module page: the html, a background colour through ModuleStyle.parseColor, a background
 * picture, then each Modules element into a Module with its own style and FeedItem list. A colour
 * text that Color cannot parse aborts the whole page with ApiException.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A module page (/content/DynaPage, or the home page in the /content/ZIDList answer): either
 * HTML shown in a web view, or native modules on a background colour or picture.
 */
public final class ModulePageData {
	/** "" when the page is built from modules. */
	public String html = "";
	/** 0 keeps the layout's background. */
	public int backgroundColor = 0;
	public String backgroundImage = "";
	public ArrayList<Module> modules = new ArrayList<Module>();

	public ModulePageData(JsonObject json) throws ApiException {
		html = json.has("HTML") ? json.getString("HTML") : "";
		// A colour key that is present but "" also gives 0, the same as having no key.
		backgroundColor = json.has("BackgroundColor") ? ModuleStyle.parseColor(json.getString("BackgroundColor")) : 0;
		backgroundImage = json.has("BackgroundImage") ? json.getString("BackgroundImage") : "";
		if (json.has("Modules")) {
			JsonArray array = json.getArray("Modules");
			for (int i = 0; i < array.items.size(); i++)
				modules.add(new Module(array.getObject(i)));
		}
	}

	/**
	 * One block of the page. type names its kind: CarouselsAuto, CarouselsManual,
	 * SingleCarousels_Dot, Channelnavigate_H, Channelnavigate_V, ImagetxtSummary, ImageLink,
	 * ImageTitle, TextLabel, TextLink, TextTitle, Jigsaw, Search or WeiboWall.
	 */
	public static final class Module {
		public String type = "";
		public ModuleStyle style = new ModuleStyle();
		public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
		/** A Jigsaw's bundled layout, by name. */
		public String layout = "";

		/**
		 * The style starts at its defaults, dark text colours and zeros, and is replaced only when
		 * "Style" is present; items keep server order.
		 */
		Module(JsonObject json) throws ApiException {
			type = json.has("Type") ? json.getString("Type") : "";
			if (json.has("Style"))
				style = new ModuleStyle(json.getObject("Style"));
			if (json.has("Items")) {
				JsonArray array = json.getArray("Items");
				for (int i = 0; i < array.items.size(); i++)
					items.add(new FeedItem(array.getObject(i)));
			}
			// "" when absent.
			layout = json.has("Layout") ? json.getString("Layout") : "";
		}
	}
}
