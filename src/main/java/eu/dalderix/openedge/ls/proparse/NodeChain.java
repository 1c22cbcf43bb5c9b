/*
 * Holds build tasks in a doubly linked list of ListNode objects guarded by lock, with notEmpty
 * signalled on each insert. link adds at either end and unlinkFirst removes the head; every public
 * operation wraps them in the lock, and take and the timed poll wait on notEmpty while the list is
 * empty. Removed heads point to themselves, so succ and forEachFrom, which NodeSpliterator
 * receives access to, carry on from the current head after a removal. Capacity has no bound, so
 * put and the timed offer never wait.
 */
package eu.dalderix.openedge.ls.proparse;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

import eu.dalderix.openedge.ls.builder.BuildTask2;

/**
 * The compile queue of a project: an unbounded blocking deque of build tasks, guarded by one lock.
 * Workers take from the head; offerFirst puts urgent work ahead of the queued tasks.
 */
public final class NodeChain extends AbstractQueue<BuildTask2> implements BlockingQueue<BuildTask2> {

    /**
     * Guards first, last, count and the links of every node; notEmpty belongs to it.
     */
    final ReentrantLock lock = new ReentrantLock();
    private final Condition notEmpty = lock.newCondition();

    /**
     * Head and tail of the list; both are null exactly when count is 0.
     */
    ListNode first;
    private ListNode last;
    private int count;

    /**
     * Appends a task at the tail, as add does.
     */
    public void enqueue(BuildTask2 task) {
        // AbstractQueue.add calls offer, which always returns true here, so this never throws for
        // a full queue.
        add(task);
    }

    public boolean offerFirst(BuildTask2 task) {
        return link(task, true);
    }

    @Override
    public boolean offer(BuildTask2 task) {
        return link(task, false);
    }

    private boolean link(BuildTask2 task, boolean atHead) {
        // A null task is rejected with NullPointerException before the lock is taken.
        java.util.Objects.requireNonNull(task);
        ListNode node = new ListNode(task);
        lock.lock();
        try {
            // An empty list makes the node both head and tail; otherwise it is linked in front of
            // first or after last.
            if (first == null) {
                first = last = node;
            } else if (atHead) {
                node.next = first;
                first.prev = node;
                first = node;
            } else {
                node.prev = last;
                last.next = node;
                last = node;
            }
            count++;
            // Wakes one thread waiting in take or the timed poll.
            notEmpty.signal();
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * The caller must hold lock; returns null on an empty list.
     */
    private BuildTask2 unlinkFirst() {
        ListNode node = first;
        if (node == null) {
            return null;
        }
        first = node.next;
        if (first == null) {
            last = null;
        } else {
            first.prev = null;
        }
        // A removed node points to itself, so succ restarts from the head.
        node.next = node;
        // The removed node keeps its value and prev link; only count and the new head's prev
        // change besides the self-link.
        count--;
        return (BuildTask2) node.value;
    }

    @Override
    public BuildTask2 poll() {
        lock.lock();
        try {
            return unlinkFirst();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public BuildTask2 poll(long timeout, TimeUnit unit) throws InterruptedException {
        // awaitNanos returns the time left, so the loop waits at most the given timeout in total
        // across early wake-ups; a timeout of 0 or less returns null at once when empty.
        long nanos = unit.toNanos(timeout);
        lock.lockInterruptibly();
        try {
            while (first == null) {
                if (nanos <= 0) {
                    return null;
                }
                nanos = notEmpty.awaitNanos(nanos);
            }
            return unlinkFirst();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public BuildTask2 take() throws InterruptedException {
        // The lock and the wait are interruptible: an interrupt throws InterruptedException and
        // leaves the queue unchanged.
        lock.lockInterruptibly();
        try {
            while (first == null) {
                notEmpty.await();
            }
            return unlinkFirst();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public BuildTask2 peek() {
        lock.lock();
        try {
            return first == null ? null : (BuildTask2) first.value;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void put(BuildTask2 task) {
        // The queue has no bound, so put never blocks.
        offer(task);
    }

    @Override
    public boolean offer(BuildTask2 task, long timeout, TimeUnit unit) {
        // The timeout is not used because offer never has to wait.
        return offer(task);
    }

    @Override
    public int remainingCapacity() {
        // Integer.MAX_VALUE is the BlockingQueue convention for a queue without a bound.
        return Integer.MAX_VALUE;
    }

    @Override
    public int size() {
        lock.lock();
        try {
            return count;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clear() {
        lock.lock();
        try {
            // Repeated head removal keeps count in step and self-links each removed node.
            while (unlinkFirst() != null) {
                // unlinks every node
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int drainTo(Collection<? super BuildTask2> target) {
        return drainTo(target, Integer.MAX_VALUE);
    }

    @Override
    public int drainTo(Collection<? super BuildTask2> target, int maxElements) {
        lock.lock();
        try {
            int n = 0;
            // Moves up to maxElements tasks in head order under one lock hold; a maxElements of 0
            // or less moves none.
            for (; n < maxElements && first != null; n++) {
                target.add(unlinkFirst());
            }
            return n;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Iterates over a snapshot of the queued tasks.
     */
    @Override
    public Iterator<BuildTask2> iterator() {
        // The snapshot is copied under the lock, so later queue changes never reach this iterator.
        List<BuildTask2> snapshot = new ArrayList<>();
        forEachFrom(task -> snapshot.add((BuildTask2) task), null);
        Iterator<BuildTask2> it = snapshot.iterator();
        return new Iterator<BuildTask2>() {
            private BuildTask2 lastRet;

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public BuildTask2 next() {
                return lastRet = it.next();
            }

            @Override
            public void remove() {
                // Removes from the snapshot first, then from the queue; a task already taken from
                // the queue is left alone.
                it.remove();
                unlink(lastRet);
            }
        };
    }

    /**
     * Takes the queued node holding this task out of the queue, if it is still queued.
     */
    private void unlink(BuildTask2 task) {
        lock.lock();
        try {
            for (ListNode p = first; p != null; p = p.next) {
                // Matches by reference, so when one task object is queued twice only the entry
                // nearest the head is removed.
                if (p.value == task) {
                    ListNode prev = p.prev;
                    ListNode next = p.next;
                    // A head match goes through unlinkFirst; a middle or tail match is bridged
                    // here, and the removed node keeps its own links.
                    if (prev == null) {
                        unlinkFirst();
                    } else {
                        prev.next = next;
                        if (next == null) {
                            last = prev;
                        } else {
                            next.prev = prev;
                        }
                        count--;
                    }
                    return;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Spliterator<BuildTask2> spliterator() {
        return new NodeSpliterator(this);
    }

    /**
     * The node after p; a node already taken from the queue is followed by the current head.
     */
    ListNode succ(ListNode p) {
        // Example: after head node A is taken, A.next is A, so succ(A) returns the new head
        // instead of ending the walk.
        return p == p.next ? first : p.next;
    }

    /**
     * Runs the action on the values from node p (or the head when p is null) to the tail. The
     * values are copied under the lock and the action runs after it is released.
     */
    void forEachFrom(Consumer action, ListNode p) {
        List<Object> values = new ArrayList<>();
        lock.lock();
        try {
            // Null values are skipped; the walk ends at the tail, where succ gives null.
            for (p = p == null ? first : p; p != null; p = succ(p)) {
                if (p.value != null) {
                    values.add(p.value);
                }
            }
        } finally {
            lock.unlock();
        }
        // The action runs after the lock is released, so a slow action does not hold up producers
        // or workers.
        values.forEach(action);
    }
}
