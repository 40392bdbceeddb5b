/*
 * Reads the whole home answer in one pass. Lists keep the server's order and stay empty when
 * missing, and the page title defaults to "". modeInfo is created only when ModeInfo is present.
 * moduleInfo is always built, from the top-level object itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer of /content/ZIDList: the home channels and the bottom bar's categories, or a mode
 * that replaces the home grid. With a page title or page items the home is a page (main.showContent).
 */
public final class ZidResult {
	/** Null unless the server asks for HTML (1) or PhoneGap (2) mode. */
	public ModeInfo modeInfo;
	public ArrayList<ChannelInfo> channels = new ArrayList<ChannelInfo>();
	public ArrayList categories = new ArrayList();
	public String pageTitle = "";
	/** Null when the answer has no page items. The home page's "action:N" links open items[N]. */
	public ArrayList items;
	/** The home page when the home is a page (AllowDynaPage): its HTML or modules, at top level. */
	public ModulePageData moduleInfo;

	public static final class ModeInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type = 0;
		public String url = "";
		/** HTML mode: the title stays as it is instead of following the page's. */
		public boolean keepTitle = false;
		/** HTML mode: touching the page brings back the bars that were folded away. */
		public boolean autoShowBars = false;
	}

	public ZidResult(JsonObject json) throws ApiException {
		if (json.has("ModeInfo")) {
			JsonObject mode = json.getObject("ModeInfo");
			// Each mode field takes its own default: type 0, an empty url and both flags false.
			modeInfo = new ModeInfo();
			modeInfo.type = mode.has("Type") ? mode.getInt("Type") : 0;
			modeInfo.url = mode.has("URL") ? mode.getString("URL") : "";
			modeInfo.keepTitle = mode.has("KeepTitle") && mode.getBoolean("KeepTitle");
			modeInfo.autoShowBars = mode.has("AutoShowBars") && mode.getBoolean("AutoShowBars");
		}
		if (json.has("Channels")) {
			JsonArray array = json.getArray("Channels");
			for (int i = 0; i < array.items.size(); i++)
				channels.add(new ChannelInfo(array.getObject(i)));
		}
		if (json.has("Categories")) {
			JsonArray array = json.getArray("Categories");
			for (int i = 0; i < array.items.size(); i++)
				categories.add(new ActionItem(array.getObject(i)));
		}
		pageTitle = json.has("PageTitle") ? json.getString("PageTitle") : "";
		// ModulePageData gets the whole answer, not a sub-object, so it reads its keys beside
		// Channels and Items.
		moduleInfo = new ModulePageData(json);
		if (json.has("Items")) {
			JsonArray array = json.getArray("Items");
			// items is created only inside this branch, so it stays null rather than empty when
			// Items is absent. An empty Items array gives an empty list.
			items = new ArrayList();
			for (int i = 0; i < array.items.size(); i++)
				items.add(new ActionItem(array.getObject(i)));
		}
	}
}
