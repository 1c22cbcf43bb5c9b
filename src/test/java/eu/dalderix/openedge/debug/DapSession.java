/*
 * A test-side DAP client that records every event the adapter sends as a compact string in a list
 * shared with the test thread. Its helpers are called in order: build a project, optionally
 * compile it, initialize, launch or attach with args, set breakpoints, send configurationDone,
 * then await events. The no-argument constructor wires DebugAdapter to DSPLauncher in this JVM
 * through two NIO pipes. The Path constructor instead starts the adapter jar as a child process,
 * so a test can watch that process exit. Both constructors use connect, which makes this object
 * the client endpoint.
 */
package eu.dalderix.openedge.debug;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.channels.Channels;
import java.nio.channels.Pipe;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.eclipse.lsp4j.debug.ExitedEventArguments;
import org.eclipse.lsp4j.debug.InitializeRequestArguments;
import org.eclipse.lsp4j.debug.OutputEventArguments;
import org.eclipse.lsp4j.debug.SetBreakpointsArguments;
import org.eclipse.lsp4j.debug.Source;
import org.eclipse.lsp4j.debug.SourceBreakpoint;
import org.eclipse.lsp4j.debug.StoppedEventArguments;
import org.eclipse.lsp4j.debug.TerminatedEventArguments;
import org.eclipse.lsp4j.debug.ThreadEventArguments;
import org.eclipse.lsp4j.debug.launch.DSPLauncher;
import org.eclipse.lsp4j.debug.services.IDebugProtocolClient;
import org.eclipse.lsp4j.debug.services.IDebugProtocolServer;

import eu.dalderix.openedge.ls.OpenEdgeDependencyHandler;
import eu.dalderix.openedge.ls.proparse.CatalogEntry;
import eu.dalderix.openedge.ls.proparse.ClientConnection;
import eu.dalderix.openedge.ls.proparse.ProparseLanguageClient;

/**
 * A DAP client, its events kept in order ("output:category:text", "stopped:thread", "thread:reason:id", "exited:code",
 * "terminated", "initialized"), to a debug adapter as Main starts it: in this JVM on pipes, or a child JVM from the jar.
 */
final class DapSession implements IDebugProtocolClient, AutoCloseable {
	/**
	 * The absolute path is resolved against the working directory. args passes it as dlc in every
	 * launch and attach.
	 */
	static final Path DLC = Path.of("stubs/dlc").toAbsolutePath();
	/**
	 * A CopyOnWriteArrayList is used because the listener thread appends events while await scans
	 * the list from the test thread.
	 */
	final List<String> events = new CopyOnWriteArrayList<>();
	final IDebugProtocolServer server;
	private final OutputStream toServer;
	/**
	 * Null for the in-JVM adapter; only the child-JVM constructor sets it.
	 */
	private final Process process;

	/** The adapter in this JVM: DebugAdapter and DSPLauncher as Main starts them. */
	DapSession() throws IOException {
		// in carries requests to the adapter, and out carries its responses and events back. Each
		// pipe's two ends are split between the server launcher and the client launcher.
		Pipe in = Pipe.open(), out = Pipe.open();
		var adapter = new DebugAdapter();
		var sl = DSPLauncher.createServerLauncher(adapter, Channels.newInputStream(in.source()), Channels.newOutputStream(out.sink()));
		// The adapter gets its client proxy before listening starts, so it can send events as soon
		// as the first request is handled.
		adapter.connect(sl.getRemoteProxy());
		sl.startListening();
		process = null;
		toServer = Channels.newOutputStream(in.sink());
		server = connect(Channels.newInputStream(out.source()), toServer);
	}

	/** The adapter in a child JVM: java -jar target/openedge-ls.jar --debug-adapter. */
	DapSession(Path logDir) throws IOException {
		// The child writes its temp files under logDir and its stderr to stderr.txt there. Its
		// stdin and stdout become the DAP channel.
		process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Danalytics.url=http://localhost:1/write",
				"-Djava.io.tmpdir=" + logDir, "-jar", "target/openedge-ls.jar", "--debug-adapter").redirectError(logDir.resolve("stderr.txt").toFile())
				.start();
		toServer = process.getOutputStream();
		server = connect(process.getInputStream(), toServer);
	}

	private IDebugProtocolServer connect(InputStream in, OutputStream out) {
		var launcher = DSPLauncher.createClientLauncher(this, in, out);
		launcher.startListening();
		return launcher.getRemoteProxy();
	}

	Process process() {
		return process;
	}

	void initialize() throws Exception {
		var args = new InitializeRequestArguments();
		args.setClientName("test");
		args.setAdapterID("abl");
		server.initialize(args).get();
	}

	/** A project with src/main.p (returned), as the tests use it. */
	static Path project(Path root, String main) throws IOException {
		Files.writeString(root.resolve("openedge-project.json"), """
				{ "name": "demo", "oeversion": "12.8", "buildPath": [ { "type": "source", "path": "src" } ] }""");
		return Files.writeString(Files.createDirectories(root.resolve("src")).resolve("main.p"), main);
	}

	/** The language server opens the project and compiles it, as in the editor, until the rcode is there. */
	static void compile(Path root, Path rcode) throws Exception {
		// The language-client proxy answers every callback with null. Only the server's side
		// effect of building the workspace is needed.
		var ls = new ClientConnection(new OpenEdgeDependencyHandler());
		ls.setDlcInstallations(List.of(new CatalogEntry("12.8", DLC.toString())));
		ls.connect((ProparseLanguageClient) Proxy.newProxyInstance(DapSession.class.getClassLoader(), new Class<?>[] { ProparseLanguageClient.class },
				(proxy, method, args) -> null));
		ls.addWorkspaceFolder(root.toUri().toString(), true);
		// Polls every 100 ms for up to 600 rounds, about 60 s. It shuts down even if the rcode
		// never appeared, which leaves the failure to later assertions.
		for (int i = 0; i < 600 && !Files.exists(rcode); i++)
			Thread.sleep(100);
		ls.shutdown().get();
	}

	/**
	 * Arguments alternate key and value; for example, ("port", 1) maps port to the Integer 1. dlc
	 * is always put last, so it overrides any dlc the caller passed. An odd count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	Map<String, Object> args(Object... kv) {
		var m = new java.util.HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		m.put("dlc", DLC.toString());
		return m;
	}

	void setBreakpoint(Path file, int line) throws Exception {
		var args = new SetBreakpointsArguments();
		var src = new Source();
		src.setPath(file.toString());
		args.setSource(src);
		var bp = new SourceBreakpoint();
		bp.setLine(line);
		args.setBreakpoints(new SourceBreakpoint[] { bp });
		// In DAP, setBreakpoints replaces every breakpoint of that source. A second call for the
		// same file therefore drops the earlier line.
		server.setBreakpoints(args).get();
	}

	/** The first event that matches, waiting up to 60 s. */
	String await(Predicate<String> test, String what) throws InterruptedException {
		// The whole list is scanned each round, so an event that arrived before the call still
		// matches. The search returns the earliest match, and 600 rounds of 100 ms give the 60 s.
		for (int i = 0; i < 600; i++) {
			var e = events.stream().filter(test).findFirst();
			if (e.isPresent())
				return e.get();
			Thread.sleep(100);
		}
		// fail throws, and its message lists every event recorded so far.
		return fail("No " + what + " in " + events);
	}

	String await(String prefix) throws InterruptedException {
		return await(e -> e.startsWith(prefix), prefix);
	}

	@Override
	public void close() throws Exception {
		// Closing the request stream ends the adapter's input. A child process is destroyed as
		// well.
		toServer.close();
		if (process != null)
			process.destroy();
	}

	@Override
	public void initialized() {
		events.add("initialized");
	}

	@Override
	public void output(OutputEventArguments args) {
		events.add("output:" + args.getCategory() + ":" + args.getOutput());
	}

	@Override
	public void stopped(StoppedEventArguments args) {
		events.add("stopped:" + args.getThreadId());
	}

	@Override
	public void thread(ThreadEventArguments args) {
		events.add("thread:" + args.getReason() + ":" + args.getThreadId());
	}

	@Override
	public void exited(ExitedEventArguments args) {
		events.add("exited:" + args.getExitCode());
	}

	@Override
	public void terminated(TerminatedEventArguments args) {
		events.add("terminated");
	}
}
