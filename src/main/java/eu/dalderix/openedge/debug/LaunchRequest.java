/*
 * Drives the debugger of a single program over a plain TCP socket, as session 0. run connects,
 * creates the session and starts a writer and a reader on a two-thread daemon pool; when the
 * reader returns, the client is told the run ended. Every outgoing text goes through queue to the
 * writer, with a future for requests and null for plain writes. The start counter makes the
 * program continue only after both the first stop and configurationDone, in either order.
 */
package eu.dalderix.openedge.debug;

import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;

import java.io.IOException;
import java.net.Socket;
import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.lsp4j.debug.ConfigurationDoneArguments;
import org.eclipse.lsp4j.debug.TerminatedEventArguments;
import org.eclipse.lsp4j.debug.services.IDebugProtocolClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The AVM debug server: the adapter is the TCP client of the debugger of one AVM, one session on thread 0.
 * Commands go out through the WriterThread, replies come back through the ReaderThread. The AVM stops at its first line; unless pause was asked, that stop only takes the
 * breakpoints and the program goes on once the client is configured.
 */
public final class LaunchRequest extends DebugServerBase {
	static final Logger logger = LoggerFactory.getLogger(LaunchRequest.class);
	final String host;
	int port;
	final boolean pause;
	/**
	 * Texts to write, in order; a null future marks a plain write, and disconnect adds a
	 * ("__STOP__", null) entry.
	 */
	final BlockingQueue<Pair<String, CompletableFuture<RawResponse>>> queue = new LinkedBlockingQueue<>();
	/** Requests written and waiting for their reply (hides the watches of the base class). */
	final Queue<Pair<String, CompletableFuture<RawResponse>>> pending = new ConcurrentLinkedQueue<>();
	/**
	 * Exactly two threads, one for the writer and one for the reader; daemon threads don't keep
	 * the JVM alive.
	 */
	final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
		Thread t = new Thread(r, "avm-debugger");
		t.setDaemon(true);
		return t;
	});
	/** The first stop and configurationDone: the second of the two resumes an unpaused program. */
	private final AtomicInteger start = new AtomicInteger(2);
	/**
	 * Set on the run thread and read from reader and client threads, hence volatile.
	 */
	volatile DebugSession session;
	volatile boolean closed;
	private Socket socket;

	LaunchRequest(DebugAdapter ctx, String host, int port, ProjectBuilder current, List<ProjectBuilder> others, IDebugProtocolClient client,
			boolean pause) {
		super(ctx, current, client, others);
		this.host = host;
		this.port = port;
		this.pause = pause;
	}

	@Override
	public void run() {
		try {
			logger.info("Connecting to AVM on {}:{}", host, port);
			// The connect blocks; an IOException is reported and ends the debug run at once.
			socket = new Socket(host, port);
			session = new DebugSession(this, 0);
			executor.execute(new WriterThread(this, socket));
			// thenRun fires only when the reader returns normally; if the reader throws, the
			// terminated event is not sent from here.
			CompletableFuture.runAsync(new ReaderThread(this, socket), executor).thenRun(() -> client.terminated(new TerminatedEventArguments()));
			// Sent only after both threads are submitted, so client requests already find a
			// session.
			client.initialized();
		} catch (IOException e) {
			logger.error("Unable to connect to AVM", e);
			sendImportant("Unable to connect to the AVM on " + host + ":" + port + ": " + e.getMessage());
			client.terminated(new TerminatedEventArguments());
		}
	}

	/** MSG_ENTER: a stop, except the first one of an unpaused program. */
	void entered() {
		if (pause || !session.firstStop) {
			session.reportStopped();
		} else {
			// Cleared before resuming, so the next MSG_ENTER is reported as a stop.
			session.firstStop = false;
			// The breakpoints are queued before go's possible continue, so the writer sends them
			// first.
			executeCommand(session, describeBreakpoints());
			go();
		}
	}

	private void go() {
		// start begins at 2: the first of entered and configurationDone brings it to 1, the second
		// to 0 and sends continue; later calls reach -1 and send nothing.
		if (start.decrementAndGet() == 0)
			executeCommand(session, "continue");
	}

	@Override
	public CompletableFuture<Void> configurationDone(ConfigurationDoneArguments args) {
		// With pause, neither this method nor entered calls go, so continue is never sent from
		// here and the program stays stopped.
		if (!pause)
			go();
		return CompletableFuture.completedFuture(null);
	}

	@Override
	public void disconnect() {
		closed = true;
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
			logger.info("Closing AVM connection", e);
		}
		// A sentinel entry with no future, queued after the socket is closed.
		queue.add(Pair.of("__STOP__", null));
	}

	@Override
	Collection<DebugSession> liveSessions() {
		// Empty until run has created the session.
		return session == null ? List.of() : List.of(session);
	}

	@Override
	void writeRaw(String data) {
		queue.add(Pair.of(data, null));
	}

	@Override
	void executeCommand(DebugSession session, String command) {
		// The session argument is not used, since there is only one session.
		writeRaw(command);
	}

	@Override
	CompletableFuture<RawResponse> requestCommand(DebugSession session, String command) {
		CompletableFuture<RawResponse> f = new CompletableFuture<>();
		// The future travels in queue with its command; nothing is written on the calling thread.
		queue.add(Pair.of(command, f));
		return f;
	}
}
