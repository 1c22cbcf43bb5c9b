// Stand-in for the PCT type-info model: one variant (parameter list) of a built-in function.
package eu.dalderix.pct.elements;

public interface IFunctionParameterList {
	IFunctionParameter[] getParameters();
}
