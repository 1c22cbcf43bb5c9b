/*
 * A dataset symbol of node type DATASET with a live, initially empty list of its member buffers,
 * which the caller fills in order.
 */
package org.quavirex.treeparser.symbols;

import java.util.ArrayList;
import java.util.List;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.treeparser.TreeParserSymbolScope;

public class Dataset extends Symbol {
	private final List<TableBuffer> buffers = new ArrayList<>();

	public Dataset(String name, JPNode defineNode, TreeParserSymbolScope scope) {
		super(name, defineNode, scope, ABLNodeType.DATASET);
	}

	/** The buffers after FOR; add to fill. */
	public List<TableBuffer> getBuffers() {
		return buffers;
	}
}
