// Stand-in for the server's account, update and push scripts (/passport/..., /utility/Update,
// /content/NewCheck, /apns/Bind): answers from ContentServer's users and from account.json.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
	private AccountRoutes() {
	}

	static void register(ContentServer s) {
		s.route("/passport/UserLogin", p -> login(s, p));
		s.route("/passport/UserReg", p -> register(s, p));
		s.route("/passport/UserPswEdit", p -> changePassword(s, p));
		s.route("/passport/UserNameEdit", p -> changeName(s, p));
		s.route("/utility/Update", p -> update(s, p));
		s.route("/content/NewCheck", p -> newCheck(s, p));
		s.route("/apns/Bind", p -> bind(s, p));
	}

	/** The registered user with this value under key, null when none. Called holding s.users. */
	private static Map<String, Object> user(ContentServer s, String key, String value) {
		if (value == null || value.isEmpty())
			return null;
		for (Map<String, Object> u : s.users)
			if (value.equals(ContentServer.str(u.get(key))))
				return u;
		return null;
	}

	private static ContentServer.Reply loggedIn(Map<String, Object> user, String title) {
		Map<String, Object> a = ContentServer.answer(true, title);
		a.put("LoginStr", user.get("loginStr"));
		a.put("UserName", user.get("userName"));
		return ContentServer.json(a);
	}

	/** /passport/UserLogin: u and p of a registered user give that user's login string. */
	private static ContentServer.Reply login(ContentServer s, Map<String, String> p) {
		synchronized (s.users) {
			Map<String, Object> u = user(s, "userName", p.getOrDefault("u", ""));
			if (u == null || !ContentServer.str(u.get("password")).equals(p.getOrDefault("p", "")))
				return ContentServer.json(ContentServer.answer(false, "用户名或密码错误"));
			return loggedIn(u, "登录成功");
		}
	}

	/** /passport/UserReg: a new user with a fresh login string, unless the name is taken. */
	private static ContentServer.Reply register(ContentServer s, Map<String, String> p) {
		String name = p.getOrDefault("UserName", "").trim();
		String password = p.getOrDefault("PassWord", "");
		if (name.isEmpty() || password.isEmpty())
			return ContentServer.json(ContentServer.answer(false, "用户名和密码不能为空"));
		synchronized (s.users) {
			if (user(s, "userName", name) != null)
				return ContentServer.json(ContentServer.answer(false, "用户名已被注册"));
			Map<String, Object> u = new LinkedHashMap<>();
			u.put("userName", name);
			u.put("password", password);
			u.put("loginStr", s.token());
			u.put("phone", p.getOrDefault("UserPhone", ""));
			u.put("email", p.getOrDefault("UserEmail", ""));
			s.users.add(u);
			return loggedIn(u, "注册成功");
		}
	}

	/** /passport/UserPswEdit: the signed-in user's password, when the old one matches. */
	private static ContentServer.Reply changePassword(ContentServer s, Map<String, String> p) {
		String newPassword = p.getOrDefault("NewPassWord", "");
		synchronized (s.users) {
			Map<String, Object> u = user(s, "loginStr", p.get("LoginStr"));
			if (u == null)
				return ContentServer.json(ContentServer.answer(false, "请先登录"));
			if (!ContentServer.str(u.get("password")).equals(p.getOrDefault("OldPassWord", "")))
				return ContentServer.json(ContentServer.answer(false, "原密码错误"));
			if (newPassword.isEmpty())
				return ContentServer.json(ContentServer.answer(false, "新密码不能为空"));
			u.put("password", newPassword);
			return ContentServer.json(ContentServer.answer(true, "密码修改成功"));
		}
	}

	/** /passport/UserNameEdit: the signed-in user's name, when the password matches and the name is free. */
	private static ContentServer.Reply changeName(ContentServer s, Map<String, String> p) {
		String name = p.getOrDefault("NewUserName", "").trim();
		synchronized (s.users) {
			Map<String, Object> u = user(s, "loginStr", p.get("LoginStr"));
			if (u == null)
				return ContentServer.json(ContentServer.answer(false, "请先登录"));
			if (!ContentServer.str(u.get("password")).equals(p.getOrDefault("PassWord", "")))
				return ContentServer.json(ContentServer.answer(false, "密码错误"));
			if (name.isEmpty())
				return ContentServer.json(ContentServer.answer(false, "新用户名不能为空"));
			Map<String, Object> other = user(s, "userName", name);
			if (other != null && other != u)
				return ContentServer.json(ContentServer.answer(false, "用户名已被注册"));
			u.put("userName", name);
			return loggedIn(u, "用户名修改成功");
		}
	}

	/** /utility/Update: the newest release of the app SCID names. */
	private static ContentServer.Reply update(ContentServer s, Map<String, String> p) {
		String scid = p.getOrDefault("SCID", "");
		for (Object o : ContentServer.list(s.data.get("accountReleases"))) {
			Map<String, Object> r = ContentServer.map(o);
			if (ContentServer.str(r.get("scid")).equals(scid)) {
				Map<String, Object> a = ContentServer.answer(true, "发现新版本");
				a.put("NewVersion", ContentServer.str(r.get("version")));
				a.put("UpdateInfo", ContentServer.str(r.get("info")));
				a.put("DownloadURL", ContentServer.str(r.get("url")));
				return ContentServer.json(a);
			}
		}
		return ContentServer.json(ContentServer.answer(false, "暂无新版本"));
	}

	/** /content/NewCheck: how many news are newer than LastID; the newest one's id, text and target. */
	private static ContentServer.Reply newCheck(ContentServer s, Map<String, String> p) {
		long lastId = ContentServer.num(p.get("LastID"));
		List<Map<String, Object>> newer = new ArrayList<>();
		Map<String, Object> newest = null;
		for (Object o : ContentServer.list(s.data.get("accountNews"))) {
			Map<String, Object> n = ContentServer.map(o);
			if (ContentServer.num(n.get("id")) <= lastId)
				continue;
			newer.add(n);
			if (newest == null || ContentServer.num(n.get("id")) > ContentServer.num(newest.get("id")))
				newest = n;
		}
		Map<String, Object> a = ContentServer.answer(true, newer.isEmpty() ? "没有新消息" : "有新消息");
		a.put("NewCount", newer.size());
		a.put("LastID", String.valueOf(newest == null ? lastId : ContentServer.num(newest.get("id"))));
		if (newest != null) {
			a.put("Content", ContentServer.str(newest.get("content")));
			a.put("ZhuiType", ContentServer.num(newest.get("zhuiType")));
			a.put("ZhuiID", ContentServer.num(newest.get("zhuiId")));
		}
		return ContentServer.json(a);
	}

	/** /apns/Bind: keeps the device's push token with the signed-in user. */
	private static ContentServer.Reply bind(ContentServer s, Map<String, String> p) {
		String token = p.getOrDefault("TOKEN", "");
		synchronized (s.users) {
			Map<String, Object> u = user(s, "loginStr", p.get("LoginStr"));
			if (u == null)
				return ContentServer.json(ContentServer.answer(false, "请先登录"));
			if (token.isEmpty())
				return ContentServer.json(ContentServer.answer(false, "缺少推送标识"));
			u.put("pushToken", token);
			return ContentServer.json(ContentServer.answer(true, "绑定成功"));
		}
	}
}
