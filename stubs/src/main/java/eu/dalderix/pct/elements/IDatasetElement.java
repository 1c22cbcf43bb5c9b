// Stand-in for the rcode library's type-info model: a dataset defined in a class.
package eu.dalderix.pct.elements;

public interface IDatasetElement extends IAccessibleElement {
	String[] getBufferNames();

	IDataRelationElement[] getDataRelations();
}
