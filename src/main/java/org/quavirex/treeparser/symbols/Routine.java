/*
 * A routine symbol that also carries its parameters, return type, own scope and any FORWARD
 * declaration. getSignature builds its text from the name, return type and parameter elements
 * through MethodElement. lookupRoutineBySignature compares against that same text, and
 * getMethodElement matches it against the methods in the type info of the unit's class. Routine
 * scope and forward declaration are set after construction and stay null until their setters are
 * called.
 */
package org.quavirex.treeparser.symbols;

import java.util.ArrayList;
import java.util.List;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.nodetypes.ProgramRootNode;
import org.quavirex.treeparser.Parameter;
import org.quavirex.treeparser.TreeParserSymbolScope;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.IParameter;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.fixed.MethodElement;

/**
 * A procedure, function, method, constructor or destructor: its node type is the statement's, its define node the
 * statement head.
 */
public class Routine extends Symbol {
	/**
	 * Filled by the caller; order and content decide the signature, so all parameters should be
	 * added before getSignature is relied on.
	 */
	private final List<Parameter> parameters = new ArrayList<>();
	private final DataType returnType;
	private final ABLNodeType returnTypeNode;
	private final boolean forward;
	private TreeParserSymbolScope routineScope;
	private Routine forwardDeclaration;

	/** returnTypeNode: the type keyword (CHARACTER..., CLASS for a class type, VOID). */
	public Routine(String name, JPNode defineNode, TreeParserSymbolScope scope, DataType returnType, ABLNodeType returnTypeNode, boolean forward) {
		// The node type is read from defineNode, so a null defineNode fails here with a
		// NullPointerException.
		super(name, defineNode, scope, defineNode.getNodeType());
		this.returnType = returnType;
		this.returnTypeNode = returnTypeNode;
		this.forward = forward;
	}

	/** In order; add to fill. */
	public List<Parameter> getParameters() {
		return parameters;
	}

	/** "name(INPUT CHARACTER,OUTPUT Progress.Lang.Object[])", as IMethodElement.getSignatureWithoutModifiers(). */
	public String getSignature() {
		// Built anew on each call, so it follows any parameters added since the last call; each
		// Parameter contributes its element field.
		return new MethodElement(getName(), false, returnType, parameters.stream().map(p -> p.element).toArray(IParameter[]::new))
				.getSignatureWithoutModifiers();
	}

	/** The return type's name (CHARACTER, a class name, VOID). */
	public String getReturnDataType() {
		return returnType.toString();
	}

	public ABLNodeType getReturnDatatypeNode() {
		return returnTypeNode;
	}

	/** The scope of the routine's parameters and definitions. */
	public TreeParserSymbolScope getRoutineScope() {
		return routineScope;
	}

	public void setRoutineScope(TreeParserSymbolScope routineScope) {
		this.routineScope = routineScope;
	}

	/** A FUNCTION ... FORWARD (or IN ...) declaration. */
	public boolean isForwardDeclaration() {
		return forward;
	}

	/** The FORWARD declaration of this function, null if none. */
	public Routine getForwardDeclaration() {
		return forwardDeclaration;
	}

	public void setForwardDeclaration(Routine forwardDeclaration) {
		this.forwardDeclaration = forwardDeclaration;
	}

	/** The element of a method, constructor or destructor in the type info of the unit's class, null if not known. */
	public IMethodElement getMethodElement() {
		// Each missing step gives null: no top-level parent, no class name, or no type info from
		// the provider. Otherwise it returns the first method whose modifier-free signature equals
		// this routine's, ignoring case.
		ProgramRootNode r = getDefineNode().getTopLevelParent();
		ITypeInfo t = r == null || r.getClassName() == null ? null : r.getTypeInfoProvider().apply(r.getClassName());
		String s = t == null ? null : getSignature();
		return s == null ? null : t.getMethods().stream().filter(m -> s.equalsIgnoreCase(m.getSignatureWithoutModifiers())).findFirst().orElse(null);
	}
}
