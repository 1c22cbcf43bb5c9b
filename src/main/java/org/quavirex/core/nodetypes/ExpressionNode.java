/*
 * Base expression node. It holds the data type and extent the symbol pass may set, and otherwise
 * infers a data type from the node type and its children. Subclasses override computeDataType for
 * their own node kinds. typeOf turns an object expression into type info, which the member and
 * method lookups in the subclasses start from.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.PrimitiveDataType;

/**
 * An expression node: CONSTANT_REF, BUILTIN_FUNCTION, NOT, UNARY_MINUS/PLUS, a parenthesized expression (LEFTPAREN),
 * WIDGET_REF, NAMED_MEMBER, and the base of the other expression classes. The data type set by the symbol pass wins
 * over the one the node works out itself.
 */
public class ExpressionNode extends JPNode implements IExpression {
	/**
	 * Stays null until setDataType is called. While it is null, getDataType recomputes the type on
	 * every call.
	 */
	private DataType dataType;
	private Integer extent;

	public ExpressionNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	@Override
	public JPNode asJPNode() {
		return this;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	@Override
	public DataType getDataType() {
		return dataType != null ? dataType : computeDataType();
	}

	public void setExtent(Integer extent) {
		this.extent = extent;
	}

	@Override
	public Integer getExtent() {
		return extent;
	}

	/** The data type the node can tell without the symbol pass. */
	protected DataType computeDataType() {
		JPNode c = getFirstChild();
		switch (getNodeType()) {
		case CONSTANT_REF:
			// Each literal kind maps straight to a type name. Any other literal is taken as an
			// integer, and its size is judged from the length of its text.
			return DataType.get(switch (c.getNodeType()) {
			case QSTRING -> "CHARACTER";
			case DECIMALNUMBER -> "DECIMAL";
			case LEXDATE -> "DATE";
			case TRUE, FALSE, YES, NO -> "LOGICAL";
			case UNKNOWNVALUE -> "UNKNOWN";
			// For example, "123456789" (9 characters) gives INTEGER and "12345678901" (11
			// characters) gives INT64.
			default -> c.getText().length() > 9 ? "INT64" : "INTEGER";
			});
		case NOT:
			return DataType.get("LOGICAL");
		case WIDGET_REF:
			return DataType.get("HANDLE");
		// Sign operators and parentheses pass their operand's type through. A missing child, or
		// one that is not an expression, gives UNKNOWN.
		case UNARY_MINUS, UNARY_PLUS, LEFTPAREN:
			return c != null && c.isIExpression() ? c.asIExpression().getDataType() : DataType.UNKNOWN;
		default:
			return DataType.UNKNOWN;
		}
	}

	/** The type of an object expression: a static type reference or a value of a class type. */
	protected static ITypeInfo typeOf(JPNode n) {
		ProgramRootNode r = n == null ? null : n.getTopLevelParent();
		if (r == null)
			return null;
		// A class name used as a static member reference takes precedence over the node's data
		// type.
		if (n instanceof FieldRefNode f && f.getStaticReference() != null)
			return f.getStaticReference();
		DataType d = n.isIExpression() ? n.asIExpression().getDataType() : null;
		// Only a CLASS-typed value leads to type info, looked up by its class name through the
		// root's provider. Every other type gives null.
		return d != null && d.getPrimitive() == PrimitiveDataType.CLASS ? r.getTypeInfoProvider().apply(d.getClassName()) : null;
	}
}
