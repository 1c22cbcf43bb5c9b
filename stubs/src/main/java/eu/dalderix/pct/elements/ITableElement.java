// Stand-in for the rcode library's type-info model: a temp-table defined in a class.
package eu.dalderix.pct.elements;

public interface ITableElement extends IAccessibleElement {
	String getBeforeTableName();

	boolean isNoUndo();

	boolean isSerializable();

	boolean isNonSerializable();

	IVariableElement[] getFields();

	IIndexElement[] getIndexes();
}
