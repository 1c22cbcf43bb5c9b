/*
 * Checked exception for an include reference that cannot be resolved; it carries the include name
 * as written and the file holding the reference, and joins both into its message.
 */
package org.quavirex.proparse;

import java.io.IOException;

/** An include file that the environment cannot find; an IOException so it can be the cause of an UncheckedIOException. */
public class IncludeFileNotFoundException extends IOException {
	private final String includeName;
	private final String fileName;

	public IncludeFileNotFoundException(String includeName, String fileName) {
		super("Can't find include file '" + includeName + "' from '" + fileName + "'");
		this.includeName = includeName;
		this.fileName = fileName;
	}

	public String getIncludeName() {
		return includeName;
	}

	/** The file holding the include reference. */
	public String getFileName() {
		return fileName;
	}
}
