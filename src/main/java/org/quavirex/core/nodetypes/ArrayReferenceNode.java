/*
 * Node for a subscripted member reference. It adds nothing to ExpressionNode, so its data type is
 * the one the symbol pass sets, or else the one ExpressionNode infers for its node type.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.ProToken;

/** ARRAY_SUBSCRIPT over a member reference (obj:prop[i]): the reference, then LEFTBRACE, the index, RIGHTBRACE. */
public class ArrayReferenceNode extends ExpressionNode {
	public ArrayReferenceNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}
}
