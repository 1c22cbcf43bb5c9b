/*
 * Root of a parsed compile unit, which every node reaches through getTopLevelParent. It supplies
 * the type lookup function and the unit's class and super class names, which the expression and
 * call nodes resolve against. It is also the outermost statement block.
 */
package org.quavirex.core.nodetypes;

import java.util.function.Function;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;

import eu.dalderix.pct.elements.ITypeInfo;

/** PROGRAM_ROOT: the statements of the compile unit, then PROGRAM_TAIL (holding the EOF node). */
public class ProgramRootNode extends JPNode implements IStatementBlock {
	/**
	 * Fixed at construction. Every type lookup in the tree goes through this function.
	 */
	private final Function<String, ITypeInfo> types;
	private String className;
	private String superClassName;

	public ProgramRootNode(ProToken token, Function<String, ITypeInfo> types) {
		super(token, ABLNodeType.PROGRAM_ROOT);
		this.types = types;
	}

	/** Looks a type up by its qualified name in the environment (exact case first). */
	public Function<String, ITypeInfo> getTypeInfoProvider() {
		return types;
	}

	/** Qualified name of the class, interface or enum of the unit, null for a procedure. */
	public String getClassName() {
		return className;
	}

	/** Qualified name of the super class (Progress.Lang.Object without INHERITS), null for a procedure. */
	public String getSuperClassName() {
		return superClassName;
	}

	/**
	 * Both names stay null until this is called. Until then, SUPER and THIS-OBJECT have type
	 * UNKNOWN, and local method and super constructor lookups get no class name.
	 */
	public void setClassNames(String className, String superClassName) {
		this.className = className;
		this.superClassName = superClassName;
	}

	@Override
	public JPNode asJPNode() {
		return this;
	}

	@Override
	public IStatement getFirstStatement() {
		// The unit's statements are found among the root's direct children, and children that are
		// not statements are skipped.
		return StatementNode.next(getFirstChild());
	}
}
