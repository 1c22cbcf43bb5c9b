// Stand-in for the rcode library's type-info model: one field of an index.
package eu.dalderix.pct.elements;

public interface IIndexComponentElement extends IElement {
	boolean isAscending();
}
