/*
 * A stream definition symbol whose node type is always STREAM; it adds nothing to Symbol.
 */
package org.quavirex.treeparser.symbols;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.treeparser.TreeParserSymbolScope;

public class Stream extends Symbol {
	public Stream(String name, JPNode defineNode, TreeParserSymbolScope scope) {
		super(name, defineNode, scope, ABLNodeType.STREAM);
	}
}
