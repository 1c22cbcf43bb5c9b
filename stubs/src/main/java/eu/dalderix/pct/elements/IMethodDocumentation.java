// Stand-in for the rcode library's type-info model: documentation of a method of a built-in class.
package eu.dalderix.pct.elements;

public interface IMethodDocumentation {
	String getDescription();
}
