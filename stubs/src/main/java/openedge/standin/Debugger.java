// Stand-in for the OpenEdge AVM debugger: the debugger of a client session started with -debugReady (and of a PASOE session, see Pasoe), walking one procedure.
package openedge.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.proparse.ABLPreprocessor;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.symbols.Routine;
import org.quavirex.treeparser.symbols.Variable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The program is the procedure of the -param JSON (found in its propath, then the working directory; a .r name runs its
 * .p), parsed with the project's parser: the lines of its statements in tree order, those of its include files in place
 * (DEFINE statements left out), its main block and each internal procedure and function a block of lines; a RUN of an
 * internal procedure or a call of a function of the unit runs that block once (not when it is already running), its lines
 * one frame above the caller's. The variables and parameters of its root scope start at their INITIAL values on each run
 * and change by the constant assignments (x = constant, ASSIGN) of each line as it runs. Lines are reported as the
 * compiler's debug listing numbers them (include files expanded); breakpoints name a source file and a line in it.
 * Commands come as text, messages go out as "NAME;fields" (fields end with ';'). It stops (MSG_ENTER) before a line: the
 * entry stop when asked (before the first line: continuing from it still stops at a breakpoint there), a breakpoint line,
 * the next line after step, the next one in the same or a calling block after next, in a calling block after step-out,
 * or after interrupt. Commands: break (the whole list, as "B;n;E;source;line; ;"), watch, assign x = v, continue, next,
 * step, step-out, interrupt, up/down (ignored), show stack-ide (STACK-IDE, a record per frame, the main block first),
 * list variables/parameters (MSG_VARIABLES, MSG_PARAMETERS), list buffers/temp-tables/datasets (none), show watch
 * (MSG_WATCHPOINTS), GET-* (the _ERR reply). Anything else is ignored.
 */
final class Debugger {
	final String procedure;
	final Path file;
	/** The lines of the main block (under "") and of each internal procedure and function (under its lower-case name). */
	private final Map<String, List<Step>> blocks = new HashMap<>();
	/** Name, data type, extent, qualifier (null for a variable), value and INITIAL value, by lower-case name. */
	private final Map<String, String[]> vars = new LinkedHashMap<>();
	private final Set<String> watches = new LinkedHashSet<>();
	private Set<Step> breaks = new HashSet<>();
	/** The line of each running block, the main block first. */
	private final List<Step> stack = new ArrayList<>();
	Consumer<String> send = m -> {
	};
	/** A line stops when its frame is at most this deep (1 the main block): 0 after continue, the current depth after next. */
	private int depth;
	private boolean stopped, entry, interrupt, detached;

	/** A line of a block, however many statements it holds: its file, line and listing line, assignments and calls. */
	private record Step(String block, String file, int line, int listing, List<String[]> assigns, List<String> calls) {
	}

	/** Reads the -param JSON and parses its procedure. */
	Debugger(Progres p) throws IOException {
		JsonObject cfg = JsonParser.parseString(Files.readString(p.cwd.resolve(p.opt("-param")))).getAsJsonObject();
		List<Path> propath = new ArrayList<>();
		if (cfg.has("propath"))
			for (JsonElement e : cfg.getAsJsonArray("propath"))
				propath.add(p.cwd.resolve(e.getAsString()));
		Compiler env = new Compiler(p.cwd, propath, p.charset(), p.version(), null, cfg.has("databases") ? cfg.getAsJsonArray("databases") : null);
		procedure = cfg.get("procedure").getAsString();
		String name = procedure.endsWith(".r") ? procedure.substring(0, procedure.length() - 2) + ".p" : procedure;
		file = env.resolve(name, null);
		String text;
		try (InputStream in = Files.newInputStream(file)) {
			text = ABLPreprocessor.readSource(in, file.toString(), env);
		}
		ParseUnit pu = new ParseUnit(text, file.toString(), env, env.charset);
		pu.treeParser01();
		Map<String, Integer> listing = new HashMap<>();
		List<Object[]> expanded = Compiler.Unit.expanded(pu);
		for (int i = 0; i < expanded.size(); i++)
			listing.putIfAbsent(expanded.get(i)[1] + ":" + expanded.get(i)[2], i + 1);
		walk(pu, listing, pu.getTopNode(), "");
		for (Variable v : pu.getRootScope().getVariables()) {
			String type = v.getDataType() == null ? "CHARACTER" : v.getDataType().toString().toUpperCase();
			String init = v.getInitialValue() == null ? null : constant(v.getInitialValue());
			String q = v.getType() == Variable.Type.PARAMETER ? v.getDefineNode().getStatement().getDirectChildren().get(0).getText().toUpperCase() : null;
			init = init != null ? init : type.equals("CHARACTER") || type.equals("LONGCHAR") ? "" : type.matches("INTEGER|INT64|DECIMAL") ? "0" : type.equals("LOGICAL") ? "no" : "?";
			vars.put(v.getName().toLowerCase(), new String[] { v.getName(), type, Integer.toString(v.getExtent()), q, init, init });
		}
	}

	/** Adds the lines under n to the block; listing gives the debug-listing line of "file index:line". */
	private void walk(ParseUnit pu, Map<String, Integer> listing, JPNode n, String block) {
		List<Step> steps = blocks.computeIfAbsent(block, k -> new ArrayList<>());
		for (JPNode c : n.getDirectChildren()) {
			ABLNodeType t = c.getNodeType();
			if (t == ABLNodeType.DEFINE)
				continue;
			if (c.getSymbol() instanceof Routine r && (t == ABLNodeType.PROCEDURE || t == ABLNodeType.FUNCTION)) {
				walk(pu, listing, c, r.getName().toLowerCase());
				continue;
			}
			JPNode head = c.isStatement() ? c.firstNaturalChild() : null;
			if (head != null) {
				String f = pu.getIncludeFileName(head.getFileIndex());
				Step last = steps.isEmpty() ? null : steps.get(steps.size() - 1);
				if (last == null || !last.file.equals(f) || last.line != head.getLine())
					steps.add(new Step(block, f, head.getLine(), listing.getOrDefault(head.getFileIndex() + ":" + head.getLine(), head.getLine()),
							new ArrayList<>(), new ArrayList<>()));
				if (t == ABLNodeType.ASSIGN)
					for (JPNode eq : c.getDirectChildren(ABLNodeType.EQUAL)) {
						JPNode ref = eq.getFirstChild().getFirstChild();
						String v = constant(eq.getDirectChildren().get(1));
						if (ref != null && ref.getSymbol() instanceof Variable var && var.getScope() == pu.getRootScope() && v != null)
							steps.get(steps.size() - 1).assigns.add(new String[] { var.getName().toLowerCase(), v });
					}
			}
			if (c.getSymbol() instanceof Routine r && (t == ABLNodeType.FILENAME || t == ABLNodeType.USER_FUNC))
				steps.get(steps.size() - 1).calls.add(r.getName().toLowerCase());
			walk(pu, listing, c, block);
		}
	}

	/** The value of a constant (or a negated one), null for anything else. */
	private static String constant(JPNode n) {
		if (n.getNodeType() == ABLNodeType.UNARY_MINUS) {
			String v = constant(n.getFirstChild());
			return v == null ? null : "-" + v;
		}
		if (n.getNodeType() != ABLNodeType.CONSTANT_REF)
			return null;
		JPNode c = n.firstNaturalChild();
		return switch (c.getNodeType()) {
		case QSTRING -> unquote(c.getText());
		case TRUE, YES -> "yes";
		case FALSE, NO -> "no";
		default -> c.getText();
		};
	}

	private static String unquote(String s) {
		int e = s.length() > 1 ? s.lastIndexOf(s.charAt(0)) : 0;
		return (s.startsWith("\"") || s.startsWith("'")) && e > 0 ? s.substring(1, e) : s;
	}

	/** Runs the program once from its INITIAL values; with entry, it stops first before its first line. */
	void run(boolean entry) throws InterruptedException {
		synchronized (this) {
			for (String[] v : vars.values())
				v[4] = v[5];
			this.entry = entry;
		}
		run("");
	}

	private void run(String block) throws InterruptedException {
		for (Step s : blocks.getOrDefault(block, List.of())) {
			synchronized (this) {
				stack.add(s);
				boolean first = entry;
				entry = false;
				if (!detached && (first || stack.size() <= depth || interrupt || breaks.contains(s)))
					pause();
				if (!detached && first && depth == 0 && breaks.contains(s))
					pause();
				for (String[] a : s.assigns)
					vars.get(a[0])[4] = a[1];
			}
			// Calls hold only the unit's own internal procedures and functions, and a block
			// already on the stack is skipped, unlike the real AVM, which also runs external
			// procedures named in RUN and lets a routine call itself recursively.
			for (String c : s.calls)
				if (stack.stream().noneMatch(f -> f.block.equals(c)))
					run(c);
			synchronized (this) {
				stack.remove(stack.size() - 1);
			}
		}
	}

	private void pause() throws InterruptedException {
		interrupt = false;
		stopped = true;
		send.accept("MSG_ENTER;");
		while (stopped)
			wait();
	}

	/** The debugger went away: the program runs on without stops. */
	synchronized void detach() {
		detached = true;
		stopped = false;
		notifyAll();
	}

	synchronized void command(String c) {
		String[] w = c.trim().split("\\s+", 2);
		String arg = w.length > 1 ? w[1].trim() : "";
		switch (w[0].toLowerCase()) {
		case "continue" -> resume(0);
		case "next" -> resume(stack.size());
		case "step" -> resume(Integer.MAX_VALUE);
		case "step-out" -> resume(stack.size() - 1);
		case "interrupt" -> interrupt = true;
		case "break" -> {
			Set<Step> b = new HashSet<>();
			String[] t = arg.split(";", -1);
			for (int i = 0; i + 4 < t.length; i += 6)
				for (List<Step> steps : blocks.values())
					for (Step s : steps)
						if (Path.of(s.file).endsWith(t[i + 3].replace('\\', '/')) && s.line == Integer.parseInt(t[i + 4].trim()))
							b.add(s);
			breaks = b;
		}
		case "watch" -> watches.add(arg);
		case "assign" -> {
			int e = arg.indexOf('=');
			String[] v = e < 0 ? null : vars.get(arg.substring(0, e).trim().toLowerCase());
			if (v != null)
				v[4] = unquote(arg.substring(e + 1).trim());
		}
		case "show" -> {
			if (arg.equalsIgnoreCase("stack-ide")) {
				List<Object> f = new ArrayList<>();
				for (Step s : stack) {
					String name = s.block.isEmpty() ? procedure : s.block;
					f.addAll(List.of("0", s.listing, name, "N", procedure, s.block.isEmpty() ? name : name + " " + procedure, "*NO_LABEL*", "", s.listing));
				}
				send.accept(msg("STACK-IDE", f.toArray()));
			} else if (arg.equalsIgnoreCase("watch")) {
				List<Object> f = new ArrayList<>();
				int n = 1;
				for (String x : watches) {
					String[] v = vars.get(x.toLowerCase());
					f.addAll(List.of(n++, x, v == null ? "" : v[1], "", "", v == null ? "?" : v[4]));
				}
				send.accept(msg("MSG_WATCHPOINTS", f.toArray()));
			}
		}
		case "list" -> {
			List<Object> f = new ArrayList<>();
			boolean params = arg.equalsIgnoreCase("parameters");
			if (params || arg.equalsIgnoreCase("variables"))
				for (String[] v : vars.values())
					if (params && v[3] != null)
						f.addAll(List.of(v[3], v[0], v[1], v[2], "W", v[4]));
					else if (!params && v[3] == null)
						f.addAll(List.of(v[0], v[1], "", "V", v[2], "W", v[4]));
			send.accept(msg("MSG_" + arg.toUpperCase().replace("-", ""), f.toArray()));
		}
		case "get-array", "get-attrs", "get-fields", "get-class-info", "get-value" ->
			send.accept(msg("MSG_" + w[0].toUpperCase().substring(4).replace("-", "") + "_ERR", "Not available in the stand-in debugger: " + arg));
		default -> {
			// SETPROP, up, down...
		}
		}
	}

	private void resume(int depth) {
		this.depth = depth;
		stopped = false;
		notifyAll();
	}

	/** NAME;field;field;... - a field holding ';' goes in the long form (0x12, its length, the text). */
	static String msg(String name, Object... fields) {
		StringBuilder sb = new StringBuilder(name).append(';');
		for (Object o : fields) {
			String s = String.valueOf(o).replace("\n", " ");
			sb.append(s.indexOf(';') >= 0 && !s.matches("\\d.*") ? "\u0012" + s.length() + s : s).append(';');
		}
		return sb.toString();
	}

	/**
	 * The AVM side of -debugReady N: listens on port N (any free port for 0), writes the port to the client log, takes one
	 * debugger connection (NUL-ended commands and messages), stops at the first line and runs the procedure; at its end
	 * the connection is closed.
	 */
	static int avm(Progres p) throws IOException, InterruptedException {
		Debugger d = new Debugger(p);
		try (ServerSocket ss = new ServerSocket(Integer.parseInt(p.opt("-debugReady")), 1, InetAddress.getLoopbackAddress())) {
			p.log("Debugger ready. Use port " + ss.getLocalPort() + " for the debugger connection. (11725)");
			try (Socket s = ss.accept()) {
				OutputStream out = s.getOutputStream();
				d.send = m -> {
					try {
						synchronized (out) {
							out.write((m + "\0").getBytes(StandardCharsets.UTF_8));
							out.flush();
						}
					} catch (IOException e) {
						d.detach();
					}
				};
				Thread reader = new Thread(() -> {
					try (InputStream in = s.getInputStream()) {
						ByteArrayOutputStream cmd = new ByteArrayOutputStream();
						for (int b; (b = in.read()) != -1;)
							if (b != 0)
								cmd.write(b);
							else {
								d.command(cmd.toString(StandardCharsets.UTF_8));
								cmd.reset();
							}
					} catch (IOException | RuntimeException e) {
						p.log("Debugger connection: " + e);
					}
					d.detach();
				});
				reader.setDaemon(true);
				reader.start();
				d.run(true);
			}
		}
		p.log("Procedure " + d.procedure + " ended");
		return 0;
	}
}
