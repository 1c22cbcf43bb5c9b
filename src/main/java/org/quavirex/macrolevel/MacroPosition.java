/*
 * Immutable line and column pair giving where a MacroDef was written in its file.
 */
package org.quavirex.macrolevel;

/** Where a definition is written: line 1-based, column 0-based. */
public class MacroPosition {
	private final int line;
	private final int column;

	public MacroPosition(int line, int column) {
		this.line = line;
		this.column = column;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}
}
