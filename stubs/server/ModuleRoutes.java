// Stand-in for the server's module page scripts: /content/DynaPage (a module page of modulepage.json,
// or the search page over their items), the home as a page in /content/ZIDList when
// "modulepageHome" names one, /content/ZIDItems and /content/ZActionitem for the links of those
// pages, and /utility/PageView, which counts the pages the app's web views have shown.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ModuleRoutes {
	private ModuleRoutes() {
	}

	static void register(ContentServer s) {
		Map<String, Integer> views = new HashMap<>();
		s.route("/content/DynaPage", p -> dynaPage(s, p));
		s.route("/content/ZIDList", p -> "1".equals(p.get("GetAll")) ? null : homePage(s, p));
		s.route("/content/ZIDItems", p -> zidItems(s, p));
		s.route("/content/ZActionitem", p -> actionItem(s, p));
		s.route("/utility/PageView", p -> pageView(views, p));
	}

	private static Map<String, Object> page(ContentServer s, String id) {
		Map<String, Object> pages = ContentServer.map(s.data.get("modulepagePages"));
		return pages == null ? null : ContentServer.map(pages.get(id));
	}

	/**
	 * /content/DynaPage: the page DynaID, each module with at most PageSize items; a search page
	 * lists the items of all pages whose title or summary holds Key.
	 */
	private static ContentServer.Reply dynaPage(ContentServer s, Map<String, String> p) {
		Map<String, Object> page = page(s, p.getOrDefault("DynaID", ""));
		if (page == null)
			return ContentServer.json(ContentServer.answer(false, "页面不存在"));
		Map<String, Object> a = ContentServer.answer(true, ContentServer.str(page.get("title")));
		putPage(s, a, page, p);
		return ContentServer.json(a);
	}

	/** The page's HTML, background and modules, as the app's ModulePageData reads them. */
	private static void putPage(ContentServer s, Map<String, Object> a, Map<String, Object> page, Map<String, String> p) {
		int pageSize = ContentServer.intParam(p, "PageSize");
		a.put("HTML", ContentServer.str(page.get("html")).replace("{server}", s.baseUrl()));
		a.put("BackgroundColor", ContentServer.str(page.get("backgroundColor")));
		String background = ContentServer.str(page.get("backgroundImage"));
		a.put("BackgroundImage", background.isEmpty() ? "" : s.imageUrl(ContentServer.encode("module/" + background)));
		List<Object> modules = new ArrayList<>();
		if (Boolean.TRUE.equals(page.get("search"))) {
			String key = p.getOrDefault("Key", "");
			List<Object> found = new ArrayList<>();
			Map<String, Object> pages = ContentServer.map(s.data.get("modulepagePages"));
			for (Object other : pages.values())
				for (Object m : ContentServer.list(ContentServer.map(other).get("modules")))
					for (Object i : ContentServer.list(ContentServer.map(m).get("items"))) {
						Map<String, Object> item = ContentServer.map(i);
						if (!key.isEmpty() && (ContentServer.str(item.get("Title")).contains(key)
								|| ContentServer.str(item.get("Summary")).contains(key)) && !found.contains(item))
							found.add(item);
					}
			Map<String, Object> results = new LinkedHashMap<>();
			results.put("type", "ImagetxtSummary");
			results.put("style", page.get("style"));
			results.put("items", found);
			List<Object> shown = new ArrayList<>();
			Map<String, Object> heading = new LinkedHashMap<>();
			heading.put("Title", found.isEmpty() ? "没有找到“" + key + "”" : "“" + key + "”共" + found.size() + "件");
			shown.add(heading);
			Map<String, Object> title = new LinkedHashMap<>();
			title.put("type", "TextTitle");
			title.put("items", shown);
			modules.add(module(s, title, pageSize));
			modules.add(module(s, results, pageSize));
		} else {
			for (Object m : ContentServer.list(page.get("modules")))
				modules.add(module(s, ContentServer.map(m), pageSize));
		}
		a.put("Modules", modules);
	}

	private static Map<String, Object> module(ContentServer s, Map<String, Object> m, int pageSize) {
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("Type", ContentServer.str(m.get("type")));
		Map<String, Object> style = ContentServer.map(m.get("style"));
		out.put("Style", style == null ? new LinkedHashMap<>() : style);
		if (m.get("layout") != null)
			out.put("Layout", ContentServer.str(m.get("layout")));
		List<Object> items = new ArrayList<>();
		for (Object i : ContentServer.list(m.get("items"))) {
			if (pageSize > 0 && items.size() >= pageSize)
				break;
			items.add(feedItem(s, ContentServer.map(i)));
		}
		out.put("Items", items);
		return out;
	}

	/** Capitalised keys pass through; "image" names a picture of this server, as do the weibo's. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> feedItem(ContentServer s, Map<String, Object> item) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : item.entrySet())
			if (Character.isUpperCase(e.getKey().charAt(0)))
				out.put(e.getKey(), e.getValue());
		if (item.containsKey("image"))
			out.put("ImageURL", picture(s, item.get("image")));
		out.put("Actions", s.actionItems(item.get("Actions")));
		Map<String, Object> weibo = ContentServer.map(item.get("weibo"));
		if (weibo != null) {
			Map<String, Object> user = new LinkedHashMap<>();
			user.put("Name", ContentServer.str(weibo.get("user")));
			user.put("Avatar", picture(s, weibo.get("avatar")));
			Map<String, Object> w = new LinkedHashMap<>();
			w.put("User", user);
			w.put("Status", status(s, weibo));
			out.put("Weibo", w);
		}
		return out;
	}

	private static Map<String, Object> status(ContentServer s, Map<String, Object> weibo) {
		Map<String, Object> st = new LinkedHashMap<>();
		st.put("UserName", ContentServer.str(weibo.get("user")));
		st.put("Text", ContentServer.str(weibo.get("text")));
		st.put("CreateTime", ContentServer.str(weibo.get("time")));
		st.put("Picture", picture(s, weibo.get("picture")));
		st.put("OriginalPicture", picture(s, weibo.get("picture")));
		st.put("ForwardNumber", ContentServer.num(weibo.get("forwards")));
		st.put("CommentNumber", ContentServer.num(weibo.get("comments")));
		Map<String, Object> retweet = ContentServer.map(weibo.get("retweet"));
		if (retweet != null)
			st.put("RetweetedStatus", status(s, retweet));
		return st;
	}

	private static String picture(ContentServer s, Object name) {
		String n = ContentServer.str(name);
		return n.isEmpty() ? "" : s.imageUrl(ContentServer.encode("module/" + n));
	}

	/** The home page that "modulepageHome" names among "modulepageHomes"; null: the channel grid. */
	private static Map<String, Object> home(ContentServer s) {
		Map<String, Object> homes = ContentServer.map(s.data.get("modulepageHomes"));
		Object name = s.data.get("modulepageHome");
		return homes == null || name == null ? null : ContentServer.map(homes.get(ContentServer.str(name)));
	}

	/**
	 * /content/ZIDList when "modulepageHome" names a home page: the home channels and bottom bar as
	 * always, with the page's title, its actions (Items) and the page itself. Otherwise the home
	 * is the channel grid, answered by the path's own route.
	 */
	private static ContentServer.Reply homePage(ContentServer s, Map<String, String> p) {
		Map<String, Object> home = home(s);
		if (home == null)
			return null;
		Map<String, Object> page = page(s, ContentServer.str(home.get("page")));
		if (page == null)
			return ContentServer.json(ContentServer.answer(false, "首页不存在"));
		Map<String, Object> a = ContentServer.answer(true, "成功");
		a.put("PageTitle", ContentServer.str(home.get("title")));
		List<Object> channels = new ArrayList<>();
		for (Object o : ContentServer.list(s.data.get("channels")))
			channels.add(channel(s, ContentServer.map(o)));
		a.put("Channels", channels);
		a.put("Categories", s.actionItems(s.data.get("categories")));
		a.put("Items", s.actionItems(home.get("items")));
		putPage(s, a, page, p);
		return ContentServer.json(a);
	}

	private static Map<String, Object> channel(ContentServer s, Map<String, Object> c) {
		String iconKey = ContentServer.str(c.get("iconKey"));
		Map<String, Object> ch = new LinkedHashMap<>();
		ch.put("ID", ContentServer.num(c.get("id")));
		ch.put("Title", ContentServer.str(c.get("title")));
		ch.put("Comment", ContentServer.str(c.get("comment")));
		ch.put("IconKey", iconKey);
		ch.put("IconTemplate", s.imageUrl(ContentServer.encode("icon/" + iconKey + "_") + "{0}" + ContentServer.encode(".png")));
		ch.put("Items", s.actionItems(c.get("items")));
		return ch;
	}

	/** /content/ZIDItems: the channel ZID of the home channels, with its actions. */
	private static ContentServer.Reply zidItems(ContentServer s, Map<String, String> p) {
		long zid = ContentServer.intParam(p, "ZID");
		for (Object o : ContentServer.list(s.data.get("channels"))) {
			Map<String, Object> c = ContentServer.map(o);
			if (ContentServer.num(c.get("id")) == zid) {
				Map<String, Object> a = ContentServer.answer(true, ContentServer.str(c.get("title")));
				a.putAll(channel(s, c));
				return ContentServer.json(a);
			}
		}
		return ContentServer.json(ContentServer.answer(false, "栏目不存在"));
	}

	/** /content/ZActionitem: an action of the home channels, the home page or a module page item, by ID. */
	private static ContentServer.Reply actionItem(ContentServer s, Map<String, String> p) {
		long id = ContentServer.intParam(p, "ID");
		List<Object> all = new ArrayList<>();
		for (Object c : ContentServer.list(s.data.get("channels")))
			all.addAll(ContentServer.list(ContentServer.map(c).get("items")));
		Map<String, Object> home = home(s);
		if (home != null)
			all.addAll(ContentServer.list(home.get("items")));
		Map<String, Object> pages = ContentServer.map(s.data.get("modulepagePages"));
		if (pages != null)
			for (Object page : pages.values())
				for (Object m : ContentServer.list(ContentServer.map(page).get("modules")))
					for (Object i : ContentServer.list(ContentServer.map(m).get("items")))
						all.addAll(ContentServer.list(ContentServer.map(i).get("Actions")));
		for (Object o : all) {
			if (ContentServer.num(ContentServer.map(o).get("ID")) == id) {
				Map<String, Object> a = ContentServer.answer(true, "成功");
				a.put("ActionItem", s.actionItems(List.of(o)).get(0));
				return ContentServer.json(a);
			}
		}
		return null;
	}

	/** /utility/PageView: counts the shows of each page URL and answers with its count. */
	private static ContentServer.Reply pageView(Map<String, Integer> views, Map<String, String> p) {
		String url = p.getOrDefault("URL", "");
		int count;
		synchronized (views) {
			count = views.merge(url, 1, Integer::sum);
		}
		Map<String, Object> a = ContentServer.answer(true, "成功");
		a.put("URL", url);
		a.put("Count", count);
		return ContentServer.json(a);
	}
}
