/*
 * Call of a method of the unit's own class without an object. It is resolved by looking the name
 * up in the type info of the compile unit's class, with the PARAMETER_ITEM children as the
 * arguments.
 */
package org.quavirex.core.nodetypes;

import java.util.function.Function;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.Pair;
import org.quavirex.core.ProToken;

import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;

/** LOCAL_METHOD_REF: a call of a method of the class without object, the name's token holding the arguments like USER_FUNC. */
public class LocalMethodCallNode extends AbstractMethodCallNode {
	public LocalMethodCallNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	public String getMethodName() {
		return getText();
	}

	@Override
	protected Pair<ITypeInfo, IMethodElement> lookup(Function<String, ITypeInfo> types) {
		String c = getTopLevelParent().getClassName();
		// In a procedure the class name is null, so method() receives a null type to search.
		return method(types, c == null ? null : types.apply(c), getText(), getDirectChildren(ABLNodeType.PARAMETER_ITEM));
	}
}
