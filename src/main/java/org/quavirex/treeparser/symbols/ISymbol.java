/*
 * The read-only view common to every symbol kind; Symbol implements it and adds the scope and
 * modifiers, which this interface does not expose.
 */
package org.quavirex.treeparser.symbols;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;

/** A named thing of a compile unit. */
public interface ISymbol {
	String getName();

	/** The node naming the symbol where it is defined (a routine: its statement head), null if not in the unit. */
	JPNode getDefineNode();

	/** What kind of definition it is: VARIABLE (also properties and parameters), BUFFER, PROCEDURE, METHOD... */
	ABLNodeType getNodeType();
}
