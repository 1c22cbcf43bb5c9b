/*
 * Opens a WebSocket to an application server's debugger endpoint and sends it binary commands, one
 * stream of commands per agent session. run builds the OkHttp client, adding a default-trust TLS
 * context when ssl is set, and opens the socket. PasoeWebSocketListener receives this adapter and
 * handles what the socket delivers. Every outgoing message is made by nesting item calls, so each
 * item's length counts the full encoding of its children. requestCommand records a future per
 * session before it sends, so the entry exists before any reply can arrive; disconnect closes the
 * socket once and reports termination.
 */
package eu.dalderix.openedge.debug;

import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import okio.ByteString;

import org.eclipse.lsp4j.debug.TerminatedEventArguments;
import org.eclipse.lsp4j.debug.services.IDebugProtocolClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The PASOE debug server: a WebSocket to the PASOE debugger endpoint (ws[s]://host:port/debugger), read by
 * PasoeWebSocketListener. One thread per agent session. Messages both ways are little-endian items (int32 id, int32
 * length, content), the first item's id being the message type: identification request 7000 {8000 protocol version},
 * login 4004 {3004 user, 9050 identifier, 9000 proof}, debugger command 9080 {} + 2 {3005 agent uuid, 9091 session id,
 * 3001 command text and NUL}. The proof is MessageUtil.hashProduct(password, identifier, nonce).
 */
public final class DebugAdapter2 extends DebugServerBase {
	static final Logger logger = LoggerFactory.getLogger(DebugAdapter2.class);
	static final int PROTOCOL = 1;
	final String host;
	final int port;
	final boolean ssl;
	final String user;
	final String password;
	/**
	 * A synchronized list, so single add or remove calls from different threads don't corrupt it;
	 * iterating it still needs outside locking.
	 */
	final Collection<Pair<Integer, UUID>> agents = Collections.synchronizedList(new ArrayList<>());
	final Object agentLock = new Object();
	/**
	 * A concurrent map, so liveSessions and writeRaw get a live view of its values that doesn't
	 * throw ConcurrentModificationException when sessions come or go during iteration.
	 */
	final Map<String, DebugSession> sessions = new ConcurrentHashMap<>();
	final AtomicInteger sessionCounter = new AtomicInteger(1);
	/**
	 * For each session, the requests sent by requestCommand that still await a reply, in send
	 * order, at most 256 per session.
	 */
	final Map<DebugSession, BlockingQueue<Pair<String, CompletableFuture<RawResponse>>>> pendingQueues = new ConcurrentHashMap<>();
	/**
	 * Set by the first disconnect, so later calls neither close the socket again nor send a second
	 * terminated event.
	 */
	private final AtomicBoolean closed = new AtomicBoolean();
	/**
	 * Written by run on its own thread and read by command senders and disconnect on other
	 * threads; volatile makes the new reference visible to them.
	 */
	volatile WebSocket socket;
	String broker;
	int serverType;
	byte[] identifier;
	byte[] nonce;

	DebugAdapter2(DebugAdapter ctx, String host, int port, ProjectBuilder current, List<ProjectBuilder> others, IDebugProtocolClient client,
			String appName, String password, boolean ssl) {
		super(ctx, current, client, others);
		this.host = host;
		this.port = port;
		this.user = appName;
		this.password = password;
		this.ssl = ssl;
	}

	@Override
	public void run() {
		// Derived from the shared client so its pool and settings carry over; only this copy gets
		// the TLS settings below.
		OkHttpClient.Builder b = context.getClient().newBuilder();
		if (ssl) {
			try {
				var tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// A null KeyStore makes the factory use the platform's default trusted
				// certificates.
				tmf.init((KeyStore) null);
				// OkHttp needs the X509 trust manager together with the socket factory, and the
				// default algorithm's first manager is that one.
				var trust = (X509TrustManager) tmf.getTrustManagers()[0];
				var sc = SSLContext.getInstance("TLS");
				sc.init(null, new TrustManager[] { trust }, null);
				b.sslSocketFactory(sc.getSocketFactory(), trust);
			} catch (GeneralSecurityException e) {
				// A missing TLS algorithm cannot be handled here, so run fails with an unchecked
				// exception.
				throw new IllegalStateException(e);
			}
		}
		var url = (ssl ? "wss" : "ws") + "://" + host + ":" + port + "/debugger";
		logger.info("Connecting to {}", url);
		sendConsole("Connecting to " + url);
		// newWebSocket returns at once and connects in the background, so socket is set before the
		// connection is up; opening, messages and failures all reach the listener.
		socket = b.build().newWebSocket(new Request.Builder().url(url).build(), new PasoeWebSocketListener(this));
	}

	@Override
	public void disconnect() {
		// getAndSet makes disconnect run only once, even when two threads call it together.
		if (closed.getAndSet(true))
			return;
		// socket is still null when disconnect comes before run; then only the terminated event is
		// sent.
		if (socket != null)
			socket.close(1000, "Debugger disconnected");
		client.terminated(new TerminatedEventArguments());
	}

	@Override
	Collection<DebugSession> liveSessions() {
		return sessions.values();
	}

	@Override
	void writeRaw(String data) {
		// Sends the same text to every live session without waiting for replies.
		sessions.values().forEach(s -> executeCommand(s, data));
	}

	@Override
	synchronized void executeCommand(DebugSession session, String command) {
		// The text goes out NUL-terminated in UTF-8; "continue" becomes 9 bytes.
		byte[] text = (command + "\0").getBytes(StandardCharsets.UTF_8);
		// Layout: an empty item 9080 as the type, then item 2 holding three nested items: the
		// agent uuid, the session number as int32, and the text.
		socket.send(ByteString.of(cat(item(9080), item(2, item(3005, uuid(session.sessionId)), item(9091, int32(session.sessionNumber)), item(3001, text)))));
	}

	@Override
	synchronized CompletableFuture<RawResponse> requestCommand(DebugSession session, String command) {
		CompletableFuture<RawResponse> f = new CompletableFuture<>();
		// One bounded queue per session, created on first use; add throws IllegalStateException
		// when 256 requests are already waiting.
		pendingQueues.computeIfAbsent(session, q -> new ArrayBlockingQueue<>(256)).add(Pair.of(command, f));
		executeCommand(session, command);
		return f;
	}

	static byte[] identificationBytes() {
		// With PROTOCOL 1 this is five little-endian int32 values, 7000, 12, 8000, 4 and 1, so 20
		// bytes: the inner item is 8 header bytes plus 4 content bytes.
		return item(7000, item(8000, int32(PROTOCOL)));
	}

	static byte[] loginBytes(String user, String password, byte[] identifier, byte[] nonce) {
		// The password itself is never put into the message; only its hash with the server's
		// identifier and nonce is, under id 9000.
		return item(4004, item(3004, user.getBytes(StandardCharsets.UTF_8)), item(9050, identifier),
				item(9000, MessageUtil.hashProduct(password, identifier, nonce)));
	}

	/** The debugger message after its name: the rest of the content, without line feeds (as the AVM reader drops them). */
	static ByteBuffer stripHeader(ByteBuffer content) {
		// Reads from the buffer's current position to its limit and leaves the input buffer
		// consumed.
		var out = new ByteArrayOutputStream();
		while (content.hasRemaining()) {
			byte b = content.get();
			// Only line-feed bytes are dropped; carriage returns and all other bytes pass through
			// unchanged.
			if (b != '\n')
				out.write(b);
		}
		return ByteBuffer.wrap(out.toByteArray());
	}

	/** One item: id, length (little-endian int32) and content; the first item of a message is its type and body. */
	public static byte[] item(int id, byte[]... content) {
		// With no content arguments c is empty, and the item is just its 8-byte header with length
		// 0, as for type 9080.
		byte[] c = cat(content);
		// The id comes first, then the length: item(5, {1, 2}) is 05 00 00 00 02 00 00 00 01 02.
		return cat(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(id).putInt(c.length).array(), c);
	}

	public static byte[] cat(byte[]... parts) {
		// Joins the parts in argument order; no parts give an empty array.
		var out = new ByteArrayOutputStream();
		for (byte[] p : parts)
			out.writeBytes(p);
		return out.toByteArray();
	}

	public static byte[] int32(int v) {
		// For example, 1 becomes 01 00 00 00.
		return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array();
	}

	/** Big-endian, as the debugger reads it. */
	public static byte[] uuid(UUID u) {
		// ByteBuffer defaults to big-endian, so the UUID's most significant byte comes first,
		// unlike the int32 fields.
		return ByteBuffer.allocate(16).putLong(u.getMostSignificantBits()).putLong(u.getLeastSignificantBits()).array();
	}
}
