/*
 * Field or variable reference node that can also carry the type info of a class name used for
 * static member access. When that type info is set, ExpressionNode.typeOf returns it instead of
 * deriving a type from the node's data type.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.ProToken;

import eu.dalderix.pct.elements.ITypeInfo;

/**
 * FIELD_REF: a field or variable reference, [INPUT] [WIDGET_REF(FRAME|BROWSE, ID)] ID [ARRAY_SUBSCRIPT]. Symbol, data
 * type, extent and static reference (a class name used as Type:Member) come from the symbol pass.
 */
public class FieldRefNode extends ExpressionNode {
	private ITypeInfo staticReference;

	public FieldRefNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	public ITypeInfo getStaticReference() {
		return staticReference;
	}

	public void setStaticReference(ITypeInfo staticReference) {
		this.staticReference = staticReference;
	}

	public boolean isStaticReference() {
		return staticReference != null;
	}
}
