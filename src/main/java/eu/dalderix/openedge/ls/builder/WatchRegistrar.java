/*
 * Visits a directory tree for Files.walkFileTree. Each directory is registered with the project
 * builder for change watching, and every rcode file found is loaded into type info. Hidden
 * subdirectories are skipped. For the propath target, loading is handed to the builder's rcode
 * executor instead of running on the walking thread.
 */
package eu.dalderix.openedge.ls.builder;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Visitor for build and propath directories: registers a watch on each directory (not in static
 * mode) and loads the rcode found.
 */
public class WatchRegistrar extends SimpleFileVisitor<Path> {

  private final ProjectBuilder context;
  private final Path root;
  private final BuildTarget target;
  private final boolean staticMode;

  public WatchRegistrar(ProjectBuilder context, Path root, BuildTarget target) {
    this(context, root, target, false);
  }

  public WatchRegistrar(ProjectBuilder context, Path root, BuildTarget target, boolean staticMode) {
    this.context = context;
    this.root = root;
    this.target = target;
    this.staticMode = staticMode;
  }

  @Override
  public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
    // Hidden directories such as .git are skipped with their whole subtree, but the root is
    // visited even if its own name starts with a dot.
    if (!dir.equals(root) && dir.getFileName().toString().startsWith(".")) {
      return FileVisitResult.SKIP_SUBTREE;
    }
    // Static mode watches nothing but still loads rcode.
    if (!staticMode) {
      context.registerWatch(dir, root, target);
    }
    return FileVisitResult.CONTINUE;
  }

  @Override
  public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
    // The match ignores case, so both a.r and A.R are loaded.
    if (file.getFileName().toString().toLowerCase().endsWith(".r")) {
      if (target == BuildTarget.PROPATH) {
        // On rcodeExecutor, after the cache loads that replace the PROPATH type info
        context.rcodeExecutor.execute(() -> context.loadRCodeInfo(file, target));
      } else {
        // Other targets load on the walking thread, before the walk goes on.
        context.loadRCodeInfo(file, target);
      }
    }
    return FileVisitResult.CONTINUE;
  }
}
