/*
 * Records one preprocessor name definition with its kind, name, expanded value and place. A
 * NamedMacroRef points back to it.
 */
package org.quavirex.macrolevel;

/** A preprocessor name definition: &amp;GLOBAL-DEFINE, &amp;SCOPED-DEFINE or a named include argument. */
public class MacroDef implements MacroEvent {
	private final MacroEvent parent;
	private final MacroDefinitionType type;
	private final String name;
	private final String value;
	private final MacroPosition position;

	public MacroDef(MacroEvent parent, MacroDefinitionType type, String name, String value, MacroPosition position) {
		this.parent = parent;
		this.type = type;
		this.name = name;
		this.value = value;
		this.position = position;
	}

	/** The include reference (or root) of the file where the definition is written. */
	public MacroEvent getParent() {
		return parent;
	}

	@Override
	public int getFileIndex() {
		// The file index is not stored but read from the parent, so the definition always belongs
		// to the file of the event that holds it.
		return parent.getFileIndex();
	}

	public MacroDefinitionType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	/** The value, references in it already expanded. */
	public String getValue() {
		return value;
	}

	public MacroPosition getPosition() {
		return position;
	}
}
