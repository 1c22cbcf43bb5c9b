// Stand-in for the rcode library's type-info model: a property of a class.
package eu.dalderix.pct.elements;

public interface IPropertyElement extends IAccessibleElement {
	/** Data type and extent of the property. */
	IVariableElement getVariable();

	/** Accessor methods, or null. */
	IMethodElement getGetter();

	IMethodElement getSetter();

	/** The member value when this is an enum member, else null. */
	IEnumDescriptor getEnumDescriptor();
}
