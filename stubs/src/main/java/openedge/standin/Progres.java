// Stand-in for the OpenEdge runtime (_progres): the client executable's command line; runs the mode the arguments name.
package openedge.standin;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import eu.dalderix.pct.a;

/**
 * Started through $DLC/bin/_progres. Known modes: the builder's compile session ({@code -p .../thread.p}, see
 * {@link Session}) and a procedure under the debugger ({@code -debugReady N -param cfg.json}, see {@link Debugger});
 * anything else is refused. Options take the next argument as value unless it starts with '-' or the
 * option is a known flag.
 */
public final class Progres {
	private static final Set<String> FLAGS = Set.of("-b", "-q", "-rx", "-1", "-nosplash", "-debugalert", "-rereadnolock");
	final Map<String, String> opts = new HashMap<>();
	final Path cwd = Path.of("").toAbsolutePath();

	Progres(String[] args) {
		for (int i = 0; i < args.length; i++)
			if (args[i].startsWith("-"))
				opts.put(args[i], !FLAGS.contains(args[i]) && i + 1 < args.length && !args[i + 1].startsWith("-") ? args[++i] : "");
	}

	public static void main(String[] args) {
		System.exit(new Progres(args).run());
	}

	/** The one place where a mode is chosen: the AVM debugger ({@code -debugReady}, see {@link Debugger}) or a compile session. */
	int run() {
		String p = opts.get("-p");
		if (p == null) {
			System.out.println("** No startup procedure given (-p).");
			return 2;
		}
		log("Startup procedure " + p);
		String mode = opts.containsKey("-debugReady") ? "debug" : Path.of(p).getFileName().toString();
		try {
			switch (mode) {
			case "thread.p":
				return new Session(this).run();
			case "debug":
				return Debugger.avm(this);
			default:
				System.out.println("** The stand-in runtime can't run " + p + " (only the builder's thread.p).");
				return 2;
			}
		} catch (Exception e) {
			System.out.println("** " + e);
			log("Ended: " + e);
			return 1;
		}
	}

	String opt(String name) {
		return opts.get(name);
	}

	/** The -cpstream code page as a Java charset (1252, iso8859-1, big-5, utf-8...), UTF-8 when unknown. */
	Charset charset() {
		String cp = opts.getOrDefault("-cpstream", "utf-8").toLowerCase();
		cp = cp.matches("\\d+") ? "windows-" + cp : cp.replace("iso8859", "ISO-8859").replace("big-5", "Big5");
		try {
			return Charset.forName(cp);
		} catch (RuntimeException e) {
			return StandardCharsets.UTF_8;
		}
	}

	/** The release in $DLC/version (PROVERSION), 12.8 without one. */
	String version() {
		try {
			return a.a(Path.of(System.getenv("DLC"), "version"));
		} catch (IOException | RuntimeException e) {
			return "12.8";
		}
	}

	/** A line in the -clientlog file, if one was given. */
	void log(String line) {
		String f = opts.get("-clientlog");
		if (f != null && !f.isEmpty())
			try {
				Files.writeString(cwd.resolve(f), "[" + LocalDateTime.now() + "] " + line + "\n", StandardOpenOption.CREATE,
						StandardOpenOption.APPEND);
			} catch (IOException e) {
				// no log then
			}
	}
}
