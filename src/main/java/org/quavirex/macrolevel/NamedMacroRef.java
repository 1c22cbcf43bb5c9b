/*
 * Reference to a defined name, linking the {&name} occurrence to the MacroDef given at
 * construction.
 */
package org.quavirex.macrolevel;

/** A {&amp;name} reference to a defined name. */
public class NamedMacroRef extends MacroRef {
	private final MacroDef macroDef;

	public NamedMacroRef(MacroDef macroDef, int fileIndex, int line, int column, int endLine, int endColumn) {
		super(fileIndex, line, column, endLine, endColumn);
		this.macroDef = macroDef;
	}

	public MacroDef getMacroDef() {
		return macroDef;
	}
}
