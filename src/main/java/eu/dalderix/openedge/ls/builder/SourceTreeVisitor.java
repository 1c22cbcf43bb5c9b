/*
 * Walks a SpeedScript source tree for Files.walkFileTree: a directory whose name starts with a dot
 * is skipped with its whole subtree, every other directory is registered for watching when the
 * manager has settings, and each file whose relative path passes the tree's filter is scheduled
 * for SpeedScript conversion.
 */
package eu.dalderix.openedge.ls.builder;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SourceTreeVisitor extends SimpleFileVisitor {

	private final static Logger LOG = LoggerFactory.getLogger(SourceTreeVisitor.class);
	private final ProjectBuilder manager;
	private final SourceTree tree;

	public SourceTreeVisitor(ProjectBuilder manager, SourceTree tree) {
		LOG.debug("[{}] Visiting {} directory: {}", manager.projectName, BuildTarget.SPEEDSCRIPT, tree.sourceDir);
		this.manager = manager;
		this.tree = tree;
	}

	private FileVisitResult visitDirectory(Path dir) {
		if (dir.getFileName().toString().startsWith(".")) {
			return FileVisitResult.SKIP_SUBTREE;
		}
		if (manager.settings != null) {
			manager.registerWatch(dir, tree.sourceDir, BuildTarget.SPEEDSCRIPT);
		}
		return FileVisitResult.CONTINUE;
	}

	@Override
	public FileVisitResult visitFile(Object __file, BasicFileAttributes attrs) {
		Path file = (Path) __file;
		// Backslashes are turned into slashes first, so web\a.html on Windows is tested as
		// web/a.html against the same patterns.
		if (tree.filter.test(org.a.a.a.a.a.a.a(tree.sourceDir.relativize(file).toString().replace('\\', '/')))) {
			manager.scheduleSpeedScriptConvert(file, tree);
		}
		return FileVisitResult.CONTINUE;
	}

	@Override
	public FileVisitResult preVisitDirectory(Object dir, BasicFileAttributes attrs) {
		Path path = (Path) dir;
		return visitDirectory(path);
	}

}
