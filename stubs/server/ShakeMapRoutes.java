// Stand-in for the server's shake, map and channel-management scripts: /content/List for the lists
// in shakemap.json (a shake gets one entry a page, the map all), /content/ZIDList with GetAll=1
// (every channel, page by page, marked added when it is on the home screen), and /content/ZIDAdd,
// /content/ZIDDEL, which put a channel on the home screen (data "channels") or take it off.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShakeMapRoutes {
	private ShakeMapRoutes() {
	}

	static void register(ContentServer s) {
		// every channel the app offers: the home ones first, then the others, each once
		List<Map<String, Object>> all = new ArrayList<>();
		for (Object o : ContentServer.list(s.data.get("channels")))
			all.add(ContentServer.map(o));
		for (Object o : ContentServer.list(s.data.get("shakemapChannels")))
			if (find(all, ContentServer.num(ContentServer.map(o).get("id"))) == null)
				all.add(ContentServer.map(o));
		s.route("/content/List", p -> list(s, p));
		s.route("/content/ZIDList", p -> "1".equals(p.get("GetAll")) ? manageList(s, all, p) : null);
		s.route("/content/ZIDAdd", p -> add(s, all, p));
		s.route("/content/ZIDDEL", p -> remove(s, p));
	}

	private static Map<String, Object> find(List<?> channels, long id) {
		for (Object o : channels)
			if (ContentServer.num(ContentServer.map(o).get("id")) == id)
				return ContentServer.map(o);
		return null;
	}

	/** The home channel list, which the home page's ZIDList reads. */
	@SuppressWarnings("unchecked")
	private static List<Object> home(ContentServer s) {
		Object channels = s.data.get("channels");
		if (!(channels instanceof List)) {
			channels = new ArrayList<Object>();
			s.data.put("channels", channels);
		}
		return (List<Object>) channels;
	}

	/**
	 * /content/List of a shakemap.json list (other lists are left to their own route): a shake list
	 * (UIControl 11, 12, 18, 19) gives one entry a page, going round; any other UIControl all of them.
	 */
	private static ContentServer.Reply list(ContentServer s, Map<String, String> p) {
		Map<String, Object> lists = ContentServer.map(s.data.get("shakemapLists"));
		Map<String, Object> list = lists == null ? null : ContentServer.map(lists.get(p.getOrDefault("SourceID", "")));
		if (list == null)
			return null;
		List<Object> entries = ContentServer.list(list.get("entries"));
		int ui = ContentServer.intParam(p, "UIControl");
		boolean shake = ui == 11 || ui == 12 || ui == 18 || ui == 19;
		int page = Math.max(1, ContentServer.intParam(p, "CurrentPage"));
		if (entries.isEmpty())
			return ContentServer.json(ContentServer.answer(false, "暂时没有内容"));
		Map<String, Object> a = ContentServer.answer(true, "成功");
		a.put("Title", ContentServer.str(list.get("title")));
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("CurrentPage", page);
		info.put("PageCount", shake ? entries.size() : 1);
		a.put("PageInfo", info);
		a.put("Items", shake ? List.of(entries.get((page - 1) % entries.size())) : entries);
		return ContentServer.json(a);
	}

	/** /content/ZIDList?GetAll=1: one page of every channel, each marked added when on the home screen. */
	private static ContentServer.Reply manageList(ContentServer s, List<Map<String, Object>> all, Map<String, String> p) {
		int size = (int) Math.max(1, ContentServer.num(s.data.get("shakemapPageSize")));
		int pages = (all.size() + size - 1) / size;
		int page = Math.max(1, ContentServer.intParam(p, "CurrentPage"));
		if (page > pages)
			return ContentServer.json(ContentServer.answer(false, "没有更多频道了"));
		List<Object> items = new ArrayList<>();
		synchronized (s.data) {
			List<Object> home = home(s);
			for (Map<String, Object> c : all.subList((page - 1) * size, Math.min(all.size(), page * size))) {
				String iconKey = ContentServer.str(c.get("iconKey"));
				Map<String, Object> ch = new LinkedHashMap<>();
				ch.put("ID", ContentServer.num(c.get("id")));
				ch.put("Title", ContentServer.str(c.get("title")));
				ch.put("Comment", ContentServer.str(c.get("comment")));
				ch.put("IconKey", iconKey);
				ch.put("IconTemplate", s.imageUrl(ContentServer.encode("icon/" + iconKey + "_") + "{0}" + ContentServer.encode(".png")));
				ch.put("Added", find(home, ContentServer.num(c.get("id"))) != null);
				ch.put("Items", s.actionItems(c.get("items")));
				items.add(ch);
			}
		}
		Map<String, Object> a = ContentServer.answer(true, "成功");
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("CurrentPage", page);
		info.put("PageCount", pages);
		a.put("PageInfo", info);
		a.put("Items", items);
		return ContentServer.json(a);
	}

	/** /content/ZIDAdd: puts the channel on the home screen, after AfterZID or before BeforeZID, else last. */
	private static ContentServer.Reply add(ContentServer s, List<Map<String, Object>> all, Map<String, String> p) {
		Map<String, Object> channel = find(all, ContentServer.intParam(p, "ZID"));
		if (channel == null)
			return ContentServer.json(ContentServer.answer(false, "没有这个频道"));
		synchronized (s.data) {
			List<Object> home = home(s);
			if (find(home, ContentServer.num(channel.get("id"))) != null)
				return ContentServer.json(ContentServer.answer(false, "频道已在首页"));
			Map<String, Object> after = find(home, ContentServer.intParam(p, "AfterZID"));
			Map<String, Object> before = find(home, ContentServer.intParam(p, "BeforeZID"));
			if (after != null)
				home.add(home.indexOf(after) + 1, channel);
			else if (before != null)
				home.add(home.indexOf(before), channel);
			else
				home.add(channel);
		}
		return ContentServer.json(ContentServer.answer(true, "已添加“" + ContentServer.str(channel.get("title")) + "”到首页"));
	}

	/** /content/ZIDDEL: takes the channel off the home screen; channel management still lists it. */
	private static ContentServer.Reply remove(ContentServer s, Map<String, String> p) {
		Map<String, Object> channel;
		synchronized (s.data) {
			List<Object> home = home(s);
			channel = find(home, ContentServer.intParam(p, "ZID"));
			if (channel == null)
				return ContentServer.json(ContentServer.answer(false, "频道不在首页"));
			home.remove(channel);
		}
		return ContentServer.json(ContentServer.answer(true, "已从首页移除“" + ContentServer.str(channel.get("title")) + "”"));
	}
}
