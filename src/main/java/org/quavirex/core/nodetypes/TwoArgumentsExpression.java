/*
 * Binary operator node that infers its result type from the operator and the types of its two
 * operands.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.PrimitiveDataType;

/** A binary operator: the operator's token, with the two operands as children. */
public class TwoArgumentsExpression extends ExpressionNode {
	public TwoArgumentsExpression(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	@Override
	protected DataType computeDataType() {
		switch (getNodeType()) {
		// Only the arithmetic operators fall through. Comparisons and all other binary operators
		// are LOGICAL.
		case PLUS, MINUS, STAR, SLASH, MODULO:
			break;
		default:
			return DataType.get("LOGICAL");
		}
		PrimitiveDataType a = operand(getFirstChild()), b = operand(getFirstChild().getNextSibling());
		if (getNodeType() == ABLNodeType.SLASH)
			return DataType.get("DECIMAL");
		if (getNodeType() == ABLNodeType.MODULO)
			return DataType.get("INTEGER");
		// The checks run in order, so an earlier rule wins. Slash is always DECIMAL and MODULO
		// always INTEGER, whatever the operands are. Any LONGCHAR operand makes the result
		// LONGCHAR.
		if (a == PrimitiveDataType.LONGCHAR || b == PrimitiveDataType.LONGCHAR)
			return DataType.get("LONGCHAR");
		// Subtracting two values of the same date type gives their difference: DATE - DATE is
		// INTEGER, and DATETIME - DATETIME is INT64.
		if (getNodeType() == ABLNodeType.MINUS && a == b && (a == PrimitiveDataType.DATE
				|| a == PrimitiveDataType.DATETIME || a == PrimitiveDataType.DATETIME_TZ))
			return DataType.get(a == PrimitiveDataType.DATE ? "INTEGER" : "INT64");
		// Otherwise the first listed type found in either operand wins. For example, DATE +
		// INTEGER gives DATE and INTEGER * DECIMAL gives DECIMAL.
		for (PrimitiveDataType p : new PrimitiveDataType[] { PrimitiveDataType.CHARACTER, PrimitiveDataType.DATETIME_TZ,
				PrimitiveDataType.DATETIME, PrimitiveDataType.DATE, PrimitiveDataType.DECIMAL, PrimitiveDataType.INT64 })
			if (a == p || b == p)
				return DataType.get(p.toString());
		// Only two INTEGER operands give INTEGER. Any other mix, such as INTEGER with UNKNOWN,
		// gives UNKNOWN.
		return a == PrimitiveDataType.INTEGER && b == PrimitiveDataType.INTEGER ? DataType.get("INTEGER") : DataType.UNKNOWN;
	}

	private static PrimitiveDataType operand(JPNode n) {
		// A missing operand, or one that is not an expression, counts as UNKNOWN.
		return n != null && n.isIExpression() ? n.asIExpression().getDataType().getPrimitive() : PrimitiveDataType.UNKNOWN;
	}
}
