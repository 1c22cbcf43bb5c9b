// Stand-in for the rcode library's type-info model: an attribute of a system handle.
package eu.dalderix.pct.elements;

public interface IAttributeElement extends IElement {
	String getDescription();
}
