/*
 * Base symbol for user-interface widgets. It passes the caller's node type straight to Symbol, so
 * any widget kind can be built with it.
 */
package org.quavirex.treeparser.symbols;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.treeparser.TreeParserSymbolScope;

/** A widget of a DEFINE BROWSE, BUTTON, FRAME, IMAGE, MENU, SUB-MENU, RECTANGLE statement or a MENU-ITEM. */
public class Widget extends Symbol {
	public Widget(String name, JPNode defineNode, TreeParserSymbolScope scope, ABLNodeType type) {
		super(name, defineNode, scope, type);
	}
}
