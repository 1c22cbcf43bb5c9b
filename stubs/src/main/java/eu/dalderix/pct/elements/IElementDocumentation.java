// Stand-in for the rcode library's type-info model: a documented element (function parameter...).
package eu.dalderix.pct.elements;

public interface IElementDocumentation {
	String getName();
}
