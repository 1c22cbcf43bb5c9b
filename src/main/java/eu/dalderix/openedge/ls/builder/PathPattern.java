package eu.dalderix.openedge.ls.builder;

import java.util.Arrays;
import java.util.function.Predicate;

/**
 * A path matcher that is able to compare a String[] with a pattern
 * that supports also glob pattern.
 */
public final class PathPattern implements Predicate<String[]> {

  /** The original pattern. */
  private final String pattern;

  /** Normalized pattern for full name matches. */
  private final String normalizedPattern;

  /** Compiled pattern for glob expression matching. */
  private final String[] compiledPattern;

  /** Flag on whether pattern is case-sensitive. */
  private final boolean caseSensitive;

  /**
   * Construct a new Pattern that will match names that also match the given
   * pattern.
   *
   * @param pattern The pattern
   * @param caseSensitive Flag on whether matching is case sensitive
   */
  public PathPattern(String pattern, boolean caseSensitive) {
    this.pattern = pattern;
    this.caseSensitive = caseSensitive;

    // Any "*" or "?" switches to glob matching; otherwise the pattern is compared as one whole
    // path.
    if (pattern.contains("*") || pattern.contains("?")) {
      compiledPattern = org.a.a.a.a.a.a.a(pattern);
      normalizedPattern = null;
    } else {
      // Backslashes become slashes and, when case-insensitive, the text is lowercased, so
      // "Src\\A.p" matches segments {"src", "a.p"}.
      normalizedPattern = caseSensitive ? pattern.replace('\\', '/')
          : pattern.replace('\\', '/').toLowerCase();
      compiledPattern = null;
    }
  }

  /**
   * Tests whether a given name matches the pattern.
   *
   * @param name The file name to test.
   * @return The result.
   */
  public final boolean matches(String[] name) {

    // Invoke the algorithm.
    if (compiledPattern != null) {
      return org.a.a.a.a.a.a.a(compiledPattern, name, caseSensitive);
    } else {
      if (caseSensitive) {
        // Segments are joined with "/" for an exact compare, so the pattern must cover the whole
        // path, not a prefix.
        return normalizedPattern.equals(String.join("/", Arrays.asList(name)));
      } else {
        return normalizedPattern.equals(String.join("/", Arrays.asList(name)).toLowerCase());
      }
    }
  }

  /**
   * Returns the pattern used in this filter
   *
   * @return the pattern
   */
  public final String getPattern() {
    return pattern;
  }

  @Override
  public final String toString() {
    return (caseSensitive ? "Case-sensitive " : "Case-insensitive ") + "Pattern: " + pattern;
  }

  @Override
  public final boolean test(String[] file) {
    return matches(file);
  }

}
