/*
 * Block statement node that looks for its first statement among the children of its CODE_BLOCK
 * child when it has one, and otherwise among its own children. Children that are not statements
 * are skipped.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;

/** A statement with a body: its statements are the children of its CODE_BLOCK child (else its own children). */
public class BlockNode extends StatementNode implements IStatementBlock {
	public BlockNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	@Override
	public IStatement getFirstStatement() {
		JPNode b = findDirectChild(ABLNodeType.CODE_BLOCK);
		return next(b == null ? getFirstChild() : b.getFirstChild());
	}
}
