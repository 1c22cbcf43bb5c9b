/*
 * Common view of statement heads. It lets callers walk a block statement by statement, read the
 * annotations placed before each statement, and tell statements apart by their second keyword.
 */
package org.quavirex.core.nodetypes;

import java.util.List;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;

/** A statement head. */
public interface IStatement {
	JPNode asJPNode();

	/** Texts of the annotations ("@Name(...)") right before the statement, in source order. */
	List<String> getAnnotations();

	/** The next statement of the same block, null for the last one. */
	IStatement getNextStatement();

	/** The second keyword naming the statement (VARIABLE of DEFINE VARIABLE, QUERY of CLOSE QUERY), null if none. */
	ABLNodeType getNodeType2();
}
