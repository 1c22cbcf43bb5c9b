/*
 * Tests whether a token index lies outside the span of tokens that a statement owns, returning
 * true when it is outside. The span starts at the statement's first hidden token, or at its first
 * natural token when there is no hidden one. It ends just before the next node's first natural
 * token, or runs to the end when a program tail follows. For example, with a span of 10 to 19,
 * offset 15 gives false and offset 20 gives true.
 */
package eu.dalderix.openedge.ls.proparse;

import java.util.function.Predicate;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;
import org.quavirex.core.nodetypes.IStatement;

final class TokenOutsideStatementFilter implements Predicate<IStatement> {
    private final int offset;

    public TokenOutsideStatementFilter(int offset) {
        this.offset = offset;
    }

    @Override
    public boolean test(IStatement statement) {
        JPNode first = statement.asJPNode().firstNaturalChild();
        JPNode last = statement.asJPNode().getLastDescendant();
        // A statement without first or last natural tokens counts as containing the offset.
        if (first == null || last == null || last.firstNaturalChild() == null) {
            return false;
        }
        int start = first.getToken().getTokenIndex();
        ProToken hiddenFirst = first.getHiddenFirst();
        if (hiddenFirst != null) {
            start = hiddenFirst.getTokenIndex();
        }
        // When there is no next node, or the next node has no natural child, the span ends at the
        // last descendant's own token.
        int end = last.firstNaturalChild().getToken().getTokenIndex();
        JPNode next = last.getNextNode();
        if (next != null) {
            if (next.getNodeType() == ABLNodeType.PROGRAM_TAIL) {
                end = Integer.MAX_VALUE;
            } else if (next.firstNaturalChild() != null) {
                end = next.firstNaturalChild().getToken().getTokenIndex() - 1;
            }
        }

        return this.offset >= start && this.offset <= end ? false : true;
    }
}
