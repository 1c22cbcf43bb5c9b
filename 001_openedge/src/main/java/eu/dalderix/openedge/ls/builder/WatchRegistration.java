package eu.dalderix.openedge.ls.builder;

/**
 * Links a watched directory to the base path and build target it was registered for. SourceWatcher
 * looks these up by WatchKey.
 */
public final class WatchRegistration {

	final Object watchDir;
	final Object basePath;
	final Object kind;

	public WatchRegistration(Object watchDir, Object basePath, BuildTarget kind) {
		this.watchDir = watchDir;
		this.basePath = basePath;
		this.kind = kind;
	}
}
