/*
 * Immutable result of scanning for a comment at one offset; the two flags and the resume offset
 * are set once and read as package-private fields.
 */
package eu.dalderix.openedge.ls.proparse.formatter;

/**
 * A comment at an offset of a line: a block comment, a comment running to the end of the line,
 * and the offset after it.
 */
final class CommentScan {
    final boolean isBlockComment;
    final boolean isLineComment;
    final int nextIndex;

    CommentScan(boolean isBlockComment, boolean isLineComment, int nextIndex) {
        this.isBlockComment = isBlockComment;
        this.isLineComment = isLineComment;
        this.nextIndex = nextIndex;
    }
}
