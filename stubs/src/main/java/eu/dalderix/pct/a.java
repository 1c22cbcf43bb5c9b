// Stand-in for the rcode library's DLC version reader (obfuscated): the release named in $DLC/version.
package eu.dalderix.pct;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class a {
	private static final Pattern VERSION = Pattern.compile("\\d+\\.\\d+[\\w.]*");

	private a() {
	}

	/** "OpenEdge Release 12.8.3 as of ..." gives "12.8.3"; a file naming no release gives its first line. */
	public static String a(Path versionFile) throws IOException {
		String line = Files.readAllLines(versionFile).stream().filter(s -> !s.isBlank()).findFirst()
				.orElseThrow(() -> new IOException("Empty version file " + versionFile));
		Matcher m = VERSION.matcher(line);
		return m.find() ? m.group() : line.trim();
	}
}
