/*
 * Thin wrapper tying a scope to the JPNode that opens it; the node is fixed at construction.
 */
package org.quavirex.treeparser;

import org.quavirex.core.JPNode;

/** The block opening a scope: the program root, a routine, accessor, trigger (ON), CATCH or FINALLY statement. */
public class Block {
	private final JPNode node;

	public Block(JPNode node) {
		this.node = node;
	}

	public JPNode getNode() {
		return node;
	}
}
