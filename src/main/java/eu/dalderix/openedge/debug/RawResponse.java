/*
 * Holds a debugger reply's message name and payload buffer; the buffer's position moves as readers
 * consume it.
 */
package eu.dalderix.openedge.debug;

import java.nio.ByteBuffer;

/**
 * A debugger reply: its message name (MSG_VARIABLES, STACK-IDE...) and the payload after the name.
 */
final class RawResponse {
	final String type;
	final ByteBuffer buffer;

	RawResponse(String type, ByteBuffer buffer) {
		this.type = type;
		this.buffer = buffer;
	}
}
