// Stand-in for the rcode library's type-info model: an index of a temp-table.
package eu.dalderix.pct.elements;

public interface IIndexElement extends IElement {
	boolean isPrimary();

	boolean isUnique();

	boolean isWordIndex();

	boolean isDefaultIndex();

	IIndexComponentElement[] getIndexComponents();
}
