// Stand-in for the rcode library's type-info model: documentation of a built-in class.
package eu.dalderix.pct.elements;

public interface IClassDocumentation {
	String getName();

	/** Documentation of the method of that name (any case), or null. */
	IMethodDocumentation getMethod(String name);
}
