// Stand-in for the rcode library's type-info model: a data-relation of a dataset.
package eu.dalderix.pct.elements;

public interface IDataRelationElement {
	String getParentBufferName();

	String getChildBufferName();

	/** "parentField,childField,..." */
	String getFieldPairs();
}
