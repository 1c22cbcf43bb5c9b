/*
 * Runs every submitted task at once on the calling thread, so each returned future is already
 * complete when the caller gets it. The lifecycle methods do nothing: shutdown has no effect, and
 * the service never reports itself as shut down or terminated.
 */
package eu.dalderix.openedge.ls;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class SynchronousExecutorService implements ExecutorService {

	@Override
	public final void execute(Runnable command) {
		// Exceptions thrown by the command reach the caller directly. With submit, FutureTask
		// stores them instead, and get rethrows them wrapped in ExecutionException.
		command.run();
	}

	@Override
	public final void shutdown() {
	}

	@Override
	public final List<Runnable> shutdownNow() {
		return Collections.emptyList();
	}

	@Override
	public final boolean isShutdown() {
		return false;
	}

	@Override
	public final boolean isTerminated() {
		return false;
	}

	@Override
	public final boolean awaitTermination(long timeout, TimeUnit unit) {
		return false;
	}

	@Override
	public final <T> Future<T> submit(Callable<T> task) {
		// Running the FutureTask inline completes it before it is returned, so get never blocks.
		FutureTask<T> f = new FutureTask<T>(task);
		f.run();
		return f;
	}

	@Override
	public final <T> Future<T> submit(Runnable task, T result) {
		FutureTask<T> f = new FutureTask<T>(task, result);
		f.run();
		return f;
	}

	@Override
	public final Future<?> submit(Runnable task) {
		FutureTask<?> f = new FutureTask<>(task, null);
		f.run();
		return f;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) {
		// toList is a terminal operation, so every task runs in collection order before the list
		// is returned.
		return (List)tasks.stream().map(this::submit).toList();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout,
			TimeUnit unit) {
		// The timeout arguments are not consulted, and tasks run to completion as in the untimed
		// version.
		return (List)tasks.stream().map(this::submit).toList();
	}

	@Override
	public final <T> T invokeAny(Collection<? extends Callable<T>> tasks)
			throws InterruptedException, ExecutionException {
		// The stream is lazy and findFirst short-circuits, so only the first task is submitted and
		// run; the rest never execute. An empty collection yields null.
		Optional<Future<T>> f = tasks.stream().map(this::submit).findFirst();
		if (f.isEmpty()) {
			return null;
		}
		return f.get().get();
	}

	@Override
	public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException {
		Optional<Future<T>> f = tasks.stream().map(this::submit).findFirst();
		if (f.isEmpty()) {
			return null;
		}
		return f.get().get();
	}

}
