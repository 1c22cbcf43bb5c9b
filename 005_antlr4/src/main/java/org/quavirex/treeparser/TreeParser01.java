package org.quavirex.treeparser;

/**
 * The symbol pass over the node tree of a parsed unit: scopes, symbols, routines, and what the nodes get from them
 * (JPNode.setSymbol, data types, static references, record name details). TO BE WRITTEN by the next issue: this
 * stand-in only hands back an empty root scope.
 */
public class TreeParser01 {
	private final ParseUnit unit;

	public TreeParser01(ParseUnit unit) {
		this.unit = unit;
	}

	/** Walks unit.getTopNode() and returns the root scope. */
	public TreeParserSymbolScope run() {
		return unit.getTopNode() == null ? null : new TreeParserSymbolScope();
	}
}
