/*
 * Deletes files found during a tree walk whose parent directory name plus file name is 32
 * characters long and is not in the kept list. The walk enters only directories named "storage" or
 * with two-character names.
 */
package eu.dalderix.openedge.ls.builder;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;

final class StaleFileDeleter extends SimpleFileVisitor<Path> {

	private final List<String> keptNames;

	public StaleFileDeleter(List<String> keptNames) {
		this.keptNames = keptNames;
	}

	@Override
	public final FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
		if (attrs.isRegularFile()) {
			String name = file.getParent().getFileName().toString() + file.getFileName().toString();
			// For example, a 30-character file in directory "ab" forms a 32-character name; names
			// of any other length are never deleted.
			if (name.length() == 32 && !keptNames.contains(name)) {
				Files.delete(file);
			}
		}

		return FileVisitResult.CONTINUE;
	}

	@Override
	public final FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
		if (!"storage".equals(dir.getFileName().toString()) && dir.getFileName().toString().length() != 2) {
			// SKIP_SIBLINGS skips this directory and its remaining siblings, so if the walk's
			// start directory fails this test, nothing is visited.
			return FileVisitResult.SKIP_SIBLINGS;
		}
		
		return FileVisitResult.CONTINUE;
	}

}
