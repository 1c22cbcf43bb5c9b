package eu.dalderix.openedge.ls.builder;

import java.nio.file.Path;
import java.util.function.Predicate;

/**
 * Define a source root folder to explore.
 */
public final class SourceRoot {

  private final Path workspace;
  /** The source directory */
  public final Path sourceDir;
  /** Path to the source root */
  public final Path baseDir;
  private final Path rcodeDir;
  final Path xrefDir;
  final Predicate<String[]> includeFilter;
  final Predicate<String[]> excludeFilter;
  final Path[] extraPaths;

  public SourceRoot(Path workspace, Path sourceDir, Path baseDir, Path rcodeDir, Path xrefDir,
      Predicate<String[]> includeFilter, Predicate<String[]> excludeFilter, Path... extraPaths) {
    this.workspace = workspace;
    this.sourceDir = sourceDir;
    this.baseDir = baseDir;
    this.rcodeDir = rcodeDir;
    this.xrefDir = xrefDir;
    this.includeFilter = includeFilter;
    this.excludeFilter = excludeFilter;
    // Null extra paths become an empty array.
    this.extraPaths = extraPaths == null ? new Path[] {} : extraPaths;
  }

  public final Path getRcodeDir() {
    return rcodeDir;
  }

  /**
   * Check if a file matches the filters (include/exclude)
   *
   * @param file the path to check
   * @return true is accepted
   */
  public final boolean accepts(Path file) {
    // A file must match the include filter and not the exclude filter, so exclusion wins.
    var subPath = toSegments(file);
    return includeFilter.test(subPath) && !excludeFilter.test(subPath);
  }

  /**
   * Convert a full path to the list of segments without the baseDir path.
   * 
   * @param file The path to convert to segments
   * @return an array of segments
   */
  String[] toSegments(Path file) {
    // Backslashes become slashes before the path relative to baseDir is split; a file outside
    // baseDir yields ".." segments.
    return org.a.a.a.a.a.a.a(baseDir.relativize(file).toString().replace('\\', '/'));
  }
}
