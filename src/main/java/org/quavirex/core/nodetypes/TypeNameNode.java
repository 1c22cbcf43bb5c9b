/*
 * Type name node holding a qualified name set after parsing. NewTypeNode reads it through
 * getQualName to type a NEW expression and to find its constructor.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;

/** TYPE_NAME: a class name as written (the name's token), with its qualified name resolved through USING. */
public class TypeNameNode extends JPNode {
	private String qualName;

	public TypeNameNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	/** The qualified name, or the name as written when it cannot be resolved. */
	public String getQualName() {
		return qualName == null ? getText() : qualName;
	}

	public void setQualName(String qualName) {
		this.qualName = qualName;
	}
}
