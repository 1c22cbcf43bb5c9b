/*
 * Integration tests that drive the debug adapter through DapSession against the AVM debugger under
 * stubs/dlc, covering launch, attach to a waiting AVM, and refused attaches. Each test writes a
 * project into a temporary root, initializes the session, then launches or attaches and waits for
 * "initialized". Breakpoints are set next, and only then is configurationDone sent. Stops, stack
 * frames and evaluated values are checked against requests and the recorded event list.
 * stopAtBreakpointAndRunToEnd holds launch and attach to the same sequence of stops and values.
 */
package eu.dalderix.openedge.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.eclipse.lsp4j.debug.ConfigurationDoneArguments;
import org.eclipse.lsp4j.debug.ContinueArguments;
import org.eclipse.lsp4j.debug.DisconnectArguments;
import org.eclipse.lsp4j.debug.EvaluateArguments;
import org.eclipse.lsp4j.debug.NextArguments;
import org.eclipse.lsp4j.debug.Scope;
import org.eclipse.lsp4j.debug.ScopesArguments;
import org.eclipse.lsp4j.debug.StackFrame;
import org.eclipse.lsp4j.debug.StackTraceArguments;
import org.eclipse.lsp4j.debug.VariablesArguments;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The debug adapter against the stand-in AVM debugger of stubs/dlc: launch and attach.
 */
class AvmDebugIT {
	static final String MAIN = """
			DEFINE VARIABLE cName AS CHARACTER NO-UNDO INITIAL "start".
			DEFINE VARIABLE iCount AS INTEGER NO-UNDO.
			iCount = 42.
			cName = "hello".
			MESSAGE cName iCount.
			iCount = iCount + 1.
			""";
	static final String CALC = """
			DEFINE VARIABLE iCount AS INTEGER NO-UNDO.
			{calc.i}
			RUN bump (INPUT 5).
			PROCEDURE bump:
			  DEFINE INPUT PARAMETER piBy AS INTEGER NO-UNDO.
			  iCount = iCount + piBy.
			END PROCEDURE.
			""";

	@TempDir
	Path root;

	/** Stopped at line 5 of main.p: stack, scopes, variables (none, unlicensed) and values; a step to line 6, then to its end. */
	static void stopAtBreakpointAndRunToEnd(DapSession s, Path main) throws Exception {
		s.setBreakpoint(main, 5);
		s.server.configurationDone(new ConfigurationDoneArguments()).get();
		s.await("stopped:0");
		// The AVM run is reported as a single thread with id 0, the same id carried by the
		// "stopped:0" event.
		assertEquals(0, s.server.threads().get().getThreads()[0].getId());
		var st = new StackTraceArguments();
		st.setThreadId(0);
		StackFrame top = s.server.stackTrace(st).get().getStackFrames()[0];
		assertEquals("main.p", top.getName());
		assertEquals(5, top.getLine());
		assertEquals(main, Path.of(top.getSource().getPath()));
		var sa = new ScopesArguments();
		sa.setFrameId(top.getId());
		Scope[] scopes = s.server.scopes(sa).get().getScopes();
		assertEquals("[variables, parameters, buffers, temp-tables, datasets, syshandles]",
				Arrays.toString(Arrays.stream(scopes).map(Scope::getName).toArray()));
		var va = new VariablesArguments();
		va.setVariablesReference(scopes[0].getVariablesReference());
		var vars = s.server.variables(va).get().getVariables();
		// A null array and an empty array both pass, so the check holds whether the adapter leaves
		// the field unset or sends no entries.
		assertTrue(vars == null || vars.length == 0);
		var ev = new EvaluateArguments();
		ev.setFrameId(top.getId());
		ev.setExpression("cName");
		// Evaluate still reads the current values even though the variables scope above is empty.
		assertEquals("hello", s.server.evaluate(ev).get().getResult());
		ev.setExpression("iCount");
		assertEquals("42", s.server.evaluate(ev).get().getResult());
		var next = new NextArguments();
		next.setThreadId(0);
		s.server.next(next).get();
		// A plain prefix wait would match the first stop again. The predicate therefore also needs
		// a second "stopped:0" in the list.
		s.await(e -> e.equals("stopped:0") && s.events.stream().filter("stopped:0"::equals).count() == 2, "second stop");
		assertEquals(6, s.server.stackTrace(st).get().getStackFrames()[0].getLine());
		var ca = new ContinueArguments();
		ca.setThreadId(0);
		s.server.continue_(ca).get();
		// Both the exit and termination events must arrive before the helper returns. await does
		// not check the order between them.
		s.await("exited:");
		s.await("terminated");
	}

	@Test
	void launchStopsAtBreakpoint() throws Exception {
		Path main = DapSession.project(root, MAIN);
		try (var s = new DapSession()) {
			s.initialize();
			s.server.launch(s.args("cwd", root.toString(), "program", main.toString(), "ablsrc", root.toString())).get();
			s.await("initialized");
			stopAtBreakpointAndRunToEnd(s, main);
			// The launch writes a session log under .builder in the project root; the
			// procedure-ended line shows main.p ran to completion.
			assertTrue(Files.readString(root.resolve(".builder/debug-session.log")).contains("Procedure main.p ended"));
			s.server.disconnect(new DisconnectArguments()).get();
		}
	}

	/**
	 * Compiled first (the AVM reports debug-listing lines, which the rcode maps): a breakpoint on the include's statement,
	 * the program's first, stops there; one inside the internal procedure stops there, above the caller's RUN line.
	 */
	@Test
	void stopsInIncludeAndInternalProcedure() throws Exception {
		Path main = DapSession.project(root, CALC);
		Path include = Files.writeString(root.resolve("src/calc.i"), "DEFINE VARIABLE cTag AS CHARACTER NO-UNDO.\ncTag = \"set\".\n");
		// compile polls until main.r exists, up to about 60 s, so the launch runs the compiled
		// code.
		DapSession.compile(root, root.resolve("src/main.r"));
		try (var s = new DapSession()) {
			s.initialize();
			s.server.launch(s.args("cwd", root.toString(), "program", main.toString(), "ablsrc", root.toString())).get();
			s.await("initialized");
			s.setBreakpoint(include, 2);
			s.setBreakpoint(main, 6);
			s.server.configurationDone(new ConfigurationDoneArguments()).get();
			s.await("stopped:0");
			var st = new StackTraceArguments();
			st.setThreadId(0);
			StackFrame top = s.server.stackTrace(st).get().getStackFrames()[0];
			assertEquals(include, Path.of(top.getSource().getPath()));
			assertEquals(2, top.getLine());
			var ca = new ContinueArguments();
			ca.setThreadId(0);
			s.server.continue_(ca).get();
			s.await(e -> e.equals("stopped:0") && s.events.stream().filter("stopped:0"::equals).count() == 2, "second stop");
			assertEquals("[bump main.p main.p:6, main.p main.p:3]", Arrays.toString(Arrays.stream(s.server.stackTrace(st).get().getStackFrames())
					.map(f -> f.getName() + " " + Path.of(f.getSource().getPath()).getFileName() + ":" + f.getLine()).toArray()));
			s.server.continue_(ca).get();
			s.await("terminated");
		}
	}

	@Test
	void attachToWaitingAvm() throws Exception {
		Path main = DapSession.project(root, MAIN);
		Files.writeString(root.resolve("cfg.json"), "{ \"propath\": [\"src\"], \"procedure\": \"main.p\" }");
		Path log = root.resolve("avm.log");
		// The AVM is started with -debugReady 0 and a client log, which PasoeDebugIT.port polls
		// for the debugger port. Its output goes to avm.out instead of an unread pipe.
		Process avm = new ProcessBuilder(DapSession.DLC.resolve("bin/_progres").toString(), "-p", "dynrun.p", "-param", "cfg.json", "-clientlog",
				log.toString(), "-debugReady", "0").directory(root.toFile()).redirectErrorStream(true).redirectOutput(root.resolve("avm.out").toFile()).start();
		try (var s = new DapSession()) {
			int port = PasoeDebugIT.port(log);
			s.initialize();
			s.server.attach(s.args("mode", "avm", "hostname", "localhost", "port", port, "localRoot", root.toString())).get();
			s.await("initialized");
			stopAtBreakpointAndRunToEnd(s, main);
		} finally {
			// The AVM process is destroyed in finally, so it does not outlive a failed assertion.
			avm.destroy();
		}
	}

	@Test
	void attachRefused() throws Exception {
		try (var s = new DapSession()) {
			s.initialize();
			// Without localRoot, the attach response completes exceptionally, and an important
			// output event names the problem.
			assertThrows(ExecutionException.class, () -> s.server.attach(s.args("mode", "avm", "hostname", "localhost", "port", 1)).get());
			s.await("output:important:Invalid or missing attach attributes");
			// With localRoot but no openedge-project.json in root, the request itself returns. The
			// refusal then arrives as output, followed by terminated.
			s.server.attach(s.args("mode", "avm", "hostname", "localhost", "port", 1, "localRoot", root.toString())).get();
			s.await(e -> e.startsWith("output:important:") && e.contains("not a valid OE project"), "not a valid OE project");
			s.await("terminated");
			// Without a mode, attach takes the AVM path as well.
			s.server.attach(s.args("hostname", "localhost", "port", 1, "localRoot", root.toString())).get();
		}
	}
}
