/*
 * The base of all symbols, holding a name, define node, scope and node type fixed at construction,
 * plus a mutable set of modifiers. Subclasses mostly only choose the node type.
 */
package org.quavirex.treeparser.symbols;

import java.util.EnumSet;
import java.util.Set;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.treeparser.TreeParserSymbolScope;

/** A symbol defined by the symbol pass, with its scope and modifiers. */
public class Symbol implements ISymbol {
	private final String name;
	private final JPNode defineNode;
	private final TreeParserSymbolScope scope;
	private final ABLNodeType type;
	/**
	 * An EnumSet, so adding a modifier twice keeps one copy and iteration follows Modifier's
	 * order; getModifiers hands out this live set.
	 */
	private final Set<Modifier> modifiers = EnumSet.noneOf(Modifier.class);

	public Symbol(String name, JPNode defineNode, TreeParserSymbolScope scope, ABLNodeType type) {
		this.name = name;
		this.defineNode = defineNode;
		this.scope = scope;
		this.type = type;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public JPNode getDefineNode() {
		return defineNode;
	}

	@Override
	public ABLNodeType getNodeType() {
		return type;
	}

	/** The token type of {@link #getNodeType()}. */
	public int getProgressType() {
		// Delegates to the node type's getType.
		return type.getType();
	}

	public TreeParserSymbolScope getScope() {
		return scope;
	}

	/** Access, STATIC, ABSTRACT, FINAL..., and a parameter's mode; add to fill. */
	public Set<Modifier> getModifiers() {
		return modifiers;
	}

	@Override
	public String toString() {
		// The node type and the name, separated by a space.
		return type + " " + name;
	}
}
