/*
 * Records, for one watched directory, its base path and build target kind.
 */
package eu.dalderix.openedge.ls.builder;

import java.nio.file.Path;

public final class WatchRegistration {

	final Path watchDir;
	final Path basePath;
	final BuildTarget kind;

	public WatchRegistration(Path watchDir, Path basePath, BuildTarget kind) {
		this.watchDir = watchDir;
		this.basePath = basePath;
		this.kind = kind;
	}
}
