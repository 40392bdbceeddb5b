// Stand-in for the server's list script (/content/List) behind the channel list screens: the lists
// of lists.json ("listsLists", by SourceID), a page at a time (PageSize, else the list's own size),
// sorted by the Order that the list's labels ("listsLabels") send, with those labels as the page's
// actions. A list's member pages need a logged-in user (LoginStr), else its memberActions are
// offered; the views of a forum thread count the times its list was read. Other SourceIDs are left
// to the routes added before.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ListRoutes {
	private ListRoutes() {
	}

	static void register(ContentServer s) {
		Map<String, Integer> reads = new HashMap<>();
		s.route("/content/List", p -> list(s, reads, p));
	}

	private static ContentServer.Reply list(ContentServer s, Map<String, Integer> reads, Map<String, String> p) {
		Map<String, Object> lists = ContentServer.map(s.data.get("listsLists"));
		String sourceId = p.getOrDefault("SourceID", "");
		Map<String, Object> list = lists == null ? null : ContentServer.map(lists.get(sourceId));
		if (list == null)
			return null;
		boolean categories = list.containsKey("categories");
		List<Object> entries = new ArrayList<>(ContentServer.list(list.get(categories ? "categories" : "items")));
		String order = p.getOrDefault("Order", "");
		if (order.equals("price"))
			entries.sort((a, b) -> Double.compare(price(a), price(b)));
		else if (order.equals("-price"))
			entries.sort((a, b) -> Double.compare(price(b), price(a)));

		int size = ContentServer.intParam(p, "PageSize");
		if (size <= 0)
			size = (int) Math.max(1, ContentServer.num(list.get("pageSize")));
		int pages = Math.max(1, (int) ((entries.size() + (long) size - 1) / size));
		int page = Math.max(1, ContentServer.intParam(p, "CurrentPage"));
		if (page > pages)
			return refused("已经是最后一页了", true, new ArrayList<>());
		for (Object m : ContentServer.list(list.get("memberPages")))
			if (ContentServer.num(m) == page && !loggedIn(s, p.getOrDefault("LoginStr", "")))
				return refused("第" + page + "页为会员专享，登录后可看", page >= pages, s.actionItems(list.get("memberActions")));

		int read;
		synchronized (reads) {
			read = reads.merge(sourceId, 1, Integer::sum);
		}
		Map<String, Object> a = ContentServer.answer(true, "成功");
		a.put("Title", ContentServer.str(list.get("title")));
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("CurrentPage", page);
		info.put("PageCount", pages);
		a.put("PageInfo", info);
		a.put("Actions", Boolean.TRUE.equals(list.get("sortable")) ? labels(s, p) : new ArrayList<>());
		List<Object> shown = new ArrayList<>();
		for (Object e : entries.subList((page - 1) * size, Math.min(entries.size(), page * size))) {
			Map<String, Object> entry = ContentServer.map(expand(s, e));
			Map<String, Object> content = ContentServer.map(entry.get("Content"));
			Map<String, Object> forum = content == null ? null : ContentServer.map(content.get("Forum"));
			if (forum != null)
				forum.put("PageView", ContentServer.num(forum.get("PageView")) + read);
			shown.add(entry);
		}
		a.put(categories ? "Categories" : "Items", shown);
		return ContentServer.json(a);
	}

	/** A page the server will not give: its reason, whether no page follows, and what to do instead. */
	@SuppressWarnings("unchecked")
	private static ContentServer.Reply refused(String reason, boolean lastPage, List<Object> actions) {
		Map<String, Object> a = ContentServer.answer(false, reason);
		Map<String, Object> status = (Map<String, Object>) a.get("StatusInfo");
		status.put("IsLastPage", lastPage);
		status.put("Actions", actions);
		return ContentServer.json(a);
	}

	/** The labels: this list (same zone, action, source and screen) in each of its orders. */
	private static List<Object> labels(ContentServer s, Map<String, String> p) {
		List<Object> out = new ArrayList<>();
		for (Object o : ContentServer.list(s.data.get("listsLabels"))) {
			Map<String, Object> label = ContentServer.map(o);
			String order = ContentServer.str(label.get("order"));
			Map<String, Object> action = new LinkedHashMap<>();
			action.put("Type", 1);
			action.put("UIControl", ContentServer.intParam(p, "UIControl"));
			action.put("ActionID", ContentServer.intParam(p, "ActionID"));
			action.put("ZID", ContentServer.intParam(p, "ZID"));
			action.put("SourceID", p.getOrDefault("SourceID", ""));
			action.put("Title", ContentServer.str(label.get("title")));
			action.put("Param", order.isEmpty() ? "" : "&Order=" + order);
			action.put("Style", ContentServer.num(label.get("style")));
			out.add(action);
		}
		return out;
	}

	private static boolean loggedIn(ContentServer s, String loginStr) {
		if (loginStr.isEmpty())
			return false;
		synchronized (s.users) {
			for (Map<String, Object> u : s.users)
				if (loginStr.equals(ContentServer.str(u.get("loginStr"))))
					return true;
		}
		return false;
	}

	/** The entry's price (its shop item's promotion price), 0 when it has none. */
	private static double price(Object entry) {
		Map<String, Object> content = ContentServer.map(ContentServer.map(entry).get("Content"));
		Map<String, Object> shop = content == null ? null : ContentServer.map(content.get("Shop"));
		try {
			return shop == null ? 0 : Double.parseDouble(ContentServer.str(shop.get("PromotionPrice")));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A copy of a data value in which "img:name" becomes the address of that picture. */
	private static Object expand(ContentServer s, Object v) {
		if (v instanceof Map) {
			Map<String, Object> copy = new LinkedHashMap<>();
			for (Map.Entry<String, Object> e : ContentServer.map(v).entrySet())
				copy.put(e.getKey(), expand(s, e.getValue()));
			return copy;
		}
		if (v instanceof List) {
			List<Object> copy = new ArrayList<>();
			for (Object o : (List<?>) v)
				copy.add(expand(s, o));
			return copy;
		}
		if (v instanceof String && ((String) v).startsWith("img:"))
			return s.imageUrl(ContentServer.encode(((String) v).substring(4)));
		return v;
	}
}
