// Stand-in for the rcode library's OpenEdge version mapping: a release (major.minor) read from a version string.
package eu.dalderix.pct.mapping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OpenEdgeVersion implements Comparable<OpenEdgeVersion> {
	/** Taken when the string names no release. */
	public static final OpenEdgeVersion LATEST = new OpenEdgeVersion(12, 8);
	private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)");

	private final int major;
	private final int minor;

	private OpenEdgeVersion(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}

	/** The first "major.minor" in the text ("12.8.3", "OpenEdge Release 11.7.4 as of ...", "10.2B"), else LATEST. */
	public static OpenEdgeVersion getVersion(String version) {
		Matcher m = VERSION.matcher(version == null ? "" : version);
		return m.find() ? new OpenEdgeVersion(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))) : LATEST;
	}

	@Override
	public int compareTo(OpenEdgeVersion o) {
		return major != o.major ? Integer.compare(major, o.major) : Integer.compare(minor, o.minor);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof OpenEdgeVersion v && v.major == major && v.minor == minor;
	}

	@Override
	public int hashCode() {
		return major * 100 + minor;
	}

	@Override
	public String toString() {
		return major + "." + minor;
	}
}
