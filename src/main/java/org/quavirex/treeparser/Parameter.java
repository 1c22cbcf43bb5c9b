/*
 * Links a routine parameter as it appears in the tree, through its defining node and the symbol
 * passed, to a signature element built from position, name, extent, mode and data type. The
 * signature text comes wholly from that element.
 */
package org.quavirex.treeparser;

import org.quavirex.core.JPNode;
import org.quavirex.treeparser.symbols.Symbol;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.ParameterMode;

/** A parameter of a routine. */
public class Parameter {
	private final JPNode definitionNode;
	private final Symbol symbol;
	/** Mode, name, type and extent, for the signatures. */
	public final eu.dalderix.pct.elements.fixed.Parameter element;

	/** Extent 0 for a scalar, -1 for an indeterminate array. */
	public Parameter(JPNode definitionNode, Symbol symbol, int position, String name, int extent, ParameterMode mode, DataType dataType) {
		this.definitionNode = definitionNode;
		this.symbol = symbol;
		// position is the parameter's 0-based index in its routine's list, as TreeParser01 assigns
		// it from the list size.
		this.element = new eu.dalderix.pct.elements.fixed.Parameter(position, name, extent, mode, dataType);
	}

	/** The PARAMETER_ITEM or DEFINE node. */
	public JPNode getDefinitionNode() {
		return definitionNode;
	}

	/** The variable, buffer, temp-table buffer or dataset passed; null if none. */
	public Symbol getSymbol() {
		return symbol;
	}

	/** "INPUT name AS CHARACTER", with arrows "→ name AS CHARACTER". */
	public String getIDESignature(boolean arrows) {
		return element.getIDESignature(arrows);
	}
}
