// Stand-in for the rcode library's type-info model: documentation of a system handle.
package eu.dalderix.pct.elements;

public interface ISystemHandle extends IElement {
	String getDescription();

	/** Lookups ignore case and return null when unknown. */
	IAttributeElement getAttribute(String name);

	IFunctionDocumentation getMethod(String name);

	String getMethodDocumentation(String name);
}
