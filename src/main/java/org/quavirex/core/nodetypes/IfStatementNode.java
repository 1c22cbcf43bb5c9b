/*
 * IF statement node that gives the statement of each branch, found under the THEN or ELSE child.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;

/** IF statement: children are the condition, THEN (holding a statement) and optionally ELSE (holding one). */
public class IfStatementNode extends StatementNode {
	public IfStatementNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	public IStatement getThenBlockOrNode() {
		return branch(ABLNodeType.THEN);
	}

	/** Null without ELSE. */
	public IStatement getElseBlockOrNode() {
		return branch(ABLNodeType.ELSE);
	}

	private IStatement branch(ABLNodeType type) {
		JPNode n = findDirectChild(type);
		// A missing THEN or ELSE child gives null. Inside the branch, children that are not
		// statements are skipped by StatementNode.next.
		return n == null ? null : next(n.getFirstChild());
	}
}
