package eu.dalderix.openedge.ls.proparse;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

/**
 * Spliterator over the values of a NodeChain
 */
final class NodeSpliterator implements Spliterator {

    /** Current node; null until initialized */
    private ListNode head;

    /**
     * Batch size for splits: grows by one with each split, up to a fixed
     * maximum.
     */
    private int batchSize;

    /** Set true when we've reached end of list */
    private boolean exhausted;

    /** The list being traversed */
    private NodeChain chain;

    /**
     * Estimated number of remaining elements. Starts with the list size and is
     * reduced by the number of elements handed out by each split.
     */
    private long remaining;

    /** Constructs; initializes initial size */
    NodeSpliterator(NodeChain chain) {
        this.chain = chain;
        this.remaining = chain.size();
    }

    public final long estimateSize() {
        return remaining;
    }

    /**
     * Copies up to batchSize + 1 non-null values into a new array while holding the chain lock,
     * and hands them off as a separate spliterator. Returns null once exhausted, or when every
     * value reached was null.
     */
    public final Spliterator trySplit() {
        ListNode p;
        if (exhausted || ((p = head) == null && (p = chain.first) == null) || p.prev == null) {
            return null;
        }

        Object[] items;
        // The batch grows by one with each split and is capped at a fixed maximum.
        int max = Math.min(batchSize + 1, 33554432);
        items = new Object[(batchSize = max)];
        int n = 0;
        ReentrantLock lock;
        ListNode q = head;
        (lock = this.chain.lock).lock();
        try {
            if (q != null || (q = chain.first) != null) {
                // A null value is stored in the slot but n is not advanced, so the next value
                // overwrites it and only non-null values are handed out.
                for (; q != null && n < max; q = chain.succ(q))
                    if ((items[n] = q.value) != null) {
                        ++n;
                    }
            }
        } finally {
            lock.unlock();
        }

        // q is the first node not copied, so this spliterator resumes there.
        if ((head = q) == null) {
            remaining = 0;
            exhausted = true;
        } else if ((remaining -= n) < 0) {
            remaining = 0;
        }

        // NONNULL holds because null values were skipped above.
        if (n > 0) {
            return Spliterators.spliterator(items, 0, n, (Spliterator.ORDERED |
                Spliterator.NONNULL | Spliterator.CONCURRENT));
        }

        return null;
    }

    /**
     * Skips nodes with null values. The consumer runs after the lock is released. Returns false
     * when exhausted or when only null values remain.
     */
    public final boolean tryAdvance(Consumer consumer) {
        Object next = null;
        java.util.Objects.requireNonNull(consumer);
        if (!exhausted) {
            ReentrantLock lock;
            ListNode p;
            (lock = this.chain.lock).lock();
            try {
                p = head;
                if (p != null || (p = this.chain.first) != null) {
                    while (true) {
                        next = p.value;
                        p = chain.succ(p);
                        if (next != null || p == null) {
                            break; // only match non-null values
                        }
                    }
                }
                if ((head = p) == null) {
                    exhausted = true;
                }
            } finally {
                lock.unlock();
            }
            if (next != null) {
                consumer.accept(next);
                return true;
            }
        }
        return false;
    }

    public final void forEachRemaining(Consumer consumer) {
        java.util.Objects.requireNonNull(consumer);
        if (!exhausted) {
            // Set before the traversal, so a second call does nothing.
            exhausted = true;
            ListNode p = head;
            head = null;
            chain.forEachFrom(consumer, p);
        }
    }

    public final int characteristics() {
        return (Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.CONCURRENT);
    }

}
