// Stand-in for the rcode library's type-info model: a buffer defined in a class.
package eu.dalderix.pct.elements;

public interface IBufferElement extends IAccessibleElement {
	String getDatabaseName();

	String getTableName();
}
