package eu.dalderix.openedge.ls.builder;

import com.google.common.base.Strings;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public abstract class PathFilters {

	/**
	 * Create a combined filter for procedure and class file extensions, optionally accepting files without extension.
	 *
	 * @return Combined Predicate.
	 */
	public static Predicate combinedFilter(List<String> procedureExt, List<String> classExt, boolean strict, boolean includeNoExt) {
		// Files without an extension match only when includeNoExt is set. Otherwise the base
		// predicate rejects everything and only the extension globs can match.
		Predicate m = includeNoExt ? noExtension : m1 -> false;
		if (strict) {
			return m.or(globFilter(procedureExt, true)).or(globFilter(classExt, strict));
		}
		return m.or(globFilter(procedureExt, false)).or(globFilter(classExt, strict));
	}

	/**
	 * Create filter based on comma-separated list of glob patterns.
	 *
	 * @param filter A comma separated list of glob patterns.
	 * @return Predicate corresponding to the filter string.
	 */
	public static Predicate parseFilter(String filter, boolean strict) {
		Predicate ret = m -> false;
		// Blank entries are dropped, so null, "" or ",," yield a filter that matches nothing.
		for (PathPattern matcher : Arrays.stream(Strings.nullToEmpty(filter).split(","))
			.filter(e -> !e.isBlank())
			.map(e -> new PathPattern(e, strict))
			.toArray(count -> new PathPattern[count])) {
			ret = ret.or(matcher);
		}
		return ret;
	}

	/**
	 * A read failure is rethrown as IllegalStateException wrapping the IOException.
	 */
	public static PatternFilter loadRules(Path rulesFilePath, boolean strict) {
		try {
			PatternFilter ret = new PatternFilter(Files.readAllLines(rulesFilePath), strict);
			return ret;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Nonnull
	private static Predicate globFilter(List<String> fileTypes, boolean strict) {
		Predicate ret = m1 -> false;
		for (PathPattern matcher : fileTypes.stream()
			.map(e -> "**/*" + e)
			.map(e -> new PathPattern(e, strict))
			.toArray(count -> new PathPattern[count])) {
			ret = ret == null ? matcher : ret.or(matcher);
		}
		return ret;
	}

	/**
	 * The input is the path split into name segments. It is true when the last segment has no dot,
	 * for example {"src","Makefile"}. An empty array gives false.
	 */
	private static final Predicate noExtension = (__m) -> {
		String[] names = (String[]) __m;
		if (names.length > 0 && names[names.length - 1].indexOf('.') == -1) {
			return true;
		}
		return false;
	};
}
