// Stand-in for the server's scripts behind the detail pages, action forms and payment: /content/Show
// for posts, persons and goods, /content/List for a post's comments and forwards (TEXTHTML=1),
// /content/ZActionitem for the "actionitem:" links these pages hand out, /action/Show, /action/Catalog
// and /action/Result for forms and server-resolved actions, /pay/PayGet and /pay/SecurePayApk. Answers
// come from details.json (pictures by name: the app asks ImageShow for them) and from what users
// sent before (comments, forwards, cart, favourites, settings, feedback), kept by login string.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class DetailRoutes {
	private DetailRoutes() {
	}

	static void register(ContentServer s) {
		s.route("/content/Show", p -> show(s, p));
		s.route("/content/List", p -> commentList(s, p));
		s.route("/content/ZActionitem", p -> actionItem(s, p));
		s.route("/action/Show", p -> form(s, p));
		s.route("/action/Catalog", p -> catalog(s, p));
		s.route("/action/Result", p -> result(s, p));
		s.route("/pay/PayGet", p -> payGet(s, p));
		s.route("/pay/SecurePayApk", p -> securePayApk(s, p));
	}

	// ---- pages

	/**
	 * /content/Show of a post, a person or a commodity: found by ZID and ActionID, and by ItemID when
	 * the item's Param names one (else the first with that zone and action). Other pages are left to
	 * the other routes.
	 */
	private static ContentServer.Reply show(ContentServer s, Map<String, String> p) {
		Map<String, Object> a;
		Map<String, Object> post = find(s, "detailsPosts", p);
		Map<String, Object> person = find(s, "detailsPersons", p);
		Map<String, Object> goods = find(s, "detailsGoods", p);
		Map<String, Object> body = new LinkedHashMap<>();
		synchronized (s.data) {
			if (post != null) {
				a = ContentServer.answer(true, "成功");
				a.put("Title", userName(s, str(post.get("user"))) + "的晒单");
				body.put("Weibo", weiboPage(s, post));
				a.put("MenuItems", list(postAction(post, 722, "转发"), postAction(post, 721, "评论")));
			} else if (person != null) {
				String user = str(person.get("user")).isEmpty() ? me(s, p) : str(person.get("user"));
				a = ContentServer.answer(true, "成功");
				a.put("Title", userName(s, user));
				body.put("Person", personPage(s, person, user));
				a.put("MenuItems", list(cartAction("购物车")));
			} else if (goods != null) {
				String user = me(s, p);
				a = ContentServer.answer(true, "成功");
				a.put("Title", str(goods.get("title")));
				body.put("Commodity", goodsPage(s, goods));
				boolean kept = favourites(s, user).contains(str(goods.get("id")));
				a.put("MenuItems", list(goodsAction(goods, 742, kept ? "取消收藏" : "收藏"),
						item(4, 0, 743, 108, "", "", "联系店主"), cartAction("购物车")));
			} else {
				return null;
			}
		}
		a.put("Body", body);
		return ContentServer.json(a);
	}

	private static Map<String, Object> find(ContentServer s, String key, Map<String, String> p) {
		long zid = ContentServer.intParam(p, "ZID");
		long actionId = ContentServer.intParam(p, "ActionID");
		String itemId = p.getOrDefault("ItemID", "");
		for (Object o : ContentServer.list(s.data.get(key))) {
			Map<String, Object> m = ContentServer.map(o);
			if (ContentServer.num(m.get("zid")) == zid && ContentServer.num(m.get("actionId")) == actionId
					&& (itemId.isEmpty() || itemId.equals(m.get("id"))))
				return m;
		}
		return null;
	}

	private static Map<String, Object> byId(ContentServer s, String key, String id) {
		for (Object o : ContentServer.list(s.data.get(key)))
			if (id.equals(ContentServer.map(o).get("id")))
				return ContentServer.map(o);
		return null;
	}

	private static Map<String, Object> weiboPage(ContentServer s, Map<String, Object> post) {
		Map<String, Object> w = new LinkedHashMap<>();
		w.put("Item", weiboItem(s, post));
		w.put("Comments", listPage(s, post, "comments", 1));
		w.put("Forwards", listPage(s, post, "forwards", 1));
		w.put("PrimaryAction", postAction(post, 722, "转发"));
		w.put("SecondaryAction", postAction(post, 721, "评论"));
		return w;
	}

	private static Map<String, Object> weiboItem(ContentServer s, Map<String, Object> post) {
		Map<String, Object> w = new LinkedHashMap<>();
		w.put("User", user(s, str(post.get("user"))));
		List<Object> parts = new ArrayList<>();
		for (Object o : ContentServer.list(post.get("content"))) {
			Map<String, Object> part = ContentServer.map(o);
			Map<String, Object> t = new LinkedHashMap<>();
			t.put("Text", str(part.get("Text")));
			Map<String, Object> goods = byId(s, "detailsGoods", str(part.get("goods")));
			if (goods != null)
				t.put("ActionItem", goodsPageAction(goods));
			parts.add(t);
		}
		w.put("Content", parts);
		if (!str(post.get("picture")).isEmpty())
			w.put("Picture", map("URL", str(post.get("picture"))));
		Map<String, Object> retweet = byId(s, "detailsPosts", str(post.get("retweet")));
		if (retweet != null)
			w.put("ReTweet", weiboItem(s, retweet));
		w.put("Source", str(post.get("time")) + "  " + str(post.get("source")));
		w.put("CommentCount", entries(s, post, "comments").size());
		w.put("ForwardCount", entries(s, post, "forwards").size());
		return w;
	}

	/** One page of a post's comments or forwards, with a More action while pages follow. */
	private static Map<String, Object> listPage(ContentServer s, Map<String, Object> post, String kind, int page) {
		List<Map<String, Object>> all = entries(s, post, kind);
		int size = (int) Math.max(1, ContentServer.num(s.data.get("detailsPageSize")));
		List<Object> items = new ArrayList<>();
		for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
			Map<String, Object> e = all.get(i);
			Map<String, Object> w = new LinkedHashMap<>();
			w.put("User", user(s, str(e.get("user"))));
			w.put("Content", list(map("Text", str(e.get("text")))));
			items.add(w);
		}
		Map<String, Object> l = new LinkedHashMap<>();
		l.put("Items", items);
		if (page * size < all.size())
			l.put("More", item(1, 0, 8, 108, str(post.get("id")), "&List=" + kind, "查看更多"));
		return l;
	}

	/** A post's comments or forwards: those sent here first, newest first, then the data's. */
	private static List<Map<String, Object>> entries(ContentServer s, Map<String, Object> post, String kind) {
		List<Map<String, Object>> all = new ArrayList<>();
		for (Object o : ContentServer.list(sent(s, "detailsSent" + kind).get(str(post.get("id")))))
			all.add(0, ContentServer.map(o));
		for (Object o : ContentServer.list(post.get(kind)))
			all.add(ContentServer.map(o));
		return all;
	}

	private static Map<String, Object> personPage(ContentServer s, Map<String, Object> person, String user) {
		Map<String, Object> info = new LinkedHashMap<>();
		Map<String, Object> u = ContentServer.map(ContentServer.map(s.data.get("detailsUsers")).get(user));
		info.put("Name", userName(s, user));
		if (u != null) {
			info.put("AvatarURL", str(u.get("avatar")));
			info.put("IsMale", Boolean.TRUE.equals(u.get("male")));
			info.put("Location", str(u.get("location")));
			info.put("Description", str(u.get("description")));
		}
		List<Map<String, Object>> posts = new ArrayList<>();
		for (Object o : ContentServer.list(s.data.get("detailsPosts")))
			if (user.equals(ContentServer.map(o).get("user")))
				posts.add(ContentServer.map(o));
		Map<String, Object> profile = new LinkedHashMap<>();
		List<Object> rows = new ArrayList<>();
		if (u != null) {
			String firstPost = posts.isEmpty() ? "" : link(s, postPageAction(posts.get(0)));
			info.put("FirstStat", stat(posts.size(), "晒单", firstPost));
			info.put("SecondStat", stat(ContentServer.num(person.get("following")), "关注", ""));
			info.put("ThirdStat", stat(ContentServer.num(person.get("fans")), "粉丝", ""));
			profile.put("FirstButton", button("看TA的晒单", !posts.isEmpty(), firstPost));
			profile.put("SecondButton", button("私信", false, ""));
			for (Map<String, Object> post : posts)
				rows.add(personRow(s, post, userName(s, user), str(u.get("avatar")), str(post.get("time")), plain(post),
						str(post.get("picture")), byId(s, "detailsPosts", str(post.get("retweet")))));
		} else {
			// the signed-in user: what they sent, their favourites and cart
			List<Map<String, Object>> mine = new ArrayList<>();
			for (String kind : new String[] { "comments", "forwards" })
				for (Map.Entry<String, Object> e : sent(s, "detailsSent" + kind).entrySet())
					for (Object o : ContentServer.list(e.getValue()))
						if (user.equals(ContentServer.map(o).get("user"))) {
							Map<String, Object> m = new LinkedHashMap<>(ContentServer.map(o));
							m.put("post", e.getKey());
							mine.add(m);
						}
			mine.sort((x, y) -> str(y.get("time")).compareTo(str(x.get("time"))));
			List<String> kept = favourites(s, user);
			Map<String, Object> firstKept = kept.isEmpty() ? null : byId(s, "detailsGoods", kept.get(0));
			info.put("FirstStat", stat(mine.size(), "评论", mine.isEmpty() ? ""
					: link(s, postPageAction(byId(s, "detailsPosts", str(mine.get(0).get("post")))))));
			info.put("SecondStat", stat(kept.size(), "收藏", firstKept == null ? "" : link(s, goodsPageAction(firstKept))));
			info.put("ThirdStat", stat(cartCount(s, user), "购物车", link(s, cartAction("购物车"))));
			profile.put("FirstButton", button("意见反馈", true, link(s, item(3, 0, 710, 0, "", "", "意见反馈"))));
			profile.put("SecondButton", button("支付设置", true, link(s, item(3, 0, 700, 0, "3", "", "支付设置"))));
			for (Map<String, Object> m : mine) {
				Map<String, Object> post = byId(s, "detailsPosts", str(m.get("post")));
				rows.add(personRow(s, post, userName(s, user), "", str(m.get("time")), str(m.get("text")), "", post));
			}
		}
		profile.put("Person", info);
		Map<String, Object> body = new LinkedHashMap<>();
		body.put("Profile", profile);
		body.put("WeiboList", map("Items", rows));
		return body;
	}

	/** A row of a person's list: a text by name at time (with a picture), opening a post, and the post it is on. */
	private static Map<String, Object> personRow(ContentServer s, Map<String, Object> opens, String name, String avatar,
			String time, String text, String picture, Map<String, Object> shown) {
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("ActionItem", postPageAction(opens));
		row.put("AvatarURL", avatar);
		row.put("Name", name);
		row.put("Content", text);
		row.put("Picture", picture);
		row.put("CreateTime", time);
		if (shown != null) {
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("Name", userName(s, str(shown.get("user"))));
			r.put("Content", plain(shown));
			r.put("Picture", str(shown.get("picture")));
			r.put("CommentNumber", entries(s, shown, "comments").size());
			r.put("ForwardNumber", entries(s, shown, "forwards").size());
			row.put("ReTweet", r);
		}
		return row;
	}

	private static Map<String, Object> goodsPage(ContentServer s, Map<String, Object> goods) {
		Map<String, Object> item = new LinkedHashMap<>();
		boolean soldOut = Boolean.TRUE.equals(goods.get("soldOut"));
		item.put("Title", str(goods.get("title")));
		item.put("PromotionName", str(goods.get("promotion")));
		item.put("PromotionPrice", money(goods.get("price")));
		item.put("OriginalPrice", price(goods.get("originalPrice")) > 0 ? money(goods.get("originalPrice")) : "");
		item.put("ExpressFee", str(goods.get("expressFee")));
		item.put("Volume", ContentServer.num(goods.get("sold")) > 0 ? "月销" + ContentServer.num(goods.get("sold")) + "件" : "");
		item.put("Deadline", str(goods.get("deadline")).isEmpty() ? "" : "活动截止：" + str(goods.get("deadline")));
		List<String> pictures = new ArrayList<>();
		for (Object o : ContentServer.list(goods.get("pictures")))
			pictures.add(str(o));
		item.put("PictureList", String.join(",", pictures));
		item.put("ButtonDetails", buttonDetails(true, soldOut ? "已售罄" : "加入购物车", soldOut, 1));
		item.put("ActionItem", item(3, 0, 745, ContentServer.num(goods.get("zid")), "", "&GoodsID=" + str(goods.get("id")), "加入购物车"));
		Map<String, Object> page = new LinkedHashMap<>();
		page.put("Item", item);
		Map<String, Object> post = byId(s, "detailsPosts", str(goods.get("remarkPost")));
		List<Map<String, Object>> remarks = post == null ? new ArrayList<>() : entries(s, post, "comments");
		Map<String, Object> remark = new LinkedHashMap<>();
		if (!remarks.isEmpty()) {
			remark.put("Text", str(remarks.get(0).get("text")));
			remark.put("UserName", userName(s, str(remarks.get(0).get("user"))));
			remark.put("Time", str(remarks.get(0).get("time")));
			remark.put("ActionItem", postPageAction(post));
		}
		page.put("Remark", remark);
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("ButtonDetails", buttonDetails(true, "商品详情", false, 2));
		info.put("ActionItem", s.actionItems(list(s.data.get("detailsGoodsInfo"))).get(0));
		page.put("GoodsInfo", info);
		Map<String, Object> shop = ContentServer.map(s.data.get("detailsShop"));
		Map<String, Object> sh = new LinkedHashMap<>();
		sh.put("Name", str(shop.get("name")));
		sh.put("LogoURL", str(shop.get("logo")));
		// the score icon is loaded as it is, not through ImageShow's sizing
		sh.put("ScoreIcon", s.imageUrl(ContentServer.encode(str(shop.get("score")))));
		sh.put("ActionItem", s.actionItems(list(shop.get("page"))).get(0));
		page.put("Shop", sh);
		List<Object> related = new ArrayList<>();
		for (Object o : ContentServer.list(goods.get("related"))) {
			Map<String, Object> g = byId(s, "detailsGoods", str(o));
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("IconURL", str(ContentServer.list(g.get("pictures")).get(0)));
			r.put("Title", str(g.get("title")));
			r.put("ActionItem", goodsPageAction(g));
			related.add(r);
		}
		page.put("RelatedGoods", related);
		return page;
	}

	/** /content/List of a post's comments or forwards (List=comments or forwards, SourceID the post). */
	private static ContentServer.Reply commentList(ContentServer s, Map<String, String> p) {
		String kind = p.getOrDefault("List", "");
		Map<String, Object> post = byId(s, "detailsPosts", p.getOrDefault("SourceID", ""));
		if (!"1".equals(p.get("TEXTHTML")) || post == null || !(kind.equals("comments") || kind.equals("forwards")))
			return null;
		int page = Math.max(1, ContentServer.intParam(p, "CurrentPage"));
		Map<String, Object> a = ContentServer.answer(true, "成功");
		synchronized (s.data) {
			int size = (int) Math.max(1, ContentServer.num(s.data.get("detailsPageSize")));
			int total = entries(s, post, kind).size();
			Map<String, Object> info = new LinkedHashMap<>();
			info.put("CurrentPage", page);
			info.put("PageCount", (total + size - 1) / size);
			a.put("PageInfo", info);
			a.putAll(listPage(s, post, kind, page));
		}
		return ContentServer.json(a);
	}

	/** /content/ZActionitem: the action behind an "actionitem:ID" link these pages handed out. */
	private static ContentServer.Reply actionItem(ContentServer s, Map<String, String> p) {
		Object item;
		synchronized (s.data) {
			item = sent(s, "detailsLinks").get(p.getOrDefault("ID", ""));
		}
		if (item == null)
			return null;
		Map<String, Object> a = ContentServer.answer(true, "成功");
		a.put("ActionItem", item);
		return ContentServer.json(a);
	}

	// ---- forms and server-resolved actions

	/** /action/Show: a form of details.json, its lists filled and its fields set to what was saved. */
	private static ContentServer.Reply form(ContentServer s, Map<String, String> p) {
		Map<String, Object> form = ContentServer.map(ContentServer.map(s.data.get("detailsForms")).get(p.getOrDefault("ActionID", "")));
		if (form == null)
			return null;
		String param = "";
		Map<String, Object> post = null;
		Map<String, Object> goods = null;
		if (Boolean.TRUE.equals(form.get("goods"))) {
			goods = byId(s, "detailsGoods", p.getOrDefault("GoodsID", ""));
			if (goods == null)
				return ContentServer.json(ContentServer.answer(false, "没有该商品"));
			param = "&GoodsID=" + ContentServer.encode(str(goods.get("id")));
		}
		if (Boolean.TRUE.equals(form.get("post"))) {
			post = byId(s, "detailsPosts", p.getOrDefault("PostID", ""));
			if (post == null)
				return ContentServer.json(ContentServer.answer(false, "没有找到该晒单"));
			param = "&PostID=" + ContentServer.encode(str(post.get("id")));
		}
		Map<String, Object> a = ContentServer.answer(true, "成功");
		synchronized (s.data) {
			Map<String, Object> saved = ContentServer.map(sent(s, "detailsSettings").get(me(s, p)));
			a.put("Title", str(form.get("Title")) + (post == null ? "" : " " + userName(s, str(post.get("user"))))
					+ (goods == null ? "" : " " + str(goods.get("title"))));
			List<Object> fields = new ArrayList<>();
			Map<String, String> chosen = new LinkedHashMap<>();
			for (Object o : ContentServer.list(form.get("Fields"))) {
				Map<String, Object> f = new LinkedHashMap<>(ContentServer.map(o));
				String name = str(f.get("Name"));
				if (saved != null && saved.containsKey(name))
					chosen.put(name, str(saved.get(name)));
				if (f.containsKey("CatalogID")) {
					List<Object> entries = catalogEntries(s, str(f.get("CatalogID")), chosen.get(str(f.get("Parent"))), fields);
					if (entries == null)
						entries = new ArrayList<>();
					for (int i = 0; i < entries.size(); i++)
						if (str(ContentServer.map(entries.get(i)).get("Value")).equals(chosen.get(name)))
							entries.add(0, entries.remove(i));
					f.put("Items", entries);
				} else if (saved != null && saved.containsKey(name)) {
					f.put("Value", str(saved.get(name)));
				} else if (post != null && name.equals("Content") && ContentServer.num(p.get("ActionID")) == 722) {
					f.put("Value", "//@" + userName(s, str(post.get("user"))) + "：" + plain(post));
				}
				fields.add(f);
			}
			a.put("Fields", fields);
		}
		List<Object> items = new ArrayList<>();
		for (Object o : s.actionItems(form.get("Items"))) {
			Map<String, Object> i = ContentServer.map(o);
			i.put("Param", str(i.get("Param")) + param);
			items.add(i);
		}
		a.put("Items", items);
		return ContentServer.json(a);
	}

	/**
	 * A catalog's entries: a plain list, or the list under the parent's value (the parent's saved
	 * value, else its first entry).
	 */
	private static List<Object> catalogEntries(ContentServer s, String id, String parentValue, List<Object> fieldsBefore) {
		Object catalog = ContentServer.map(s.data.get("detailsCatalogs")).get(id);
		if (catalog instanceof Map) {
			if (parentValue == null)
				for (Object f : fieldsBefore)
					for (Object c : ContentServer.list(ContentServer.map(f).get("Items")))
						if (parentValue == null && ContentServer.map(catalog).containsKey(str(ContentServer.map(c).get("Value"))))
							parentValue = str(ContentServer.map(c).get("Value"));
			catalog = ContentServer.map(catalog).get(parentValue);
		}
		if (!(catalog instanceof List))
			return null;
		return new ArrayList<>(ContentServer.list(catalog));
	}

	/** /action/Catalog: the entries of CataLogID for the parent value CataValue. */
	private static ContentServer.Reply catalog(ContentServer s, Map<String, String> p) {
		Object catalog = ContentServer.map(s.data.get("detailsCatalogs")).get(p.getOrDefault("CataLogID", ""));
		if (catalog == null)
			return ContentServer.json(ContentServer.answer(false, "没有该目录"));
		if (catalog instanceof Map)
			catalog = ContentServer.map(catalog).get(p.getOrDefault("CataValue", ""));
		if (!(catalog instanceof List))
			return ContentServer.json(ContentServer.answer(false, "该地区暂不支持配送"));
		Map<String, Object> a = ContentServer.answer(true, "成功");
		List<Object> entries = new ArrayList<>(ContentServer.list(catalog));
		// the user's saved choice first, as /action/Show has it (the app refills a list on its parent's first choice)
		synchronized (s.data) {
			Map<String, Object> saved = ContentServer.map(sent(s, "detailsSettings").get(me(s, p)));
			Map<String, Object> form = ContentServer.map(ContentServer.map(s.data.get("detailsForms")).get(p.getOrDefault("ActionID", "")));
			for (Object f : form == null || saved == null ? new ArrayList<>() : ContentServer.list(form.get("Fields")))
				if (p.getOrDefault("CataLogID", "").equals(ContentServer.map(f).get("CatalogID")))
					for (int i = 0; i < entries.size(); i++)
						if (str(ContentServer.map(entries.get(i)).get("Value")).equals(str(saved.get(str(ContentServer.map(f).get("Name"))))))
							entries.add(0, entries.remove(i));
		}
		a.put("Items", entries);
		return ContentServer.json(a);
	}

	/** /action/Result: does the action ActionID asks for, answering with its return text. */
	private static ContentServer.Reply result(ContentServer s, Map<String, String> p) {
		String user = me(s, p);
		String content = p.getOrDefault("Content", "").trim();
		synchronized (s.data) {
			switch (ContentServer.intParam(p, "ActionID")) {
			case 701: {
				if (p.getOrDefault("Address", "").trim().isEmpty())
					return done(false, "请填写收货地址", null);
				Map<String, Object> saved = new LinkedHashMap<>();
				for (String k : new String[] { "PayType", "Province", "City", "Address", "Phone" })
					saved.put(k, p.getOrDefault(k, ""));
				sent(s, "detailsSettings").put(user, saved);
				return done(true, "保存成功", null);
			}
			case 711: {
				if (content.isEmpty())
					return done(false, "请填写您的意见", null);
				Map<String, Object> f = new LinkedHashMap<>();
				f.put("user", user);
				f.put("text", content);
				f.put("contact", p.getOrDefault("Contact", ""));
				f.put("file", p.getOrDefault("Attach", ""));
				listOf(sent(s, "detailsFeedback"), user).add(f);
				String file = p.getOrDefault("Attach", "");
				return done(true, "感谢您的反馈" + (file.isEmpty() ? "" : "（附件 " + file + "，" + p.getOrDefault("Attach.Length", "0") + " 字节）"), null);
			}
			case 723:
			case 724: {
				Map<String, Object> post = byId(s, "detailsPosts", p.getOrDefault("PostID", ""));
				boolean comment = ContentServer.intParam(p, "ActionID") == 723;
				if (post == null)
					return done(false, "没有找到该晒单", null);
				if (comment && content.isEmpty())
					return done(false, "请填写评论内容", null);
				Map<String, Object> e = new LinkedHashMap<>();
				e.put("user", user);
				e.put("text", content.isEmpty() ? "转发" : content);
				e.put("time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
				if (!p.getOrDefault("Photo", "").isEmpty())
					e.put("photo", p.get("Photo"));
				listOf(sent(s, "detailsSent" + (comment ? "comments" : "forwards")), str(post.get("id"))).add(e);
				return done(true, comment ? "评论成功" : "转发成功", null);
			}
			case 741: {
				Map<String, Object> goods = byId(s, "detailsGoods", p.getOrDefault("GoodsID", ""));
				if (goods == null)
					return done(false, "没有该商品", null);
				if (Boolean.TRUE.equals(goods.get("soldOut")))
					return done(false, "该商品已售罄", null);
				Map<String, Object> cart = cart(s, user);
				cart.put(str(goods.get("id")), ContentServer.num(cart.get(str(goods.get("id")))) + Math.max(1, ContentServer.intParam(p, "Count")));
				return done(true, "已加入购物车，共" + cartCount(s, user) + "件", item(15, 1, 3, 0, "cart", "", "去结算"));
			}
			case 742: {
				Map<String, Object> goods = byId(s, "detailsGoods", p.getOrDefault("GoodsID", ""));
				if (goods == null)
					return done(false, "没有该商品", null);
				List<String> kept = favourites(s, user);
				boolean had = kept.remove(str(goods.get("id")));
				if (!had)
					kept.add(str(goods.get("id")));
				return done(true, had ? "已取消收藏" : "已收藏", null);
			}
			case 743: {
				Map<String, Object> shop = ContentServer.map(s.data.get("detailsShop"));
				Map<String, Object> a = ContentServer.answer(true, "成功");
				List<Object> items = s.actionItems(list(shop.get("page")));
				// a shop without a phone number has one answer, its page
				if (!str(shop.get("phone")).isEmpty())
					items.add(0, item(100, 0, 0, 0, str(shop.get("phone")), "", "拨打店铺电话"));
				a.put("Items", items);
				return ContentServer.json(a);
			}
			default:
				return null;
			}
		}
	}

	/** An answer whose return text is shown; on success it may offer an action (AlertDialogActivity). */
	private static ContentServer.Reply done(boolean ok, String text, Map<String, Object> action) {
		Map<String, Object> a = ContentServer.answer(ok, text);
		Map<String, Object> status = ContentServer.map(a.get("StatusInfo"));
		status.put("ReturnCode", text);
		if (action != null)
			status.put("Actions", list(action));
		return ContentServer.json(a);
	}

	// ---- payment

	/** /pay/PayGet: the signed order for the user's cart, and the key that checks Alipay's answer. */
	private static ContentServer.Reply payGet(ContentServer s, Map<String, String> p) {
		if (!"cart".equals(p.get("SourceID")))
			return null;
		String user = me(s, p);
		Map<String, Object> pay = ContentServer.map(s.data.get("detailsPay"));
		StringBuilder body = new StringBuilder();
		double total = 0;
		long number;
		synchronized (s.data) {
			for (Map.Entry<String, Object> e : cart(s, user).entrySet()) {
				Map<String, Object> goods = byId(s, "detailsGoods", e.getKey());
				long count = ContentServer.num(e.getValue());
				total += price(goods.get("price")) * count;
				body.append(body.length() == 0 ? "" : "，").append(str(goods.get("title"))).append("×").append(count);
			}
			if (total == 0)
				return ContentServer.json(ContentServer.answer(false, "购物车是空的"));
			number = ContentServer.num(s.data.get("detailsOrderNumber")) + 1;
			s.data.put("detailsOrderNumber", number);
		}
		String order = "partner=\"" + str(pay.get("partner")) + "\"&seller=\"" + str(pay.get("seller"))
				+ "\"&out_trade_no=\"LS" + number + "\"&subject=\"" + str(pay.get("subject")) + "\"&body=\"" + body
				+ "\"&total_fee=\"" + String.format("%.2f", total) + "\"&notify_url=\"" + s.baseUrl() + "/pay/Notify.aspx\""
				+ "&payment_type=\"" + p.getOrDefault("PayType", "1") + "\"";
		try {
			// The RSA pair is made on first use, held only in memory under detailsPayKeys and lost
			// on restart, so the order is signed with a key Alipay does not hold, unlike a real
			// merchant order. Only a holder of the SignKey handed back here can check that
			// signature.
			KeyPair keys = keys(s);
			Signature signer = Signature.getInstance("SHA1WithRSA");
			signer.initSign(keys.getPrivate());
			signer.update(order.getBytes(StandardCharsets.UTF_8));
			String sign = Base64.getEncoder().encodeToString(signer.sign());
			Map<String, Object> a = ContentServer.answer(true, "成功");
			a.put("OrderInfo", order + "&sign=\"" + ContentServer.encode(sign) + "\"&sign_type=\"RSA\"");
			a.put("SignKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
			return ContentServer.json(a);
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static KeyPair keys(ContentServer s) throws NoSuchAlgorithmException {
		synchronized (s.data) {
			Object keys = s.data.get("detailsPayKeys");
			if (!(keys instanceof KeyPair)) {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(1024);
				keys = generator.generateKeyPair();
				s.data.put("detailsPayKeys", keys);
			}
			return (KeyPair) keys;
		}
	}

	/** /pay/SecurePayApk: the installer of Alipay's secure payment app (an archive naming it). */
	private static ContentServer.Reply securePayApk(ContentServer s, Map<String, String> p) throws IOException {
		// The archive's one entry sits under assets/ and holds only its own name as text; it has
		// no AndroidManifest.xml or classes.dex, unlike a real Android package, so a device cannot
		// install it.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry("assets/" + str(s.data.get("detailsSecurePayApk"))));
			zip.write(str(s.data.get("detailsSecurePayApk")).getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return new ContentServer.Reply("application/vnd.android.package-archive", out.toByteArray());
	}

	// ---- helpers

	/** The user by LoginStr: a signed-up user's name, else "" (a guest). */
	private static String me(ContentServer s, Map<String, String> p) {
		String login = p.getOrDefault("LoginStr", "");
		synchronized (s.users) {
			for (Map<String, Object> u : s.users)
				if (!login.isEmpty() && login.equals(u.get("loginStr")))
					return "@" + str(u.get("userName"));
		}
		return "";
	}

	/** A data user's name, a signed-up user's ("@name") or "游客" for a guest. */
	private static String userName(ContentServer s, String user) {
		Map<String, Object> u = ContentServer.map(ContentServer.map(s.data.get("detailsUsers")).get(user));
		if (u != null)
			return str(u.get("name"));
		return user.startsWith("@") ? user.substring(1) : "游客";
	}

	private static Map<String, Object> user(ContentServer s, String user) {
		Map<String, Object> w = new LinkedHashMap<>();
		Map<String, Object> u = ContentServer.map(ContentServer.map(s.data.get("detailsUsers")).get(user));
		w.put("Name", userName(s, user));
		if (u != null) {
			w.put("AvatarURL", str(u.get("avatar")));
			Map<String, Object> person = byId(s, "detailsPersons", str(u.get("person")));
			w.put("ActionItem", item(2, 301, ContentServer.num(person.get("actionId")), ContentServer.num(person.get("zid")), "",
					"&ItemID=" + str(person.get("id")), str(u.get("name"))));
		} else {
			w.put("ActionItem", item(2, 301, 4, 0, "me", "", "我的"));
		}
		return w;
	}

	/** A link "actionitem:ID" to an action, the same ID each time for the same action. */
	private static String link(ContentServer s, Map<String, Object> action) {
		Map<String, Object> links = sent(s, "detailsLinks");
		for (Map.Entry<String, Object> e : links.entrySet())
			if (e.getValue().equals(action))
				return "actionitem:" + e.getKey();
		String id = String.valueOf(9000 + links.size());
		links.put(id, action);
		return "actionitem:" + id;
	}

	/** A map of what was sent, kept in the server's data under key. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> sent(ContentServer s, String key) {
		return (Map<String, Object>) s.data.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
	}

	@SuppressWarnings("unchecked")
	private static List<Object> listOf(Map<String, Object> m, String key) {
		return (List<Object>) m.computeIfAbsent(key, k -> new ArrayList<Object>());
	}

	@SuppressWarnings("unchecked")
	private static List<String> favourites(ContentServer s, String user) {
		return (List<String>) sent(s, "detailsFavourites").computeIfAbsent(user, k -> new ArrayList<String>());
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> cart(ContentServer s, String user) {
		return (Map<String, Object>) sent(s, "detailsCarts").computeIfAbsent(user, k -> new LinkedHashMap<String, Object>());
	}

	private static long cartCount(ContentServer s, String user) {
		long n = 0;
		for (Object c : cart(s, user).values())
			n += ContentServer.num(c);
		return n;
	}

	private static Map<String, Object> item(int type, int ui, long actionId, long zid, String sourceId, String param, String title) {
		Map<String, Object> i = new LinkedHashMap<>();
		i.put("Type", type);
		i.put("UIControl", ui);
		i.put("ActionID", actionId);
		i.put("ZID", zid);
		i.put("SourceID", sourceId);
		if (!param.isEmpty())
			i.put("Param", param);
		i.put("Title", title);
		return i;
	}

	private static Map<String, Object> postPageAction(Map<String, Object> post) {
		return item(2, 3, ContentServer.num(post.get("actionId")), ContentServer.num(post.get("zid")), "",
				"&ItemID=" + str(post.get("id")), "晒单");
	}

	/** The post's forward (722) or comment (721) form. */
	private static Map<String, Object> postAction(Map<String, Object> post, int form, String title) {
		return item(3, 0, form, ContentServer.num(post.get("zid")), "", "&PostID=" + str(post.get("id")), title);
	}

	private static Map<String, Object> goodsPageAction(Map<String, Object> goods) {
		return item(2, 2, ContentServer.num(goods.get("actionId")), ContentServer.num(goods.get("zid")), "",
				"&ItemID=" + str(goods.get("id")), str(goods.get("title")));
	}

	/** A server-resolved action (type 4) on the goods. */
	private static Map<String, Object> goodsAction(Map<String, Object> goods, int actionId, String title) {
		return item(4, 0, actionId, ContentServer.num(goods.get("zid")), "", "&GoodsID=" + str(goods.get("id")), title);
	}

	private static Map<String, Object> cartAction(String title) {
		return item(15, 0, 3, 0, "cart", "", title);
	}

	private static Map<String, Object> stat(long count, String text, String url) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("Count", count);
		m.put("Text", text);
		m.put("URL", url);
		return m;
	}

	private static Map<String, Object> button(String text, boolean active, String url) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("Text", text);
		m.put("Active", active);
		m.put("URL", url);
		return m;
	}

	private static Map<String, Object> buttonDetails(boolean visible, String text, boolean disabled, int style) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("Visible", visible);
		m.put("Text", text);
		m.put("Disabled", disabled);
		m.put("Style", style);
		return m;
	}

	/** A post's text without its links. */
	private static String plain(Map<String, Object> post) {
		StringBuilder b = new StringBuilder();
		for (Object o : ContentServer.list(post.get("content")))
			b.append(str(ContentServer.map(o).get("Text")));
		return b.toString();
	}

	private static double price(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	private static String money(Object o) {
		return String.format("¥%.2f", price(o));
	}

	private static Map<String, Object> map(String key, Object value) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put(key, value);
		return m;
	}

	private static List<Object> list(Object... values) {
		List<Object> l = new ArrayList<>();
		for (Object v : values)
			l.add(v);
		return l;
	}

	private static String str(Object o) {
		return ContentServer.str(o);
	}
}
