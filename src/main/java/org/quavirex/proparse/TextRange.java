/*
 * Immutable value holding the start and end of a span of text; nothing checks that the end follows
 * the start.
 */
package org.quavirex.proparse;

/**
 * A range of source text: lines 1-based, columns 0-based, end column exclusive.
 */
public class TextRange {
	public final int line;
	public final int column;
	public final int endLine;
	public final int endColumn;

	public TextRange(int line, int column, int endLine, int endColumn) {
		this.line = line;
		this.column = column;
		this.endLine = endLine;
		this.endColumn = endColumn;
	}
}
