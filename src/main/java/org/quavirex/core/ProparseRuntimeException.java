/*
 * Unchecked exception that carries only a message.
 */
package org.quavirex.core;

/** A failure of the parser that is not an I/O problem (invalid input it cannot get through). */
public class ProparseRuntimeException extends RuntimeException {
	public ProparseRuntimeException(String message) {
		super(message);
	}
}
