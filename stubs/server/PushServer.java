// Stand-in for the push server that cn.zhui.push.TuisongService connects to: a TCP server on
// 127.0.0.1 that answers each frame from push.json (messages per app SCID) and from what the
// connection did before (its token, the messages it has fetched).
//
// Frames both ways have PushPacket's layout, big-endian: marker (2 from the app, 3 from here),
// short version, short command, short random id, 32 ASCII bytes (the device token, space-padded,
// blank until this server gave one), int time, short length, payload. The app's payload: its IPv4
// address (4 bytes), its SCID (int), and for get the 8-byte message id. Each answer echoes the
// request's random id (the acknowledgement) and carries the token:
// 1 touch: status, the app's address and port as seen here, redirect flag (1: then the address
//   and port of a second listener, when started with redirect; it gives no token);
// 2 keepalive: status, address, port, count, the 8-byte ids of the messages not yet fetched;
// 4 get: the message as AlarmData JSON (SCID, NewLastID, NewContent, ZhuiType, ZhuiID), or nothing.
package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PushServer {
	public static final String DEFAULT_DATA = "stubs/server/push.json";
	/** What the connections did, in order: "<port> touch", "<port> get 5001", "<port> closed"... */
	public final List<String> events = Collections.synchronizedList(new ArrayList<>());
	/** The tokens given, each with the ids of the messages it has fetched. */
	public final Map<String, Set<Long>> tokens = new ConcurrentHashMap<>();
	private final Map<String, Object> messages;
	private final ServerSocket listener;
	private final ServerSocket second;
	private final List<Socket> open = Collections.synchronizedList(new ArrayList<>());
	private final List<Thread> listening = new ArrayList<>();
	private final SecureRandom random = new SecureRandom();

	private PushServer(int port, String dataFile, boolean redirect) throws IOException {
		Object data = new ContentServer.Json(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).read();
		messages = ContentServer.map(ContentServer.map(data).get("pushMessages"));
		InetAddress local = InetAddress.getByName("127.0.0.1");
		listener = new ServerSocket(port, 50, local);
		second = redirect ? new ServerSocket(0, 50, local) : null;
	}

	/** Listens on port; with redirect, touches there are sent on to a second port it also listens on. */
	public static PushServer start(int port, String dataFile, boolean redirect) throws IOException {
		PushServer server = new PushServer(port, dataFile, redirect);
		server.listen(server.listener, redirect);
		if (redirect)
			server.listen(server.second, false);
		return server;
	}

	/** The second listener's port, where touches are redirected. */
	public int redirectPort() {
		return second.getLocalPort();
	}

	public void stop() {
		try {
			listener.close();
			if (second != null)
				second.close();
			synchronized (open) {
				for (Socket s : open)
					s.close();
			}
			// The port is free once no thread waits on it.
			for (Thread t : listening)
				t.join(5000);
		} catch (IOException | InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private void listen(ServerSocket socket, boolean redirect) {
		listening.add(daemon(() -> {
			try {
				while (true) {
					Socket s = socket.accept();
					open.add(s);
					daemon(() -> serve(s, redirect));
				}
			} catch (IOException closed) {
				// stopped
			}
		}));
	}

	private static Thread daemon(Runnable r) {
		Thread t = new Thread(r, "push-server");
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** Answers the connection's frames until it closes. */
	private void serve(Socket s, boolean redirect) {
		int port = s.getLocalPort();
		try (s) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			while (true) {
				if (in.readByte() != 2)
					break;
				in.readShort();
				short cmd = in.readShort();
				short randomId = in.readShort();
				byte[] ascii = new byte[32];
				in.readFully(ascii);
				in.readInt();
				byte[] payload = new byte[in.readShort() & 0xffff];
				in.readFully(payload);
				DataInputStream p = new DataInputStream(new ByteArrayInputStream(payload));
				p.readFully(new byte[4]);
				String scid = String.valueOf(p.readInt());
				String token = new String(ascii, StandardCharsets.US_ASCII).trim();
				if (!(redirect && cmd == 1) && !tokens.containsKey(token)) {
					token = String.format("%032x", new java.math.BigInteger(128, random));
					tokens.put(token, ConcurrentHashMap.newKeySet());
				}
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				DataOutputStream b = new DataOutputStream(body);
				if (cmd == 1 || cmd == 2) {
					// status 0 (ok), then the app's address and port as seen here
					b.writeByte(0);
					address(b, s.getInetAddress(), s.getPort());
				}
				if (cmd == 1) {
					events.add(port + " touch");
					b.writeByte(redirect ? 1 : 0);
					if (redirect)
						address(b, second.getInetAddress(), second.getLocalPort());
				} else if (cmd == 2) {
					events.add(port + " keepalive");
					List<Long> waiting = new ArrayList<>();
					for (Object m : ContentServer.list(messages.get(scid))) {
						long id = ContentServer.num(ContentServer.map(m).get("id"));
						if (!tokens.get(token).contains(id))
							waiting.add(id);
					}
					b.writeByte(waiting.size());
					for (long id : waiting)
						b.writeLong(id);
				} else if (cmd == 4) {
					long id = p.readLong();
					events.add(port + " get " + id);
					for (Object o : ContentServer.list(messages.get(scid))) {
						Map<String, Object> m = ContentServer.map(o);
						if (ContentServer.num(m.get("id")) != id)
							continue;
						Map<String, Object> a = new LinkedHashMap<>();
						a.put("SCID", Long.parseLong(scid));
						a.put("NewLastID", id);
						a.put("NewContent", ContentServer.str(m.get("text")));
						a.put("ZhuiType", m.containsKey("item") ? 1 : 2);
						a.put("ZhuiID", ContentServer.num(m.containsKey("item") ? m.get("item") : m.get("channel")));
						b.write(ContentServer.Json.write(a).getBytes(StandardCharsets.UTF_8));
						tokens.get(token).add(id);
					}
				}
				out.writeByte(3);
				out.writeShort(1);
				out.writeShort(cmd);
				out.writeShort(randomId);
				out.write(String.format("%-32s", token).getBytes(StandardCharsets.US_ASCII));
				out.writeInt((int) (System.currentTimeMillis() / 1000));
				out.writeShort(body.size());
				body.writeTo(out);
				out.flush();
			}
		} catch (IOException e) {
			// the app closed the connection
		}
		open.remove(s);
		events.add(port + " closed");
	}

	/** An IPv4 address and a port. */
	private static void address(DataOutputStream b, InetAddress ip, int port) throws IOException {
		b.write(ip.getAddress());
		b.writeShort(port);
	}
}
