// Stand-in for the rcode library's type-info model: documentation of a built-in function or system handle method.
package eu.dalderix.pct.elements;

import java.util.function.Function;

public interface IFunctionDocumentation {
	String getDescription();

	DataType getReturnType();

	/** The variants accepting arguments of these types, best first; class types are looked up through types. */
	IFunctionParameterList[] getVariants(DataType[] args, Function<String, ITypeInfo> types);

	/** "NAME(p AS TYPE, ...)" for each variant accepting these arguments. */
	String[] getIDESignatures(DataType[] args, Function<String, ITypeInfo> types, boolean arrows);
}
