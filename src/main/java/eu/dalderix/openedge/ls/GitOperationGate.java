package eu.dalderix.openedge.ls;

import java.time.Duration;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GitOperationGate {
	
	private final static Logger LOG = LoggerFactory.getLogger(GitOperationGate.class);

	public final ReentrantLock lock = new ReentrantLock();
	public final Condition openCondition = lock.newCondition();
	public boolean open = true;

	// The gate always starts open; the argument is not used
	public GitOperationGate(boolean ready) {
	}

	/**
	 * Returns true once open is true, or false when the timeout runs out first.
	 */
	public final boolean await(Duration timeout) throws InterruptedException {
		long nanos = timeout.toNanos();
		lock.lock();
		try {
			while (!open) {
				if (nanos <= 0) {
					return false;
				}
				LOG.debug("SourceWatcher waiting for Git operation");
				// awaitNanos returns the time still left, so spurious wakeups and repeated waits
				// never stretch the total wait past the timeout.
				nanos = openCondition.awaitNanos(nanos);
			}
		} finally {
			lock.unlock();
		}
		return true;
	}
}
