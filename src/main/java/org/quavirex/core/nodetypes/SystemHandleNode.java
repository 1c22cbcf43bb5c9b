/*
 * System handle expression node whose data type comes from the root's class names rather than from
 * the symbol pass.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.ProToken;

import eu.dalderix.pct.elements.DataType;

/** SYSTEM_HANDLE_REF: holds the handle keyword (SESSION, SUPER, THIS-OBJECT...). */
public class SystemHandleNode extends ExpressionNode {
	public SystemHandleNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	/** SUPER and THIS-OBJECT: the super class and the class; else HANDLE. */
	@Override
	protected DataType computeDataType() {
		ProgramRootNode r = getTopLevelParent();
		ABLNodeType t = getFirstChild().getNodeType();
		// The type is UNKNOWN when there is no root, or for SUPER or THIS-OBJECT in a procedure,
		// where the name is null. Every other handle keyword is typed HANDLE.
		String c = r == null ? null : t == ABLNodeType.SUPER ? r.getSuperClassName() : t == ABLNodeType.THISOBJECT ? r.getClassName() : "HANDLE";
		return c == null ? DataType.UNKNOWN : new DataType(c);
	}
}
