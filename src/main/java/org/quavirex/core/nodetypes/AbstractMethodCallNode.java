/*
 * Resolves a call's target method lazily: the first time a getter needs it, the node reaches its
 * program root and asks the subclass's lookup with the root's type lookup. Subclasses supply
 * lookup and can use method or constructor, which build argument descriptors from PARAMETER_ITEM
 * nodes via args. The result is kept once found, and setMethod may fill it in beforehand, which
 * skips the lookup. computeDataType derives the call's type from the resolved element.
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
import eu.dalderix.pct.elements.ITypeInfo.ParameterDescriptor;
import eu.dalderix.pct.elements.ParameterMode;

/**
 * A call of a method or constructor. The method is looked up on first use (after the symbol pass has typed the
 * arguments) in the type info of the environment: the type declaring it and its element. The symbol pass may set them.
 */
public abstract class AbstractMethodCallNode extends ExpressionNode {
	/**
	 * Set together with methodElement, either by setMethod or by a successful lookup.
	 */
	private ITypeInfo typeInfo;
	private IMethodElement methodElement;

	protected AbstractMethodCallNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	public void setMethod(ITypeInfo typeInfo, IMethodElement methodElement) {
		this.typeInfo = typeInfo;
		this.methodElement = methodElement;
	}

	/** The type declaring the method, null if unknown. */
	public ITypeInfo getTypeInfo() {
		resolve();
		return typeInfo;
	}

	/** The method or constructor called, null if unknown. */
	public IMethodElement getMethodElement() {
		resolve();
		return methodElement;
	}

	private void resolve() {
		// A lookup runs only while no method is set and the node has a program root; a null result
		// leaves both fields unchanged, so the next getter tries again.
		ProgramRootNode r = methodElement == null ? getTopLevelParent() : null;
		Pair<ITypeInfo, IMethodElement> p = r == null ? null : lookup(r.getTypeInfoProvider());
		if (p != null)
			setMethod(p.getO1(), p.getO2());
	}

	/** The declaring type and method matching the call, null if none. */
	protected abstract Pair<ITypeInfo, IMethodElement> lookup(Function<String, ITypeInfo> types);

	@Override
	protected DataType computeDataType() {
		IMethodElement m = getMethodElement();
		// A constructor call has the declaring type's own type; a method call has the method's
		// return type, and an unresolved call is UNKNOWN.
		return m == null ? DataType.UNKNOWN : m.isConstructor() ? new DataType(typeInfo.getTypeName()) : m.getReturnType();
	}

	/** The arguments of PARAMETER_ITEM nodes: mode from the first child, type and extent of the first expression. */
	protected static ParameterDescriptor[] args(List<JPNode> items) {
		ParameterDescriptor[] a = new ParameterDescriptor[items.size()];
		for (int i = 0; i < a.length; i++) {
			JPNode f = items.get(i).getFirstChild();
			// An item without children, or whose first child is not OUTPUT, INPUT-OUTPUT or
			// BUFFER, counts as INPUT.
			ParameterMode m = f == null ? ParameterMode.INPUT : switch (f.getNodeType()) {
			case OUTPUT -> ParameterMode.OUTPUT;
			case INPUTOUTPUT -> ParameterMode.INPUT_OUTPUT;
			case BUFFER -> ParameterMode.BUFFER;
			default -> ParameterMode.INPUT;
			};
			// The first direct child that is an expression gives type and extent; with none the
			// type is UNKNOWN.
			IExpression e = items.get(i).getDirectChildren().stream().filter(JPNode::isIExpression).map(JPNode::asIExpression).findFirst().orElse(null);
			// A null extent becomes 0.
			Integer x = e == null ? null : e.getExtent();
			a[i] = new ParameterDescriptor(e == null ? DataType.UNKNOWN : e.getDataType(), x == null ? 0 : x, m);
		}
		return a;
	}

	protected static Pair<ITypeInfo, IMethodElement> method(Function<String, ITypeInfo> types, ITypeInfo t, String name, List<JPNode> items) {
		// With no declaring type there is nothing to match, so the result is null.
		return t == null ? null : t.getCompatibleMatchMethod(types, name, args(items));
	}

	protected static Pair<ITypeInfo, IMethodElement> constructor(Function<String, ITypeInfo> types, String type, List<JPNode> items) {
		// The type name is looked up through the given function; an unknown name yields null.
		ITypeInfo t = type == null ? null : types.apply(type);
		return t == null ? null : t.getConstructor(types, args(items));
	}
}
