package eu.dalderix.openedge.ls.proparse.formatter;

import eu.dalderix.openedge.ls.mapping.WorkspaceConfiguration;

import java.util.Objects;

/**
 * Formatting options controlling formatter behavior.
 */
public final class FormatOptions {
	final WorkspaceConfiguration.ABLFormatterSettings settings;
	/** Number of spaces per indent level. */
	public final int indentSize;
	/** Use tab characters for indentation if true, spaces if false. */
	public final boolean useTabs;
	public final boolean trimTrailingWhitespace;
	public final boolean insertFinalNewline;
	public final boolean trimFinalNewlines;

	/**
	 * The defaults are tabs, indent size 2, and every other flag off.
	 */
	public FormatOptions() {
		this(new WorkspaceConfiguration.ABLFormatterSettings());
	}

	/**
	 * Create formatting options for the given settings, indenting with tabs (indent size 2).
	 *
	 * @param settings The ABLFormatterSettings settings
	 */
	private FormatOptions(WorkspaceConfiguration.ABLFormatterSettings settings) {
		this(settings, true, 2, false, false, false);
	}

	/**
	 * Create formatter settings with given options.
	 *
	 * @param settings The ABLFormatterSettings settings
	 * @param useTabs use tab characters if true, spaces otherwise
	 * @param indentSize number of spaces per indent level
	 */
	public FormatOptions(WorkspaceConfiguration.ABLFormatterSettings settings, boolean useTabs, int indentSize, boolean trimTrailingWhitespace,
	                     boolean insertFinalNewline, boolean trimFinalNewlines) {
		// settings must not be null; construction fails right away otherwise.
		this.settings = Objects.requireNonNull(settings);
		this.indentSize = indentSize;
		this.useTabs = useTabs;
		this.trimTrailingWhitespace = trimTrailingWhitespace;
		this.insertFinalNewline = insertFinalNewline;
		this.trimFinalNewlines = trimFinalNewlines;
	}

	private String indentString() {
		if (useTabs) {
			return "\t";
		}
		// With spaces, one level is indentSize spaces: a size of 4 gives four spaces.
		return " ".repeat(indentSize);
	}

	/**
	 * Compute indentation string for given level.
	 *
	 * @param indentLevel The nesting level
	 * @return Whitespace string for the given indent level
	 */
	public final String indent(int indentLevel) {
		// A level of zero or below gives no indentation. With tabs, level 3 gives three tab
		// characters, and indentSize plays no part.
		if (indentLevel <= 0) {
			return "";
		}
		return indentString().repeat(indentLevel);
	}
}
