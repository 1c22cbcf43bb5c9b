/*
 * Widget symbol whose node type is always MENU, so callers supply only the name, defining node and
 * scope.
 */
package org.quavirex.treeparser.symbols.widgets;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.treeparser.TreeParserSymbolScope;
import org.quavirex.treeparser.symbols.Widget;

public class Menu extends Widget {
	public Menu(String name, JPNode defineNode, TreeParserSymbolScope scope) {
		super(name, defineNode, scope, ABLNodeType.MENU);
	}
}
