package eu.dalderix.openedge.ls;

import java.time.Duration;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GitOperationGate {
	
	private final static Logger LOG = LoggerFactory.getLogger(GitOperationGate.class);

	public final ReentrantLock lock = new ReentrantLock();
	public final Condition readyCondition = lock.newCondition();
	public boolean ready = true;

	// The gate always starts in the ready state; the argument is not used
	public GitOperationGate(boolean ready) {
	}

	/**
	 * Returns true once ready is true, or false when the timeout runs out first. SneakyThrows lets
	 * an InterruptedException from the wait escape without being declared.
	 */
	@SneakyThrows
	public final boolean awaitReady(Duration timeout) {
		long nanos = timeout.toNanos();
		lock.lock();
		try {
			while (!ready) {
				if (nanos <= 0) {
					return false;
				}
				LOG.debug("SourceWatcher waiting for Git operation");
				// awaitNanos returns the time still left, so spurious wakeups and repeated waits
				// never stretch the total wait past the timeout.
				nanos = readyCondition.awaitNanos(nanos);
			}
		} finally {
			lock.unlock();
		}
		return true;
	}
}
