// Stand-in for the shaded Ant-style path matcher, handing on to Apache Ant's public SelectorUtils.
package org.a.a.a.a.a;

import java.io.File;

import org.apache.tools.ant.types.selectors.SelectorUtils;

public final class a {
	private a() {
	}

	/** The segments of a path split at '/' or '\': "src/a/b.p" gives {"src", "a", "b.p"}. */
	public static String[] a(String path) {
		return SelectorUtils.tokenizePath(path, "/\\").toArray(new String[0]);
	}

	/** Whether the path segments match the pattern segments ('*' and '?' within a segment, "**" for any segments). */
	public static boolean a(String[] pattern, String[] path, boolean caseSensitive) {
		return SelectorUtils.matchPath(String.join(File.separator, pattern), String.join(File.separator, path), caseSensitive);
	}
}
