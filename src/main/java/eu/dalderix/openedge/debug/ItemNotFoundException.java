/*
 * Unchecked exception for a message buffer whose items lack the requested one, or are too short or
 * truncated.
 */
package eu.dalderix.openedge.debug;

/**
 * Thrown when a message buffer does not contain the specific item.
 */
public final class ItemNotFoundException extends RuntimeException {

	public ItemNotFoundException(String message) {
		super(message);
	}

}
