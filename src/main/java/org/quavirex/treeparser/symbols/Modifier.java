/*
 * Symbol.getModifiers keeps these in an EnumSet, so iteration follows this declaration order.
 */
package org.quavirex.treeparser.symbols;

/** Modifiers of a definition as written: access, STATIC..., and the mode of a parameter. */
public enum Modifier {
	PUBLIC, PROTECTED, PRIVATE, PACKAGE_PRIVATE, PACKAGE_PROTECTED, STATIC, ABSTRACT, FINAL, OVERRIDE, INPUT, OUTPUT, INPUT_OUTPUT
}
