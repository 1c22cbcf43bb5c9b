/*
 * Immutable result of scanning one brace; both values are set once in the constructor and read as
 * package-private fields.
 */
package eu.dalderix.openedge.ls.proparse.formatter;

/**
 * A brace at an offset of a line: whether it opens an include reference, and the offset after it.
 */
final class BraceScan {
    final boolean isBlockOpen;
    final int nextIndex;

    BraceScan(boolean isBlockOpen, int nextIndex) {
        this.isBlockOpen = isBlockOpen;
        this.nextIndex = nextIndex;
    }
}
