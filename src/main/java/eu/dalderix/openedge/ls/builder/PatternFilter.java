/*
 * Accepts split path segments when any configured pattern matches them, and an empty pattern list
 * accepts nothing. Each pattern string becomes one PathPattern sharing the case-sensitivity flag.
 */
package eu.dalderix.openedge.ls.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class PatternFilter implements Predicate<String[]> {

  private final List<PathPattern> patterns = new ArrayList<>();
  
  public PatternFilter(List<String> patterns, boolean caseSensitive) {
    patterns.stream().map(s -> new PathPattern(s, caseSensitive)).forEach(this.patterns::add);
  }

  @Override
  public final String toString() {
    return "Pattern: " + patterns.stream().map(PathPattern::getPattern).collect(Collectors.joining(", "));
  }
  
  @Override
  public final boolean test(String[] segments) {
    return patterns.stream().anyMatch(p -> p.matches(segments));
  }
}
