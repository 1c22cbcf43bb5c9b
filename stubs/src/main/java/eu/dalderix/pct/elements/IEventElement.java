// Stand-in for the rcode library's type-info model: an event of a class.
package eu.dalderix.pct.elements;

public interface IEventElement extends IAccessibleElement {
	String getDelegateName();

	DataType getReturnType();

	IParameter[] getParameters();
}
