// Stand-in for the OpenEdge runtime (_progres): the builder's compile session, as thread.p runs it in a real AVM.
package openedge.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the -param JSON (propath, databases, threadNumber, hostName, portNumber, xcodeKey), connects back to the builder,
 * sends the thread number, then answers one command per line: a status line (OK, OK:text or ERR:text), body lines
 * behind a 4-character prefix ("MSG "), then END. "quit" or the end of the stream ends the session with 0.
 */
final class Session {
	/**
	 * Real WebSpeed conversion also accepts the <!--WSS ... --> and <?WS> ... </?WS> tag forms,
	 * but this pattern covers only the SpeedScript script tag, <% %>, <%= %> and backticks, so any
	 * other form comes out as literal HTML text.
	 */
	private static final Pattern SPEEDSCRIPT = Pattern.compile(
			"(?is)<script\\s+language\\s*=\\s*\"?speedscript\"?\\s*>(.*?)</script>|<%=(.*?)%>|<%(.*?)%>|`([^`\\n]*)`");
	private final Progres progres;
	private final JsonObject cfg;
	private final Compiler compiler;

	Session(Progres progres) throws IOException {
		this.progres = progres;
		cfg = JsonParser.parseString(Files.readString(progres.cwd.resolve(progres.opt("-param")))).getAsJsonObject();
		List<Path> propath = new ArrayList<>();
		if (cfg.has("propath"))
			for (JsonElement e : cfg.getAsJsonArray("propath"))
				propath.add(progres.cwd.resolve(e.getAsString()));
		compiler = new Compiler(progres.cwd, propath, progres.charset(), progres.version(), cfg.has("xcodeKey") ? cfg.get("xcodeKey").getAsString() : null,
				cfg.has("databases") ? cfg.getAsJsonArray("databases") : null);
	}

	int run() throws IOException {
		String host = cfg.has("hostName") ? cfg.get("hostName").getAsString() : "localhost";
		try (Socket socket = new Socket(host, cfg.get("portNumber").getAsInt());
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8)) {
			out.write(cfg.get("threadNumber").getAsInt() + "\n");
			out.flush();
			for (String line; (line = in.readLine()) != null && !line.equals("quit");) {
				int sp = line.indexOf(' ');
				List<String> reply;
				try {
					reply = command(sp < 0 ? line : line.substring(0, sp), sp < 0 ? "" : line.substring(sp + 1));
				} catch (Exception e) {
					reply = List.of("ERR:" + (e instanceof UncheckedIOException && e.getCause() != null ? e.getCause() : e).getMessage());
				}
				for (String r : reply)
					out.write(r + "\n");
				out.write("END\n");
				out.flush();
			}
		}
		progres.log("Session ended");
		return 0;
	}

	/** The reply to one command, END excepted. */
	private List<String> command(String cmd, String args) throws IOException {
		String[] a = (args + ";;;;").split(";", -1);
		switch (cmd) {
		case "noop":
			return List.of("OK");
		case "compile": {
			Path base = a[3].isEmpty() ? null : Path.of(a[3]);
			Compiler.Unit u = compiler.compile(compiler.resolve(a[0], base), null);
			try {
				if (!u.failed()) {
					Path rcodeDir = a[1].isEmpty() ? (base != null ? base : u.file.getParent()) : Path.of(a[1]);
					Path rel = base != null && !Path.of(a[0]).isAbsolute() ? Path.of(a[0]) : u.file.getFileName();
					u.writeRcode(rcodeDir, rel.toString().replaceFirst("\\.[^./\\\\]*$", "") + ".r");
					if (!a[2].isEmpty())
						u.writeXmlXref(Path.of(a[2]));
				}
			} catch (IOException | RuntimeException e) {
				u.message(0, 1, null, "** Unable to write the output of " + a[0] + ": " + e);
			}
			return u.reply();
		}
		case "compileBuffer": {
			Compiler.Unit u = compiler.compile(compiler.resolve(a[0], null), a[2]);
			return u.reply();
		}
		case "preprocess", "listing", "debugListing", "xref", "xmlXref": {
			Compiler.Unit u = compiler.compile(compiler.resolve(a[0], null), null);
			Path out = Path.of(a[1]);
			Files.createDirectories(out.toAbsolutePath().getParent());
			String err = switch (cmd) {
			case "preprocess" -> u.writePreprocessed(out);
			case "listing" -> u.writeListing(out, false);
			case "debugListing" -> u.writeListing(out, true);
			case "xref" -> u.writeXref(out);
			default -> u.writeXmlXref(out);
			};
			return List.of(err == null ? "OK:" + out : "ERR:" + err);
		}
		case "speedscriptConvert":
			try {
				Files.writeString(Path.of(a[1]), speedScript(Path.of(a[0])), compiler.charset);
				return List.of("OK:" + a[1]);
			} catch (IOException | RuntimeException e) {
				return List.of("OK:yes");
			}
		default:
			return List.of("ERR:unknown command " + cmd);
		}
	}

	/** An HTML page with embedded SpeedScript as a procedure writing it out: {&OUT} "line" SKIP. per line. */
	private String speedScript(Path html) throws IOException {
		String text = Files.readString(html, compiler.charset).replace("\r\n", "\n");
		StringBuilder sb = new StringBuilder("/* Generated from ").append(html.getFileName()).append(" by the SpeedScript conversion */\n"
				+ "DEFINE NEW GLOBAL SHARED STREAM WebStream.\n&SCOPED-DEFINE OUT PUT STREAM WebStream UNFORMATTED\n");
		StringBuilder put = new StringBuilder();
		Matcher m = SPEEDSCRIPT.matcher(text);
		int pos = 0;
		while (true) {
			boolean found = m.find();
			String[] lines = text.substring(pos, found ? m.start() : text.length()).split("\n", -1);
			for (int i = 0; i < lines.length; i++) {
				if (!lines[i].isEmpty())
					put.append(" \"").append(lines[i].replace("~", "~~").replace("\"", "~\"").replace("\\", "~\\").replace("{", "~{")).append('"');
				if (i < lines.length - 1) {
					sb.append("{&OUT}").append(put).append(" SKIP.\n");
					put.setLength(0);
				}
			}
			if (!found)
				break;
			String expr = m.group(2) != null ? m.group(2) : m.group(4);
			if (expr != null)
				put.append(" (").append(expr.trim()).append(')');
			else {
				if (put.length() > 0)
					sb.append("{&OUT}").append(put).append(".\n");
				put.setLength(0);
				sb.append(m.group(1) != null ? m.group(1) : m.group(3)).append('\n');
			}
			pos = m.end();
		}
		if (put.length() > 0)
			sb.append("{&OUT}").append(put).append(".\n");
		return sb.toString();
	}
}
