// Stand-in for the rcode library's built-in class documentation: method descriptions of the built-in classes.
package eu.dalderix.pct.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import eu.dalderix.pct.mapping.OpenEdgeVersion;

public final class ClassDocumentationUtil {
	private ClassDocumentationUtil() {
	}

	/** Documentation of the classes that exist in that release; a method name lists the descriptions of its overloads. */
	public static Collection<IClassDocumentation> getClassesDocumentation(OpenEdgeVersion version) {
		List<IClassDocumentation> result = new ArrayList<>();
		for (String[] spec : BuiltinClasses.CLASSES) {
			String[] h = spec[0].split("\\|");
			if (OpenEdgeVersion.getVersion(h[1]).compareTo(version) > 0)
				continue;
			Map<String, String> methods = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			for (String member : spec) {
				int bar = member.indexOf('|');
				if (bar > 0 && "MS".indexOf(member.charAt(0)) >= 0 && member.charAt(1) == ' ')
					methods.merge(member.substring(2, member.indexOf('(')), member.substring(bar + 1),
							(a, b) -> a.equals(b) ? a : a + "\n\n" + b);
			}
			result.add(new IClassDocumentation() {
				@Override
				public String getName() {
					return h[0];
				}

				@Override
				public IMethodDocumentation getMethod(String name) {
					String doc = methods.get(name);
					return doc == null ? null : () -> doc;
				}
			});
		}
		return result;
	}
}
