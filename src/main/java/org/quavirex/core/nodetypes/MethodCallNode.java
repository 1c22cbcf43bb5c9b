/*
 * Object method call node. It gives the called method's name and resolves the call either as a
 * method of the object expression's class or, for a SUPER(...) call, as a constructor of the
 * unit's super class.
 */
package org.quavirex.core.nodetypes;

import java.util.List;
import java.util.function.Function;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.Pair;
import org.quavirex.core.ProToken;

import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;

/**
 * METHOD_REF (synthetic): the object expression, OBJCOLON, the method name, METHOD_PARAM_LIST. The super constructor
 * call SUPER(...) is METHOD_REF(SYSTEM_HANDLE_REF(SUPER), METHOD_PARAM_LIST).
 */
public class MethodCallNode extends AbstractMethodCallNode {
	public MethodCallNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	/** The name after the colon ("SUPER" for a super constructor call). */
	public String getMethodName() {
		JPNode c = findDirectChild(ABLNodeType.OBJCOLON);
		// Without OBJCOLON the node is the super constructor form, and its name is read from the
		// first natural child of the system handle node.
		return c == null ? getFirstChild().firstNaturalChild().getText() : c.getNextSibling().getText();
	}

	@Override
	protected Pair<ITypeInfo, IMethodElement> lookup(Function<String, ITypeInfo> types) {
		JPNode p = findDirectChild(ABLNodeType.METHOD_PARAM_LIST);
		List<JPNode> items = p == null ? List.of() : p.getDirectChildren(ABLNodeType.PARAMETER_ITEM);
		// The absence of OBJCOLON is what tells the super constructor call apart from a method
		// call. A missing parameter list means the call has no arguments.
		if (findDirectChild(ABLNodeType.OBJCOLON) == null)
			return constructor(types, getTopLevelParent().getSuperClassName(), items);
		return method(types, typeOf(getFirstChild()), getMethodName(), items);
	}
}
