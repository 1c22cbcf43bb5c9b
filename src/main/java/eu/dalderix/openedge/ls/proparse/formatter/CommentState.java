/*
 * Immutable result of a comment scan over one line, with public final fields set once in the
 * constructor and read directly by callers.
 */
package eu.dalderix.openedge.ls.proparse.formatter;

/**
 * Where a scan for comments in a line stopped: whether the line is done, whether a block comment
 * stays open past it, and the offset reached.
 */
public final class CommentState {
    public final boolean done;
    public final boolean inComment;
    public final int offset;

    public CommentState(boolean done, boolean inComment, int offset) {
        this.done = done;
        this.inComment = inComment;
        this.offset = offset;
    }
}
