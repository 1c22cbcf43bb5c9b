/*
 * Extends the ANTLR token with the data the tree needs: end position, file, hidden-token chain,
 * include references and flags for abbreviation, macro expansion and editability. Natural tokens
 * come from the stream-based constructor and are filled in through setters. Synthetic tokens come
 * from the type-and-text constructor, which is the only place the synthetic flag is set.
 * JPNodeBuilder copies these setters field by field when it merges file-name tokens.
 */
package org.quavirex.core;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonToken;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.misc.Pair;
import org.quavirex.proparse.TextRange;

/**
 * A token of ABL source. Besides the ANTLR token data (type, text, channel, start/stop char indexes, line 1-based,
 * column 0-based) it knows where it ends, in which file it is (index 0 = main file), the hidden token just before
 * it, the include references it comes through, and how it was written.
 */
public class ProToken extends CommonToken {
	/**
	 * A shared empty array, so getIncludeStack never returns null unless null is set.
	 */
	private static final TextRange[] NO_INCLUDES = new TextRange[0];

	private int fileIndex;
	private int endFileIndex;
	private String fileName;
	private int endLine;
	private int endCharPositionInLine;
	private ProToken hiddenBefore;
	private TextRange[] includeStack = NO_INCLUDES;
	private boolean abbreviated;
	private boolean macroExpansion;
	private boolean synthetic;
	/**
	 * Tokens are editable unless a caller clears this flag.
	 */
	private boolean editableInAB = true;

	public ProToken(Pair<TokenSource, CharStream> source, int type, int channel, int start, int stop) {
		super(source, type, channel, start, stop);
	}

	/** A synthetic token, not read from source. */
	public ProToken(int type, String text) {
		super(type, text);
		synthetic = true;
	}

	public ABLNodeType getNodeType() {
		// The node type is looked up from the integer token type on each call.
		return ABLNodeType.getNodeType(getType());
	}

	public int getFileIndex() {
		return fileIndex;
	}

	public int getEndFileIndex() {
		return endFileIndex;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFile(int fileIndex, String fileName) {
		this.fileIndex = fileIndex;
		// setFile also sets the end file to the same index, and nothing shown sets it separately.
		this.endFileIndex = fileIndex;
		this.fileName = fileName;
	}

	public int getEndLine() {
		return endLine;
	}

	/** Column just after the last character. */
	public int getEndCharPositionInLine() {
		return endCharPositionInLine;
	}

	public void setEnd(int endLine, int endCharPositionInLine) {
		this.endLine = endLine;
		this.endCharPositionInLine = endCharPositionInLine;
	}

	/** The hidden-channel token right before this one (which links to the one before it), or null. */
	public ProToken getHiddenBefore() {
		return hiddenBefore;
	}

	public void setHiddenBefore(ProToken hiddenBefore) {
		this.hiddenBefore = hiddenBefore;
	}

	/** Include references this token comes through, outermost (in the main file) first. */
	public TextRange[] getIncludeStack() {
		return includeStack;
	}

	public void setIncludeStack(TextRange[] includeStack) {
		this.includeStack = includeStack;
	}

	/** True for a keyword written abbreviated (DEF for DEFINE). */
	public boolean isAbbreviated() {
		return abbreviated;
	}

	public void setAbbreviated(boolean abbreviated) {
		this.abbreviated = abbreviated;
	}

	/** True if the token comes from the expansion of a preprocessor name or argument reference. */
	public boolean isMacroExpansion() {
		return macroExpansion;
	}

	public void setMacroExpansion(boolean macroExpansion) {
		this.macroExpansion = macroExpansion;
	}

	/** False for text in sections the AppBuilder generates itself, which an editor should leave alone. */
	public boolean isEditableInAB() {
		return editableInAB;
	}

	public void setEditableInAB(boolean editableInAB) {
		this.editableInAB = editableInAB;
	}

	public boolean isSynthetic() {
		return synthetic;
	}

	/** True if the token was read from source text. */
	public boolean isNatural() {
		return !synthetic;
	}
}
