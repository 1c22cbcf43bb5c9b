// Stand-in for the rcode library's type-info model: a variable or data member (also the backing variable of a property).
package eu.dalderix.pct.elements;

public interface IVariableElement extends IAccessibleElement {
	DataType getDataType();

	/** 0 for a scalar, -1 for an indeterminate array, else the extent. */
	int getExtent();
}
