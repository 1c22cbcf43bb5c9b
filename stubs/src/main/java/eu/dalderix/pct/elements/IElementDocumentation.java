// Stand-in for the PCT type-info model: a documented element (function parameter...).
package eu.dalderix.pct.elements;

public interface IElementDocumentation {
	String getName();
}
