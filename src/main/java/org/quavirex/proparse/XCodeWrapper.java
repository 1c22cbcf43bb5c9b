/*
 * Single-method hook, usable as a lambda, that settings supply to turn encrypted source streams
 * into readable ones.
 */
package org.quavirex.proparse;

import java.io.IOException;
import java.io.InputStream;

/** Opens an encrypted (xcode'd) source file: returns the decoded stream of the raw stream of fileName. */
@FunctionalInterface
public interface XCodeWrapper {
	InputStream wrap(InputStream in, String fileName) throws IOException;
}
