/*
 * Checked exception naming an encrypted source file, kept in fileName and folded into the message.
 */
package org.quavirex.proparse;

import java.io.IOException;

/** An encrypted source file that cannot be read: the settings give no XCodeWrapper. */
public class XCodedFileException extends IOException {
	private final String fileName;

	public XCodedFileException(String fileName) {
		super("Can't read xcode'd file " + fileName);
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}
}
