/*
 * Resolves an obj:name attribute reference to the property or variable it names, and to the type
 * that declares it. Every getter first runs resolve(), which walks from the object expression's
 * class up through its parent classes and keeps the first type whose properties or variables
 * contain the name. computeDataType then reads the data type from the element found. A data type
 * set by the symbol pass still takes precedence.
 */
package org.quavirex.core.nodetypes;

import java.util.HashSet;
import java.util.Set;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IPropertyElement;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.IVariableElement;

/**
 * ATTRIBUTE_REF (synthetic): the object expression, OBJCOLON, the attribute name [, IN FRAME ...]. For an object of a
 * known class, the property or variable is looked up in the type info (and its super classes) on first use.
 */
public class AttributeReferenceNode extends ExpressionNode {
	/**
	 * Set only when resolve() finds a match. Once it is set, later resolve() calls skip the walk,
	 * so the three fields act as a cache that is filled on first use.
	 */
	private ITypeInfo typeInfo;
	private IPropertyElement property;
	private IVariableElement variable;

	public AttributeReferenceNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	public String getAttributeName() {
		JPNode c = findDirectChild(ABLNodeType.OBJCOLON);
		return c == null || c.getNextSibling() == null ? null : c.getNextSibling().getText();
	}

	/** The type declaring the property or variable, null if unknown. */
	public ITypeInfo getTypeInfo() {
		resolve();
		return typeInfo;
	}

	public IPropertyElement getPropertyElement() {
		resolve();
		return property;
	}

	public IVariableElement getVariableElement() {
		resolve();
		return variable;
	}

	public boolean isProperty() {
		return getPropertyElement() != null;
	}

	public boolean isVariable() {
		return getVariableElement() != null;
	}

	private void resolve() {
		String name = getAttributeName();
		Set<String> seen = new HashSet<>();
		// The walk starts only while nothing is cached. The seen set ends the walk when a type
		// name appears a second time, so a parent chain that loops back cannot loop forever.
		for (ITypeInfo t = typeInfo == null ? typeOf(getFirstChild()) : null; t != null && name != null && seen.add(t.getTypeName());
				t = t.getParentTypeName() == null ? null : getTopLevelParent().getTypeInfoProvider().apply(t.getParentTypeName())) {
			// Names match ignoring case. Within one type a property hides a variable of the same
			// name, and the first type in the chain with either of them wins.
			property = t.getProperties().stream().filter(p -> name.equalsIgnoreCase(p.getName())).findFirst().orElse(null);
			variable = property != null ? null : t.getVariables().stream().filter(v -> name.equalsIgnoreCase(v.getName())).findFirst().orElse(null);
			if (property != null || variable != null) {
				typeInfo = t;
				return;
			}
		}
	}

	@Override
	protected DataType computeDataType() {
		// A property's data type is read from its backing variable element. When neither a
		// property nor a variable is found, the result is UNKNOWN.
		IVariableElement v = isProperty() ? property.getVariable() : getVariableElement();
		return v == null ? DataType.UNKNOWN : v.getDataType();
	}
}
