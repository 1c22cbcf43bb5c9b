// Stand-in for the rcode library's type-info model: anything with a name.
package eu.dalderix.pct.elements;

public interface IElement {
	String getName();
}
