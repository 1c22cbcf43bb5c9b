/*
 * User function call node whose function name is its token text. The arguments stay as child
 * nodes.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.ProToken;

/** USER_FUNC: the function name's token, with LEFTPAREN, PARAMETER_ITEMs (comma separated) and RIGHTPAREN. */
public class UserFunctionCallNode extends ExpressionNode {
	public UserFunctionCallNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	public String getFunctionName() {
		return getText();
	}
}
