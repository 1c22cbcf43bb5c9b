/*
 * Kind tag stored on each MacroDef, one value for each way a name can be defined.
 */
package org.quavirex.macrolevel;

/** How a preprocessor name was defined. */
public enum MacroDefinitionType {
	GLOBAL, SCOPED, NAMEDARG
}
