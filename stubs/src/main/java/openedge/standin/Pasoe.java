// Stand-in for PASOE's debugger endpoint: the WebSocket through which an IDE debugs the ABL sessions of a PASOE instance; here one agent with one session, whose requests run the procedure of the -param JSON.
package openedge.standin;

import static eu.dalderix.openedge.debug.DebugAdapter2.cat;
import static eu.dalderix.openedge.debug.DebugAdapter2.int32;
import static eu.dalderix.openedge.debug.DebugAdapter2.item;
import static eu.dalderix.openedge.debug.DebugAdapter2.uuid;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import eu.dalderix.openedge.debug.MessageUtil;

/**
 * {@code Pasoe -port N -password P -param cfg.json -clientlog F [-interval ms]}: listens on N (any free port for 0, written
 * to F as the AVM debugger does). Messages are little-endian items (int32 id, int32 length, content), the first item's id
 * being the type. A client's 7000 is answered with the identification 7000 {7000 broker, 6001 server type, 8000 protocol,
 * 9050 identifier, 9000 nonce}; its login 4004 {3004 user, 9050 identifier, 9000 proof} is checked against
 * MessageUtil.hashProduct(P, identifier, nonce): 4003 when wrong, else 4002, the agent 4000 {3000 pid, 3005 uuid, 3004 name}
 * and its session 9090 {3005, 9091 session id, 9092 state 3 (created), 9093 manager, 9094 details}. From then on the
 * session runs the procedure as a request every interval (500 ms), each from its INITIAL values, under a {@link Debugger}
 * that takes the commands of 9080 {} 2 {3005, 9091, 3001 text NUL} messages and answers in the same form.
 */
public final class Pasoe extends WebSocketServer {
	private final Progres p;
	private final SecureRandom random = new SecureRandom();

	Pasoe(Progres p) {
		super(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(p.opts.getOrDefault("-port", "0"))));
		this.p = p;
	}

	public static void main(String[] args) {
		new Pasoe(new Progres(args)).start();
	}

	/** One connection: its identification, then its session. */
	private static final class Client {
		final byte[] id = new byte[16], nonce = new byte[16];
		final UUID agent = UUID.randomUUID();
		Debugger debugger;
	}

	@Override
	public void onStart() {
		p.log("PASOE debugger ready. Use port " + getPort() + " for the debugger connection. (11725)");
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
		Client c = new Client();
		random.nextBytes(c.id);
		random.nextBytes(c.nonce);
		c.nonce[0] = (byte) (1 + random.nextInt(127));
		conn.setAttachment(c);
	}

	@Override
	public void onMessage(WebSocket conn, ByteBuffer m) {
		Client c = conn.getAttachment();
		m.order(ByteOrder.LITTLE_ENDIAN);
		ByteBuffer body = MessageUtil.getItemBuffer(m, m.getInt(0));
		switch (m.getInt(0)) {
		case 7000 -> conn.send(item(7000, item(7000, bytes("oepas1")), item(6001, int32(1)), item(8000, int32(1)), item(9050, c.id), item(9000, c.nonce)));
		case 4004 -> {
			if (!Arrays.equals(MessageUtil.getItemBuffer(body, 9000).array(), MessageUtil.hashProduct(p.opt("-password"), c.id, c.nonce))) {
				p.log("Login refused: " + MessageUtil.getStringItem(body, 3004));
				conn.send(item(4003));
				return;
			}
			try {
				c.debugger = new Debugger(p);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			byte[] uuid = uuid(c.agent);
			c.debugger.send = s -> conn.send(cat(item(9080), item(2, item(3005, uuid), item(9091, int32(1)), item(3001, bytes(s + "\0")))));
			conn.send(item(4002));
			// The agent reported here is this process itself, with its own pid and a fixed name,
			// whereas in PASOE the ABL sessions run in a separate _mproapsv agent process.
			conn.send(item(4000, item(3000, int32((int) ProcessHandle.current().pid())), item(3005, uuid), item(3004, bytes("_mproapsv"))));
			conn.send(item(9090, item(3005, uuid), item(9091, int32(1)), item(9092, int32(3)), item(9093, bytes("oepas1")), item(9094, bytes(""))));
			Thread requests = new Thread(() -> {
				try {
					while (conn.isOpen()) {
						// Requests here come from a timer and always run the same procedure,
						// whereas a real PASOE session runs a request only when a client calls the
						// server.
						Thread.sleep(Long.parseLong(p.opts.getOrDefault("-interval", "500")));
						c.debugger.run(false);
					}
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			});
			requests.setDaemon(true);
			requests.start();
		}
		case 9080 -> {
			ByteBuffer text = MessageUtil.getItemBuffer(MessageUtil.getItemBuffer(m, 2), 3001);
			c.debugger.command(new String(text.array(), StandardCharsets.UTF_8).replace("\0", ""));
		}
		default -> p.log("Unknown message " + m.getInt(0));
		}
	}

	@Override
	public void onMessage(WebSocket conn, String message) {
		p.log("Text message ignored");
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
		Client c = conn.getAttachment();
		if (c != null && c.debugger != null)
			c.debugger.detach();
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		p.log("PASOE debugger: " + ex);
	}

	static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}
}
