/*
 * Holds a declared variable, property or parameter symbol with its data type, extent and
 * initial-value node. It also keeps a mutable list that callers fill with uses as they find them.
 * The kind is kept in its own Type field, while the symbol's node type stays VARIABLE.
 */
package org.quavirex.treeparser.symbols;

import java.util.ArrayList;
import java.util.List;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.treeparser.TreeParserSymbolScope;

import eu.dalderix.pct.elements.DataType;

/** A variable, property or parameter (its node type is always VARIABLE). */
public class Variable extends Symbol {
	public enum Type {
		VARIABLE, PROPERTY, PARAMETER
	}

	private final Type type;
	private final DataType dataType;
	private final int extent;
	private final JPNode initialValue;
	/**
	 * This same list is returned by getReadWriteReferences, so adding to the returned list is how
	 * references are recorded; it starts empty.
	 */
	private final List<VariableReference> references = new ArrayList<>();

	/** Extent 0 for a scalar, -1 for an indeterminate array. */
	public Variable(String name, JPNode defineNode, TreeParserSymbolScope scope, Type type, DataType dataType, int extent, JPNode initialValue) {
		super(name, defineNode, scope, ABLNodeType.VARIABLE);
		this.type = type;
		this.dataType = dataType;
		this.extent = extent;
		this.initialValue = initialValue;
	}

	public Type getType() {
		return type;
	}

	public DataType getDataType() {
		return dataType;
	}

	public int getExtent() {
		return extent;
	}

	/** The expression after INITIAL or "=" (LEFTBRACE for an array), null if none. */
	public JPNode getInitialValue() {
		return initialValue;
	}

	/** The nodes using the variable, in tree order; add to fill. */
	public List<VariableReference> getReadWriteReferences() {
		return references;
	}
}
