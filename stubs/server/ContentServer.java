// Stand-in for the app's content server (the /content/, /passport/, /utility/ ... scripts):
// a small HTTP server on 127.0.0.1 that answers from a data file and from what earlier calls stored.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ContentServer {
	public static final String DEFAULT_DATA = "stubs/server/data.json";
	private static final int MAX_IMAGE = 512;

	/** One path: takes the merged query and body parameters, gives the answer. */
	interface Route {
		Reply handle(Map<String, String> params) throws IOException;
	}

	static final class Reply {
		final String contentType;
		final byte[] body;

		Reply(String contentType, byte[] body) {
			this.contentType = contentType;
			this.body = body;
		}
	}

	final Map<String, Object> data;
	public final List<Map<String, Object>> users = new ArrayList<>();
	/** Each request's URI, as a server's log keeps it; form fields posted in the body are not in it. */
	public final List<String> uris = Collections.synchronizedList(new ArrayList<>());
	private final Map<String, Route> routes = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private final HttpServer http;
	private final ExecutorService executor;

	@SuppressWarnings("unchecked")
	private ContentServer(int port, String dataFile) throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
		data = (Map<String, Object>) new Json(text).read();
		// Each screen's data may sit in its own file beside the main one: all are merged.
		try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(Paths.get(dataFile).toAbsolutePath().getParent())) {
			for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files.sorted()::iterator)
				if (f.toString().endsWith(".json") && !f.toAbsolutePath().equals(Paths.get(dataFile).toAbsolutePath()))
					data.putAll((Map<String, Object>) new Json(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).read());
		}
		for (Object u : list(data.get("users")))
			users.add(new LinkedHashMap<>((Map<String, Object>) u));

		routes.put("/content/ZIDList", this::zidList);
		routes.put("/utility/Notify", this::notices);
		routes.put("/utility/ImageShow", this::imageShow);
		routes.put("/passport/UserRegAuto", this::userRegAuto);
		routes.put("/content/Share2ActionItem", this::share);
		// Paths of other screens register here, one line each: e.g. ListRoutes.register(this).
		ContentRoutes.register(this);
		AccountRoutes.register(this);
		ShakeMapRoutes.register(this);
		ListRoutes.register(this);
		DetailRoutes.register(this);
		ModuleRoutes.register(this);

		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "content-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(executor);
		http.createContext("/", this::serve);
	}

	/**
	 * Adds a path; its handler answers from data and from what earlier calls stored. A path may be
	 * shared: a handler that returns null leaves the request to the one added before it.
	 */
	void route(String path, Route route) {
		Route before = routes.get(path);
		routes.put(path, before == null ? route : p -> {
			Reply reply = route.handle(p);
			return reply != null ? reply : before.handle(p);
		});
	}

	public static ContentServer start(int port, String dataFile) throws IOException {
		ContentServer server = new ContentServer(port, dataFile);
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	/** The port bound (useful when started on port 0). */
	public int port() {
		return http.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8087;
		String file = args.length > 1 ? args[1] : DEFAULT_DATA;
		ContentServer server = start(port, file);
		System.out.println("content server at " + server.baseUrl() + " from " + file);
	}

	// ---- HTTP plumbing

	private void serve(HttpExchange ex) throws IOException {
		try {
			String method = ex.getRequestMethod();
			uris.add(ex.getRequestURI().toString());
			if (!method.equals("GET") && !method.equals("POST")) {
				send(ex, 405, new Reply("text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8)));
				return;
			}
			Route route = routes.get(scriptPath(ex.getRequestURI().getPath()));
			if (route == null) {
				send(ex, 404, new Reply("text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)));
				return;
			}
			Map<String, String> params = new HashMap<>();
			parseForm(ex.getRequestURI().getRawQuery(), params);
			if (method.equals("POST") && String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/form-data"))
				parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes(), params);
			else if (method.equals("POST"))
				parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
			Reply reply = route.handle(params);
			if (reply == null)
				send(ex, 404, new Reply("text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)));
			else
				send(ex, 200, reply);
		} catch (RuntimeException | IOException e) {
			send(ex, 500, new Reply("text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
		} finally {
			ex.close();
		}
	}

	/** "/content/ZIDList.aspx" -> "/content/ZIDList": the extension does not matter. */
	private static String scriptPath(String path) {
		int dot = path.lastIndexOf('.');
		return dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
	}

	private static void parseForm(String text, Map<String, String> into) {
		if (text == null || text.isEmpty())
			return;
		for (String pair : text.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** A multipart form (an action sent with files): its fields, and for a file its name and "<name>.Length". */
	private static void parseMultipart(String contentType, byte[] body, Map<String, String> into) {
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim();
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split(Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (split < 0 || !name.find() || name.start() > split)
				continue;
			String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
			if (file.find()) {
				into.put(name.group(1), URLDecoder.decode(file.group(1), StandardCharsets.UTF_8));
				into.put(name.group(1) + ".Length", String.valueOf(value.length()));
			} else {
				into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	private static void send(HttpExchange ex, int code, Reply reply) throws IOException {
		ex.getResponseHeaders().set("Content-Type", reply.contentType);
		ex.sendResponseHeaders(code, reply.body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(reply.body);
		}
	}

	static Reply json(Map<String, Object> answer) {
		return new Reply("application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
	}

	static Map<String, Object> answer(boolean ok, String title) {
		Map<String, Object> status = new LinkedHashMap<>();
		status.put("Status", ok ? "1" : "0");
		status.put("Title", title);
		Map<String, Object> a = new LinkedHashMap<>();
		a.put("StatusInfo", status);
		return a;
	}

	// ---- paths

	/** /content/ZIDList: the home page's channels, bottom bar, mode and page items. */
	private Reply zidList(Map<String, String> p) {
		Map<String, Object> a = answer(true, "成功");
		a.put("PageTitle", str(data.get("pageTitle")));
		Map<String, Object> mode = map(data.get("mode"));
		if (mode != null) {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("Type", num(mode.get("type")));
			m.put("URL", str(mode.get("url")));
			m.put("KeepTitle", Boolean.TRUE.equals(mode.get("keepTitle")));
			m.put("AutoShowBars", Boolean.TRUE.equals(mode.get("autoShowBars")));
			a.put("ModeInfo", m);
		}
		int pageSize = intParam(p, "PageSize");
		List<Object> channels = new ArrayList<>();
		for (Object o : list(data.get("channels"))) {
			if (pageSize > 0 && channels.size() >= pageSize)
				break;
			Map<String, Object> c = map(o);
			String iconKey = str(c.get("iconKey"));
			Map<String, Object> ch = new LinkedHashMap<>();
			ch.put("ID", num(c.get("id")));
			ch.put("Title", str(c.get("title")));
			ch.put("Comment", str(c.get("comment")));
			ch.put("IconKey", iconKey);
			ch.put("IconTemplate", imageUrl(encode("icon/" + iconKey + "_") + "{0}" + encode(".png")));
			ch.put("Items", actionItems(c.get("items")));
			channels.add(ch);
		}
		a.put("Channels", channels);
		a.put("Categories", actionItems(data.get("categories")));
		List<Object> items = actionItems(data.get("items"));
		if (!items.isEmpty())
			a.put("Items", items);
		return json(a);
	}

	/**
	 * /content/Share2ActionItem: the share action of the channel item AIID, the data's "share" with
	 * {title} and {comment} in its SourceID made the item's title and its channel's comment.
	 */
	private Reply share(Map<String, String> p) {
		for (Object c : list(data.get("channels")))
			for (Object o : list(map(c).get("items")))
				if (num(map(o).get("ID")) == intParam(p, "AIID")) {
					Map<String, Object> action = map(actionItems(List.of(data.get("share"))).get(0));
					action.put("SourceID", str(action.get("SourceID")).replace("{title}", str(map(o).get("Title")))
							.replace("{comment}", str(map(c).get("comment"))));
					Map<String, Object> a = answer(true, "成功");
					a.put("ActionItem", action);
					return json(a);
				}
		return json(answer(false, "没有该内容"));
	}

	/** /utility/Notify: the first PageSize notices after LastID, in ID order. */
	private Reply notices(Map<String, String> p) {
		long lastId = intParam(p, "LastID");
		int pageSize = intParam(p, "PageSize");
		List<Map<String, Object>> newer = new ArrayList<>();
		for (Object o : list(data.get("notices")))
			if (num(map(o).get("id")) > lastId)
				newer.add(map(o));
		newer.sort(Comparator.comparingLong(n -> num(n.get("id"))));
		List<Object> items = new ArrayList<>();
		for (Map<String, Object> n : newer) {
			if (pageSize > 0 && items.size() >= pageSize)
				break;
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("ID", num(n.get("id")));
			item.put("Text", str(n.get("text")));
			item.put("URL", str(n.get("url")));
			items.add(item);
		}
		Map<String, Object> a = answer(true, items.isEmpty() ? "没有新通知" : "成功");
		a.put("Items", items);
		return json(a);
	}

	/** /utility/ImageShow: a solid placeholder PNG, sized from U or the limits, coloured from U. */
	private Reply imageShow(Map<String, String> p) throws IOException {
		String u = p.getOrDefault("U", "");
		int w = 0, h = 0;
		Matcher m = Pattern.compile("(\\d+)x(\\d+)").matcher(u);
		if (m.find()) {
			w = parseInt(m.group(1));
			h = parseInt(m.group(2));
		}
		if (w <= 0 || h <= 0) {
			w = intParam(p, "LimitWidth");
			h = intParam(p, "LimitHeight");
		}
		if (w <= 0 && h <= 0)
			w = h = 64;
		else if (w <= 0)
			w = h;
		else if (h <= 0)
			h = w;
		w = Math.min(w, MAX_IMAGE);
		h = Math.min(h, MAX_IMAGE);
		// The picture U names is never loaded: the colour comes only from a hash of U's text, so
		// the same name always gives the same solid colour, unlike an image service that returns
		// the picture itself.
		int hash = u.hashCode();
		Color colour = Color.getHSBColor((hash & 0xffff) / 65536f, 0.5f, 0.85f);
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		int rgb = colour.getRGB();
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return new Reply("image/png", out.toByteArray());
	}

	/** /passport/UserRegAuto: a new user named from DevName, with a random password and login string. */
	private Reply userRegAuto(Map<String, String> p) {
		String prefix = p.getOrDefault("DevName", "").replaceAll("[^A-Za-z0-9]", "").toLowerCase();
		if (prefix.isEmpty())
			prefix = "user";
		Map<String, Object> user = new LinkedHashMap<>();
		synchronized (users) {
			long next = 1;
			for (Map<String, Object> u : users) {
				String name = str(u.get("userName"));
				if (name.startsWith(prefix) && name.length() > prefix.length()
						&& name.substring(prefix.length()).matches("\\d{1,9}"))
					next = Math.max(next, Long.parseLong(name.substring(prefix.length())) + 1);
			}
			user.put("userName", prefix + next);
			user.put("password", String.format("%06d", random.nextInt(1000000)));
			user.put("loginStr", token());
			users.add(user);
		}
		Map<String, Object> a = answer(true, "注册成功");
		a.put("LoginStr", user.get("loginStr"));
		a.put("UserName", user.get("userName"));
		a.put("Password", user.get("password"));
		return json(a);
	}

	// ---- helpers

	String imageUrl(String encodedName) {
		return baseUrl() + "/utility/ImageShow.ashx?U=" + encodedName;
	}

	/** Data items pass their capitalised keys through; a lowercase "icon" names a button image. */
	List<Object> actionItems(Object source) {
		List<Object> out = new ArrayList<>();
		for (Object o : list(source)) {
			Map<String, Object> src = map(o);
			Map<String, Object> item = new LinkedHashMap<>();
			for (Map.Entry<String, Object> e : src.entrySet())
				if (!e.getKey().isEmpty() && Character.isUpperCase(e.getKey().charAt(0)))
					item.put(e.getKey(), e.getValue());
			if (src.containsKey("icon") && !item.containsKey("IconURL"))
				item.put("IconURL", imageUrl(encode("button/" + str(src.get("icon")) + "_32x32.png")));
			out.add(item);
		}
		return out;
	}

	String token() {
		byte[] b = new byte[16];
		random.nextBytes(b);
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02x", x));
		return s.toString();
	}

	static String encode(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	static int intParam(Map<String, String> p, String key) {
		return parseInt(p.get(key));
	}

	static int parseInt(String s) {
		try {
			return s == null || s.trim().isEmpty() ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> map(Object o) {
		return o instanceof Map ? (Map<String, Object>) o : null;
	}

	@SuppressWarnings("unchecked")
	static List<Object> list(Object o) {
		return o instanceof List ? (List<Object>) o : Collections.emptyList();
	}

	static String str(Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	static long num(Object o) {
		return o instanceof Number ? ((Number) o).longValue() : parseInt(o == null ? null : o.toString());
	}

	/** A minimal JSON reader (to Map / List / String / Long / Double / Boolean / null) and writer. */
	static final class Json {
		private final String s;
		private int i;

		Json(String s) {
			this.s = s;
		}

		Object read() {
			Object v = value();
			space();
			if (i != s.length())
				throw error("trailing text");
			return v;
		}

		private Object value() {
			space();
			if (i >= s.length())
				throw error("unexpected end");
			char c = s.charAt(i);
			if (c == '{') {
				i++;
				Map<String, Object> m = new LinkedHashMap<>();
				space();
				if (peek('}'))
					return m;
				do {
					space();
					String key = string();
					space();
					expect(':');
					m.put(key, value());
					space();
				} while (peek(','));
				expect('}');
				return m;
			}
			if (c == '[') {
				i++;
				List<Object> l = new ArrayList<>();
				space();
				if (peek(']'))
					return l;
				do {
					l.add(value());
					space();
				} while (peek(','));
				expect(']');
				return l;
			}
			if (c == '"')
				return string();
			if (s.startsWith("true", i)) {
				i += 4;
				return Boolean.TRUE;
			}
			if (s.startsWith("false", i)) {
				i += 5;
				return Boolean.FALSE;
			}
			if (s.startsWith("null", i)) {
				i += 4;
				return null;
			}
			int start = i;
			while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
				i++;
			String n = s.substring(start, i);
			if (n.isEmpty())
				throw error("unexpected '" + c + "'");
			return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
		}

		private String string() {
			expect('"');
			StringBuilder b = new StringBuilder();
			while (true) {
				if (i >= s.length())
					throw error("unterminated string");
				char c = s.charAt(i++);
				if (c == '"')
					return b.toString();
				if (c != '\\') {
					b.append(c);
					continue;
				}
				char e = s.charAt(i++);
				switch (e) {
				case 'n': b.append('\n'); break;
				case 't': b.append('\t'); break;
				case 'r': b.append('\r'); break;
				case 'b': b.append('\b'); break;
				case 'f': b.append('\f'); break;
				case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
				default: b.append(e);
				}
			}
		}

		private void space() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i)))
				i++;
		}

		private boolean peek(char c) {
			if (i < s.length() && s.charAt(i) == c) {
				i++;
				return true;
			}
			return false;
		}

		private void expect(char c) {
			if (!peek(c))
				throw error("expected '" + c + "'");
		}

		private IllegalArgumentException error(String what) {
			return new IllegalArgumentException("data file: " + what + " at " + i);
		}

		static String write(Object v) {
			StringBuilder b = new StringBuilder();
			write(v, b);
			return b.toString();
		}

		private static void write(Object v, StringBuilder b) {
			if (v instanceof Map) {
				b.append('{');
				boolean first = true;
				for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
					if (!first)
						b.append(',');
					first = false;
					quote(String.valueOf(e.getKey()), b);
					b.append(':');
					write(e.getValue(), b);
				}
				b.append('}');
			} else if (v instanceof List) {
				b.append('[');
				boolean first = true;
				for (Object o : (List<?>) v) {
					if (!first)
						b.append(',');
					first = false;
					write(o, b);
				}
				b.append(']');
			} else if (v instanceof String) {
				quote((String) v, b);
			} else {
				b.append(v);
			}
		}

		private static void quote(String s, StringBuilder b) {
			b.append('"');
			for (int k = 0; k < s.length(); k++) {
				char c = s.charAt(k);
				if (c == '"' || c == '\\')
					b.append('\\').append(c);
				else if (c == '\n')
					b.append("\\n");
				else if (c < 0x20)
					b.append(String.format("\\u%04x", (int) c));
				else
					b.append(c);
			}
			b.append('"');
		}
	}
}
