/*
 * NEW expression node. Its value is typed as the class named by its TYPE_NAME child, and the call
 * resolves to a constructor of that class, matched against the PARAMETER_LIST items.
 */
package org.quavirex.core.nodetypes;

import java.util.List;
import java.util.function.Function;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.Pair;
import org.quavirex.core.ProToken;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;

/** NEW_TYPE_REF: the NEW token, holding TYPE_NAME and PARAMETER_LIST; its value is of that class. */
public class NewTypeNode extends AbstractMethodCallNode {
	public NewTypeNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	@Override
	protected DataType computeDataType() {
		// Uses the qualified name, which falls back to the name as written. Without a TYPE_NAME
		// first child the type is UNKNOWN.
		return getFirstChild() instanceof TypeNameNode t ? new DataType(t.getQualName()) : DataType.UNKNOWN;
	}

	@Override
	protected Pair<ITypeInfo, IMethodElement> lookup(Function<String, ITypeInfo> types) {
		JPNode p = findDirectChild(ABLNodeType.PARAMETER_LIST);
		// Without a TYPE_NAME first child no lookup is made and null is returned. A missing
		// parameter list means the call has no arguments.
		return getFirstChild() instanceof TypeNameNode t ? constructor(types, t.getQualName(),
				p == null ? List.of() : p.getDirectChildren(ABLNodeType.PARAMETER_ITEM)) : null;
	}
}
