/*
 * Keeps one socket open to the push server, on a daemon thread that the first onStartCommand
 * starts and onDestroy stops. Each connection sends a touch and reads the reply. A redirect
 * reconnects to the address it gives; any other reply supplies the token stored in main.pushToken.
 * The connection then loops: one keepalive a minute, then one get per waiting id, and each message
 * found is shown as a notification. An I/O failure closes the socket and reconnects after 30
 * seconds, and an interrupt ends the thread. send writes frames and receive reads them, both with
 * the same 45-byte header.
 */
package cn.zhui.push;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.main;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.Random;
import java.util.Vector;

import unnamed.AppConfig;
import unnamed.AppUtil;
import unnamed.CheckNewContentThread;
import unnamed.PushPacket;
import unnamed.PushServiceStarter;

/**
 * The socket push client (PushType "socket"): connects to the push server of the PushHost /
 * PushPort settings, touches it (and follows its redirect), then on each keepalive fetches the
 * messages the server says are waiting and shows each as the news notification.
 */
public class TuisongService extends Service implements Runnable {
	/** Frames sent and not yet acknowledged (AppUtil records; PushPacket drops them by random id). */
	public static Vector messages = new Vector();
	/** Ids of the messages waiting on the server (AppUtil records, counted by TuisongMessage). */
	public static Vector pendingMessages = new Vector();
	/**
	 * Command codes that send writes into each frame's header.
	 */
	private static final short TOUCH = 1, KEEPALIVE = 2, GET = 4;
	/**
	 * Wait between keepalive rounds, and wait before reconnecting after a failed connection.
	 */
	private static final long KEEPALIVE_MS = 60000, RETRY_MS = 30000;
	private Thread thread;
	/**
	 * Volatile because onDestroy closes it from a thread other than the one that opens it; closing
	 * it wakes a read blocked in receive with an IOException.
	 */
	private volatile Socket socket;
	/**
	 * Volatile so that the worker thread sees onDestroy clearing it.
	 */
	private volatile boolean running;
	/**
	 * Random start for the frame ids. send increments it first, and as a short it wraps, so 32767
	 * is followed by -32768.
	 */
	private short randomId = (short) new Random().nextInt();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each session start asks again: one connection is enough.
		if (thread == null) {
			running = true;
			thread = new Thread(this, "TuisongService");
			thread.setDaemon(true);
			thread.start();
		}
		// START_STICKY asks the system to recreate the service after killing it; the new instance
		// starts its own thread.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// The order matters. Clearing running stops both loops, the interrupt wakes Thread.sleep,
		// and close unblocks a pending read. That read's IOException then ends the loop, because
		// running is false and the retry wait is skipped.
		running = false;
		if (thread != null)
			thread.interrupt();
		close();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void run() {
		String host = getString(R.string.PushHost);
		int port = Integer.parseInt(getString(R.string.PushPort));
		while (running) {
			try {
				socket = new Socket(host, port);
				DataInputStream in = new DataInputStream(socket.getInputStream());
				DataOutputStream out = new DataOutputStream(socket.getOutputStream());
				send(out, TOUCH, null);
				PushPacket touch = receive(in);
				// The server hands this device on to another address.
				if (touch.payload != null && touch.payload.redirect == 1) {
					host = touch.payload.redirectIp;
					port = touch.payload.redirectPort;
					// The finally block closes this socket before the next pass connects, with no
					// retry wait. host and port stay redirected for every later reconnect as well.
					continue;
				}
				main.pushToken = touch.md5.trim();
				// A signed-in session binds the token now (/apns/Bind), not only at its next start.
				if (main.prefs != null && !AppConfig.loginString.equals(""))
					new PushServiceStarter(this).run();
				while (running) {
					// The answer lists the waiting ids in pendingMessages; each is asked for.
					send(out, KEEPALIVE, null);
					receive(in);
					// toArray iterates a snapshot, so an answered id can be removed from the
					// Vector inside the loop. Ids that get no message back stay queued and are
					// asked for again after the next keepalive.
					for (Object o : pendingMessages.toArray()) {
						AppUtil waiting = (AppUtil) o;
						send(out, GET, AppUtil.longToBytes(waiting.messageID));
						PushPacket got = receive(in);
						if (got.payload != null && got.payload.message != null) {
							pendingMessages.remove(waiting);
							// This file name is the one Android uses for the default shared
							// preferences; when vibrate is absent it reads as false.
							boolean vibrate = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE).getBoolean("vibrate", false);
							CheckNewContentThread.notifyNews(this, got.payload.message, vibrate,
									(NotificationManager) getSystemService(NOTIFICATION_SERVICE));
						}
					}
					Thread.sleep(KEEPALIVE_MS);
				}
			} catch (IOException e) {
				AppUtil.logDebug("TuisongService", "connection: " + e);
				// The exception is only logged, and the whole connection, touch included, is
				// redone after the wait.
				try {
					if (running)
						Thread.sleep(RETRY_MS);
				} catch (InterruptedException stop) {
					return;
				}
			} catch (InterruptedException e) {
				return;
			} finally {
				// Runs after every pass, so a redirect, a failure and an interrupt all close the
				// socket first.
				close();
			}
		}
	}

	/**
	 * Sends one frame in PushPacket's layout (marker 2) from an outgoing AppUtil record, kept in
	 * messages until acknowledged. The 32 ASCII bytes hold the token (blank until one is given),
	 * the payload this device's IPv4 address, the app's SCID and the command's own bytes.
	 */
	private void send(DataOutputStream out, short code, byte[] extra) throws IOException {
		// Pre-increment, so the first frame carries the random start plus one.
		AppUtil record = new AppUtil(++randomId, code, localIp());
		messages.add(record);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream b = new DataOutputStream(body);
		b.write(record.ipBytes);
		// SCID is read from resources as decimal text and goes out as a 4-byte int.
		b.writeInt(Integer.parseInt(getString(R.string.SCID)));
		if (extra != null)
			b.write(extra);
		// The header is 45 bytes in this order: 1 marker, 2 constant, 2 code, 2 id, 32 token, 4
		// timestamp, 2 body length. receive reads the length from bytes 43 and 44.
		out.writeByte(2);
		out.writeShort(1);
		out.writeShort(record.code);
		out.writeShort((short) record.messageID);
		// %-32.32s pads the token with spaces on the right, or cuts it at 32 characters.
		out.write(String.format("%-32.32s", main.pushToken).getBytes("US-ASCII"));
		out.writeInt(record.timestamp);
		// writeShort keeps only the low 16 bits of the size.
		out.writeShort(body.size());
		body.writeTo(out);
		out.flush();
	}

	/** Reads one frame (45-byte header, then its length) and hands it to PushPacket.parse. */
	private PushPacket receive(DataInputStream in) throws IOException {
		byte[] frame = new byte[45];
		in.readFully(frame);
		// The length is big-endian and unsigned: bytes 0x01 0x2C give 300, so the array grows to
		// 345 bytes before the body is read into it.
		int length = ((frame[43] & 0xff) << 8) | (frame[44] & 0xff);
		frame = Arrays.copyOf(frame, 45 + length);
		in.readFully(frame, 45, length);
		PushPacket packet = new PushPacket();
		packet.parse(frame);
		// A missing md5 counts as a broken stream; the IOException makes run drop the connection
		// and reconnect.
		if (packet.md5 == null)
			throw new IOException("not a push frame");
		return packet;
	}

	/** The first IPv4 address of this device, 0.0.0.0 when it has none. */
	private static byte[] localIp() {
		for (Object ip : AppUtil.getLocalIpAddresses())
			if (((String) ip).matches("[0-9.]+"))
				return AppUtil.parseIpBytes((String) ip);
		return new byte[4];
	}

	private void close() {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
			// A failure to close is only logged.
			AppUtil.logDebug("TuisongService", "close: " + e);
		}
	}
}
