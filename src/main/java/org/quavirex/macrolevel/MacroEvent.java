package org.quavirex.macrolevel;

/** Something the preprocessor met in a source file: a definition or a reference. */
public interface MacroEvent {
	/** Index of the file it belongs to (0 = main file); for an include reference, the file it includes. */
	int getFileIndex();
}
