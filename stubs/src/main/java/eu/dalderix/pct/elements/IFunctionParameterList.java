// Stand-in for the rcode library's type-info model: one variant (parameter list) of a built-in function.
package eu.dalderix.pct.elements;

public interface IFunctionParameterList {
	IFunctionParameter[] getParameters();
}
