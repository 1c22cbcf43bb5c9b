/*
 * Common entry point for walking a block. Walking starts at its first statement and continues with
 * IStatement.getNextStatement.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.JPNode;

/** A node holding statements: the program root and the block statements (DO, PROCEDURE, METHOD, CLASS...). */
public interface IStatementBlock {
	JPNode asJPNode();

	/** The first statement of the block, null if it is empty. */
	IStatement getFirstStatement();
}
