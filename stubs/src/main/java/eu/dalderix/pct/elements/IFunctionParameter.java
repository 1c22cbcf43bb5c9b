// Stand-in for the PCT type-info model: a parameter of a built-in function.
package eu.dalderix.pct.elements;

public interface IFunctionParameter extends IElementDocumentation {
}
