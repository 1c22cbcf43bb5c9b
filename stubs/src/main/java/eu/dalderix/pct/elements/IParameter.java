// Stand-in for the rcode library's type-info model: a parameter of a method, event or procedure.
package eu.dalderix.pct.elements;

public interface IParameter extends IElement {
	DataType getDataType();

	ParameterMode getMode();

	/** Mode and type, as in method signatures: "INPUT CHARACTER", "OUTPUT Progress.Lang.Object[]". */
	String getSignature();

	/** "INPUT name AS CHARACTER", or with arrows for the mode: "→ name AS CHARACTER" (← output, ⇄ input-output). */
	String getIDESignature(boolean arrows);

	boolean isClassDataType();
}
