/*
 * Attaches the debug adapter in pasoe mode to an openedge.standin.Pasoe process, started from the
 * built jar before each test and destroyed after it. startPasoe writes the MAIN project and
 * cfg.json, launches the process on port 0, and waits until its client log names the real port.
 * One test expects a stop on a session thread. The other expects a refused attach to end the
 * adapter's child JVM.
 */
package eu.dalderix.openedge.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.eclipse.lsp4j.debug.ConfigurationDoneArguments;
import org.eclipse.lsp4j.debug.ContinueArguments;
import org.eclipse.lsp4j.debug.DisconnectArguments;
import org.eclipse.lsp4j.debug.StackFrame;
import org.eclipse.lsp4j.debug.StackTraceArguments;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The debug adapter attached in PASOE mode to the stand-in PASOE debugger (openedge.standin.Pasoe from the jar), whose
 * session runs main.p as a request every 200 ms.
 */
class PasoeDebugIT {
	@TempDir
	Path root;
	private Path main;
	private Process pasoe;
	private int port;

	/** The port of the " Use port N for the ... (11725)" line of a client log. */
	static int port(Path log) throws Exception {
		for (int i = 0; i < 600; i++) {
			if (Files.exists(log))
				for (String l : Files.readAllLines(log))
					if (l.endsWith(" (11725)"))
						return Integer.parseInt(l.substring(l.indexOf(" Use port ") + 10, l.indexOf(" for the ")));
			Thread.sleep(100);
		}
		return fail("No port in " + log);
	}

	@BeforeEach
	void startPasoe() throws Exception {
		main = DapSession.project(root, AvmDebugIT.MAIN);
		Files.writeString(root.resolve("cfg.json"), "{ \"propath\": [\"src\"], \"procedure\": \"main.p\" }");
		// Port 0 leaves the choice of port to the process, and port() then reads it from
		// pasoe.log. Output goes to pasoe.out.
		pasoe = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				Path.of("target/openedge-ls.jar").toAbsolutePath().toString(), "openedge.standin.Pasoe", "-port", "0", "-password", "s3cret", "-param",
				"cfg.json", "-clientlog", "pasoe.log", "-interval", "200").directory(root.toFile()).redirectErrorStream(true)
				.redirectOutput(root.resolve("pasoe.out").toFile()).start();
		port = port(root.resolve("pasoe.log"));
	}

	@AfterEach
	void stopPasoe() {
		pasoe.destroy();
	}

	@Test
	void attachStopsAtBreakpointInSession() throws Exception {
		try (var s = new DapSession()) {
			s.initialize();
			s.server.attach(s.args("mode", "pasoe", "hostname", "localhost", "port", port, "localRoot", root.toString(), "appName", "oepas1", "password",
					"s3cret")).get();
			s.await("initialized");
			// The event text is "thread:started:<id>", and skipping those 15 characters leaves the
			// id.
			int thread = Integer.parseInt(s.await("thread:started:").substring(15));
			s.setBreakpoint(main, 5);
			s.server.configurationDone(new ConfigurationDoneArguments()).get();
			s.await("stopped:" + thread);
			assertEquals(thread, s.server.threads().get().getThreads()[0].getId());
			var st = new StackTraceArguments();
			st.setThreadId(thread);
			StackFrame top = s.server.stackTrace(st).get().getStackFrames()[0];
			assertEquals("main.p", top.getName());
			assertEquals(5, top.getLine());
			var ca = new ContinueArguments();
			ca.setThreadId(thread);
			s.server.continue_(ca).get();
			// The session keeps running requests, so the test disconnects instead of waiting for
			// an exit and then awaits terminated.
			s.server.disconnect(new DisconnectArguments()).get();
			s.await("terminated");
		}
	}

	/** The refusal ends the adapter (as PasoeWebSocketListener does it), so it runs in a child JVM. */
	@Test
	void wrongPasswordEndsAdapter() throws Exception {
		// The child-JVM constructor keeps the adapter's exit out of the test JVM and lets the exit
		// value be read.
		try (var s = new DapSession(Files.createDirectories(root.resolve("tmp")))) {
			s.initialize();
			s.server.attach(s.args("mode", "pasoe", "hostname", "localhost", "port", port, "localRoot", root.toString(), "appName", "oepas1", "password",
					"wrong"));
			s.await("output:important:Invalid password or appName");
			// The exited event must carry code 10, while the child process itself must end within
			// 30 s with exit value 1.
			assertEquals("exited:10", s.await("exited:"));
			assertTrue(s.process().waitFor(30, TimeUnit.SECONDS));
			assertEquals(1, s.process().exitValue());
		}
	}
}
