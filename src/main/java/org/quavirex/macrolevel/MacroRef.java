/*
 * Immutable base of preprocessor references. It holds the file index and the start and end of the
 * reference text, and can test whether a position falls inside.
 */
package org.quavirex.macrolevel;

/** A {...} reference in a source file: lines 1-based, columns 0-based, end column exclusive. */
public abstract class MacroRef implements MacroEvent {
	private final int fileIndex;
	private final int line;
	private final int column;
	private final int endLine;
	private final int endColumn;

	protected MacroRef(int fileIndex, int line, int column, int endLine, int endColumn) {
		this.fileIndex = fileIndex;
		this.line = line;
		this.column = column;
		this.endLine = endLine;
		this.endColumn = endColumn;
	}

	@Override
	public int getFileIndex() {
		return fileIndex;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	public int getEndLine() {
		return endLine;
	}

	public int getEndColumn() {
		return endColumn;
	}

	/** True if the position is within the reference, both ends included. */
	public boolean contains(int line, int column) {
		// Compares lines first, and columns only on the boundary lines. For example, a reference
		// from 3:5 to 4:2 contains 3:9 and 4:0, but not 3:4 or 4:3.
		return (line > this.line || line == this.line && column >= this.column)
				&& (line < endLine || line == endLine && column <= endColumn);
	}
}
