// Stand-in for the PCT type-info model: a dataset defined in a class.
package eu.dalderix.pct.elements;

public interface IDatasetElement extends IAccessibleElement {
	String[] getBufferNames();

	IDataRelationElement[] getDataRelations();
}
