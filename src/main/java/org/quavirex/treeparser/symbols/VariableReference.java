/*
 * Wraps the tree node where a variable is used, as one entry of a Variable's reference list.
 */
package org.quavirex.treeparser.symbols;

import org.quavirex.core.JPNode;

/** A use of a variable: the FIELD_REF (or THIS-OBJECT ATTRIBUTE_REF) node. */
public class VariableReference {
	private final JPNode node;

	public VariableReference(JPNode node) {
		this.node = node;
	}

	public JPNode getNode() {
		return node;
	}
}
