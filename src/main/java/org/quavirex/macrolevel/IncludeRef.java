/*
 * Node of the include tree built during preprocessing. Each include reference records, in order,
 * the definitions and references met in its file. Its nested includes are those entries that are
 * themselves include references.
 */
package org.quavirex.macrolevel;

import java.util.ArrayList;
import java.util.List;

/**
 * A {file} reference, or the main file (the root of the macro graph, at 0:0). Its file index is that of the file it
 * includes; the position is the reference's in the including file.
 */
public class IncludeRef extends MacroRef {
	/** Definitions and references met in the included file, in order. */
	public final List<MacroEvent> macroEventList = new ArrayList<>();
	private final String fileRefName;

	public IncludeRef(String fileRefName, int fileIndex, int line, int column, int endLine, int endColumn) {
		super(fileIndex, line, column, endLine, endColumn);
		this.fileRefName = fileRefName;
	}

	/** The file name as written in the reference. */
	public String getFileRefName() {
		return fileRefName;
	}

	public List<IncludeRef> getIncludeChildren() {
		// Filtered again on every call into a new unmodifiable list, so entries added to
		// macroEventList show up on the next call.
		return macroEventList.stream().filter(IncludeRef.class::isInstance).map(IncludeRef.class::cast).toList();
	}
}
