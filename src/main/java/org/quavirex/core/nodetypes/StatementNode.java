/*
 * Statement head node that implements IStatement over the tree. Following statements are found by
 * walking the sibling chain and skipping nodes that are not statements. Annotations are read from
 * the ANNOTATION siblings that come just before the head.
 */
package org.quavirex.core.nodetypes;

import java.util.ArrayList;
import java.util.List;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;

/** A statement head: its token is the statement's first keyword (a synthetic ASSIGN or EXPR_STATEMENT else). */
public class StatementNode extends JPNode implements IStatement {
	private ABLNodeType nodeType2;

	public StatementNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	public void setNodeType2(ABLNodeType nodeType2) {
		this.nodeType2 = nodeType2;
	}

	@Override
	public ABLNodeType getNodeType2() {
		return nodeType2;
	}

	@Override
	public JPNode asJPNode() {
		return this;
	}

	@Override
	public List<String> getAnnotations() {
		List<String> l = new ArrayList<>();
		// The walk goes backwards, so each text is inserted at the front to keep source order. The
		// walk stops at the first sibling that is not an annotation.
		for (JPNode n = getPreviousSibling(); n != null && n.getNodeType() == ABLNodeType.ANNOTATION; n = n.getPreviousSibling())
			l.add(0, n.getText());
		return l;
	}

	@Override
	public IStatement getNextStatement() {
		return next(getNextSibling());
	}

	/** That node if it is a statement, else the first statement after it among its siblings. */
	static IStatement next(JPNode n) {
		// Returns null when no statement follows.
		while (n != null && !n.isIStatement())
			n = n.getNextSibling();
		return n == null ? null : n.asIStatement();
	}
}
