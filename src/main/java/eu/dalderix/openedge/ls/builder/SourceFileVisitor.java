/*
 * Walks one source root and sends every file it meets to processFile together with that root.
 * Directories whose names start with a dot are skipped along with all their contents, and every
 * other directory gets a watch registered when the builder has settings.
 */
package eu.dalderix.openedge.ls.builder;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Visitor for source files.
 */
public class SourceFileVisitor extends SimpleFileVisitor<Path> {

  private static final Logger LOGGER = LoggerFactory.getLogger(SourceFileVisitor.class);
  private final ProjectBuilder context;
  private final SourceRoot root;

  public SourceFileVisitor(ProjectBuilder context, SourceRoot root) {
    LOGGER.debug("[{}] Visiting {} directory: {}", context.projectName, BuildTarget.SOURCE, root.baseDir);
    this.context = context;
    this.root = root;
  }

  private FileVisitResult visitDirectory(Path dir) {

    // This catches names such as ".git", including the root itself if its name starts with a dot.
    if (dir.getFileName().toString().startsWith(".")) {
      return FileVisitResult.SKIP_SUBTREE;
    }

    // Without settings the tree is still walked, but no watches are registered.
    if (context.settings != null) {
      context.registerWatch(dir, root.baseDir, BuildTarget.SOURCE);
    }

    return FileVisitResult.CONTINUE;
  }

  @Override
  public FileVisitResult visitFile(Path file, BasicFileAttributes attr) {
    // No filtering happens here; only files inside skipped directories never reach this method.
    context.processFile(file, root);
    return FileVisitResult.CONTINUE;
  }

  @Override
  public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
    return visitDirectory(dir);
  }


}
