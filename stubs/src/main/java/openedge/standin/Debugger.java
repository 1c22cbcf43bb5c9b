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
import org.quavirex.treeparser.symbols.Variable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The program is the procedure of the -param JSON (found in its propath, then the working directory; a .r name runs its
 * .p), parsed with the project's parser: the lines of its statements in tree order (DEFINE statements, internal
 * procedures and functions left out), and the variables and parameters of its root scope with their INITIAL values,
 * changed by the constant assignments (x = constant, ASSIGN) of each line as it runs. Commands come as text, messages go
 * out as "NAME;fields" (fields end with ';'). It stops (MSG_ENTER) before a line: the first one when asked, a breakpoint
 * line, the next one after next/step, or after interrupt. Commands: break (the whole list, as "B;n;E;source;line; ;"),
 * watch, assign x = v, continue, next, step, step-out, interrupt, up/down (one frame: ignored), show stack-ide (STACK-IDE),
 * list variables/parameters (MSG_VARIABLES, MSG_PARAMETERS), list buffers/temp-tables/datasets (none), show watch
 * (MSG_WATCHPOINTS), GET-* (the _ERR reply). Anything else is ignored.
 */
final class Debugger {
	final String procedure;
	final Path file;
	private final List<Integer> lines = new ArrayList<>();
	private final Map<Integer, List<String[]>> assigns = new LinkedHashMap<>();
	/** Name, data type, extent, qualifier (null for a variable) and value, by lower-case name. */
	private final Map<String, String[]> vars = new LinkedHashMap<>();
	private final Set<String> watches = new LinkedHashSet<>();
	private Set<Integer> breaks = new HashSet<>();
	Consumer<String> send = m -> {
	};
	private int line;
	private boolean stopped, step, interrupt, detached;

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
		walk(pu.getTopNode());
		for (Variable v : pu.getRootScope().getVariables()) {
			String type = v.getDataType() == null ? "CHARACTER" : v.getDataType().toString().toUpperCase();
			String init = v.getInitialValue() == null ? null : constant(v.getInitialValue());
			String q = v.getType() == Variable.Type.PARAMETER ? v.getDefineNode().getStatement().getDirectChildren().get(0).getText().toUpperCase() : null;
			vars.put(v.getName().toLowerCase(), new String[] { v.getName(), type, Integer.toString(v.getExtent()), q,
					init != null ? init : type.equals("CHARACTER") || type.equals("LONGCHAR") ? "" : type.matches("INTEGER|INT64|DECIMAL") ? "0" : type.equals("LOGICAL") ? "no" : "?" });
		}
	}

	private void walk(JPNode n) {
		for (JPNode c : n.getDirectChildren()) {
			ABLNodeType t = c.getNodeType();
			if (t == ABLNodeType.PROCEDURE || t == ABLNodeType.FUNCTION || t == ABLNodeType.DEFINE)
				continue;
			JPNode head = c.isStatement() ? c.firstNaturalChild() : null;
			if (head != null && head.getFileIndex() == 0) {
				if (!lines.contains(head.getLine()))
					lines.add(head.getLine());
				if (t == ABLNodeType.ASSIGN)
					for (JPNode eq : c.getDirectChildren(ABLNodeType.EQUAL)) {
						JPNode ref = eq.getFirstChild().getFirstChild();
						String v = constant(eq.getDirectChildren().get(1));
						if (ref != null && ref.getSymbol() instanceof Variable var && v != null)
							assigns.computeIfAbsent(head.getLine(), k -> new ArrayList<>()).add(new String[] { var.getName().toLowerCase(), v });
					}
			}
			walk(c);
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

	/** Runs the program once; stops before the first line when first is set. */
	void run(boolean first) throws InterruptedException {
		for (int l : lines) {
			synchronized (this) {
				line = l;
				if (!detached && (first || step || interrupt || breaks.contains(l))) {
					first = step = interrupt = false;
					stopped = true;
					send.accept("MSG_ENTER;");
					while (stopped)
						wait();
				}
				for (String[] a : assigns.getOrDefault(l, List.of()))
					vars.get(a[0])[4] = a[1];
			}
		}
		line = 0;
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
		case "continue", "step-out" -> resume(false);
		case "next", "step" -> resume(true);
		case "interrupt" -> interrupt = true;
		case "break" -> {
			Set<Integer> b = new HashSet<>();
			String[] t = arg.split(";", -1);
			for (int i = 0; i + 4 < t.length; i += 6)
				if (file.endsWith(t[i + 3].replace('\\', '/')) || Path.of(t[i + 3]).equals(file))
					b.add(Integer.parseInt(t[i + 4].trim()));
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
			if (arg.equalsIgnoreCase("stack-ide"))
				send.accept(msg("STACK-IDE", "0", line, procedure, "N", procedure, procedure, "*NO_LABEL*", "", line));
			else if (arg.equalsIgnoreCase("watch")) {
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

	private void resume(boolean next) {
		step = next;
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
