/*
 * Pairs one source directory with an output directory, an optional path filter and a SourceRoot
 * listener, and maps each source to its output file; the three paths are checked for null at
 * construction.
 */
package eu.dalderix.openedge.ls.builder;

import java.nio.file.Path;
import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public final class SourceTree {

	private final Path projectRoot;
	@Nonnull
	final Path sourceDir;
	@Nonnull
	final Path outputDir;
	final Predicate filter;
	final SourceRoot listener;

	public SourceTree(Path projectRoot, Path sourceDir, Path outputDir, Predicate filter, SourceRoot listener) {
		this.projectRoot = Objects.requireNonNull(projectRoot);
		this.sourceDir = Objects.requireNonNull(sourceDir);
		this.outputDir = Objects.requireNonNull(outputDir);
		this.filter = filter;
		this.listener = listener;
	}

	/**
	 * Example: sourceDir /s, outputDir /o and source /s/web/page.html give /o/web/page.w; a
	 * top-level file has no parent and lands directly in /o; a name without a dot just gains .w,
	 * while .hidden loses everything from its dot and becomes .w.
	 */
	public final Path toOutputPath(Path source) {
		Path relativePath = sourceDir.relativize(source);
		String fname = relativePath.getFileName().toString();
		int extensionIndex = fname.lastIndexOf('.');
		fname = extensionIndex == -1 ? fname : fname.substring(0, extensionIndex);
		fname += ".w"; // output file keeps the relative path of the source file, with an extension of .w
		Path parent = relativePath.getParent();
		return outputDir.resolve(parent == null ? Path.of(fname) : parent.resolve(fname));
	}

}
