// Stand-in for the rcode library's type-info model: a method, constructor, destructor or procedure main block.
package eu.dalderix.pct.elements;

public interface IMethodElement extends IAccessibleElement {
	DataType getReturnType();

	/** Extent of the return value, 0 for a scalar. */
	int getExtent();

	IParameter[] getParameters();

	/**
	 * "name(PARAM,PARAM...)" where each PARAM is {@link IParameter#getSignature()}: "m(INPUT CHARACTER,OUTPUT INTEGER[])".
	 * Routine signatures from the parser use this form.
	 */
	String getSignatureWithoutModifiers();

	/** {@link #getSignatureWithoutModifiers()} then ":" and the return type: "m(INPUT CHARACTER):LOGICAL". */
	String getSignature();

	/** The name, then the IDE signatures of the parameters in parentheses. */
	String getIDESignature(boolean arrows);

	boolean isConstructor();

	boolean isDestructor();

	boolean isFinal();
}
