// Stand-in for the server's content page script (/content/Show) and for a plain web site that the
// in-app web pages open (/content/WebPage): answers from content.json and from the times each page
// was read.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContentRoutes {
	private ContentRoutes() {
	}

	static void register(ContentServer s) {
		s.route("/content/Show", p -> show(s, p));
		s.route("/content/WebPage", p -> webPage(s, p));
	}

	/**
	 * /content/Show: the page of ZID, ActionID and SourceID (the source alone when no page has the
	 * zone and action). Nav picks one of its sections, when it has that one. Capitalised keys of
	 * the page pass through; "elements" and "menu" become Elements and MenuItems, "html" becomes
	 * Html with the server as BaseUrl; "{server}" in any text is this server's address. The
	 * subtitle counts the reads.
	 */
	private static ContentServer.Reply show(ContentServer s, Map<String, String> p) {
		long zid = ContentServer.intParam(p, "ZID");
		long actionId = ContentServer.intParam(p, "ActionID");
		String sourceId = p.getOrDefault("SourceID", "");
		Map<String, Object> page = null;
		for (Object o : ContentServer.list(s.data.get("contentPages"))) {
			Map<String, Object> c = ContentServer.map(o);
			if (!ContentServer.str(c.get("sourceId")).equals(sourceId))
				continue;
			if (ContentServer.num(c.get("zid")) == zid && ContentServer.num(c.get("actionId")) == actionId) {
				page = c;
				break;
			}
			if (page == null)
				page = c;
		}
		if (page == null)
			return ContentServer.json(ContentServer.answer(false, "没有找到该内容"));

		// The app keeps sending the last Nav with later sources: a page without that section is
		// answered whole
		Map<String, Object> section = page;
		Map<String, Object> navs = ContentServer.map(page.get("navs"));
		String nav = p.getOrDefault("Nav", "");
		if (!nav.isEmpty() && navs != null && ContentServer.map(navs.get(nav)) != null)
			section = ContentServer.map(navs.get(nav));

		// How often each page was read, by "zid/actionId/sourceId", kept with the server's data
		int count;
		synchronized (s.data) {
			@SuppressWarnings("unchecked")
			Map<String, Integer> reads = (Map<String, Integer>) s.data.computeIfAbsent("contentReads", k -> new HashMap<String, Integer>());
			String key = ContentServer.num(page.get("zid")) + "/" + ContentServer.num(page.get("actionId")) + "/" + sourceId;
			count = reads.getOrDefault(key, 0) + 1;
			reads.put(key, count);
		}

		Map<String, Object> a = ContentServer.answer(true, "成功");
		for (Map<String, Object> from : sectionsOf(page, section))
			for (Map.Entry<String, Object> e : from.entrySet())
				if (!e.getKey().isEmpty() && Character.isUpperCase(e.getKey().charAt(0)))
					a.put(e.getKey(), withServer(s, e.getValue()));
		a.put("PageID", ContentServer.str(page.get("sourceId")));
		String subtitle = ContentServer.str(a.get("SubTitle"));
		a.put("SubTitle", (subtitle.isEmpty() ? "" : subtitle + "  ") + "阅读" + count + "次");
		if (section.containsKey("html")) {
			a.put("Html", withServer(s, section.get("html")));
			a.put("BaseUrl", s.baseUrl());
		}
		List<Object> elements = new ArrayList<>();
		for (Object o : ContentServer.list(section.get("elements")))
			elements.add(withServer(s, o));
		a.put("Elements", elements);
		a.put("MenuItems", s.actionItems(withServer(s, page.get("menu"))));
		return ContentServer.json(a);
	}

	/** The page's own keys, then the section's over them. */
	private static List<Map<String, Object>> sectionsOf(Map<String, Object> page, Map<String, Object> section) {
		List<Map<String, Object>> out = new ArrayList<>();
		out.add(page);
		if (section != page)
			out.add(section);
		return out;
	}

	/** A copy of a data value with "{server}" in its texts made this server's address. */
	@SuppressWarnings("unchecked")
	private static Object withServer(ContentServer s, Object value) {
		if (value instanceof String)
			return ((String) value).replace("{server}", s.baseUrl());
		if (value instanceof Map) {
			Map<String, Object> out = new LinkedHashMap<>();
			for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet())
				out.put(e.getKey(), withServer(s, e.getValue()));
			return out;
		}
		if (value instanceof List) {
			List<Object> out = new ArrayList<>();
			for (Object o : (List<Object>) value)
				out.add(withServer(s, o));
			return out;
		}
		return value;
	}

	/** /content/WebPage: the web page named Page, as HTML with its title and body. */
	private static ContentServer.Reply webPage(ContentServer s, Map<String, String> p) {
		Map<String, Object> pages = ContentServer.map(s.data.get("contentWebPages"));
		Map<String, Object> page = pages == null ? null : ContentServer.map(pages.get(p.getOrDefault("Page", "")));
		String title = page == null ? "页面不存在" : ContentServer.str(page.get("title"));
		String body = page == null ? "<p>页面不存在</p>" : (String) withServer(s, ContentServer.str(page.get("body")));
		String html = "<html><head><meta charset=\"utf-8\"/><title>" + title + "</title></head><body>" + body + "</body></html>";
		return new ContentServer.Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
	}
}
