/*
 * Describes one build request, fixed at construction: its action kind, the source path and the
 * SourceTree it belongs to, plus a CompletableFuture created with the task and handed out by
 * getFuture.
 */
package eu.dalderix.openedge.ls.builder;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public final class BuildTask implements BuildTask2 {

	private final BuildAction kind;
	final Path path;
	final SourceTree target;
	final CompletableFuture future;

	public BuildTask(BuildAction kind, Path path, SourceTree target) {
		this.kind = kind;
		this.path = path;
		this.target = target;
		this.future = new CompletableFuture();
	}

	@Override
	public final BuildAction getOutput() {
		return this.kind;
	}

	@Override
	public final CompletableFuture getFuture() {
		return future;
	}

}
