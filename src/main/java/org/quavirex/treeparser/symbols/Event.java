/*
 * An event definition symbol whose node type is always EVENT; it adds nothing to Symbol.
 */
package org.quavirex.treeparser.symbols;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.treeparser.TreeParserSymbolScope;

public class Event extends Symbol {
	public Event(String name, JPNode defineNode, TreeParserSymbolScope scope) {
		super(name, defineNode, scope, ABLNodeType.EVENT);
	}
}
