// Stand-in for the rcode library's type-info model: a parameter of a built-in function.
package eu.dalderix.pct.elements;

public interface IFunctionParameter extends IElementDocumentation {
}
