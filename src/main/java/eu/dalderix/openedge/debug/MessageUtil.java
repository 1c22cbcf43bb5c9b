/*
 * Static helpers for the byte protocol spoken with the debug executable and for building the debug
 * adapter's protocol events. Messages are split into items, each an int id and an int length
 * followed by the content. findItem scans for an id, and the typed getters decode the copied
 * content or turn a miss into ItemNotFoundException. readString handles the two string encodings
 * inside a payload. mapMessageToCommand supplies the command prefix that ReaderThread uses to pair
 * a reply with its pending request.
 */
package eu.dalderix.openedge.debug;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.eclipse.lsp4j.debug.EvaluateResponse;
import org.eclipse.lsp4j.debug.ExitedEventArguments;
import org.eclipse.lsp4j.debug.OutputEventArguments;
import org.eclipse.lsp4j.debug.ThreadEventArguments;
import org.slf4j.Logger;

/**
 * Collection of static utility functions for the communication with the debug executable.
 */
public final class MessageUtil {
	/**
	 * One SHA-256 instance shared by every hashProduct call; digest() resets it after each use.
	 * Every Java platform must support SHA-256, so the catch below is not expected to run.
	 */
	private static final MessageDigest digest;

	static {
		try {
			digest = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException caught) {
			throw new IllegalStateException(caught);
		}
	}

	/**
	 * Dump the specified buffer to the specified logger.
	 *
	 * @param logger The logger
	 * @param buffer The buffer to dump
	 */
	public static void dumpBuffer(Logger logger, ByteBuffer buffer) {
		// Each output line holds 16 bytes: a 10-digit hex offset, the hex bytes, then printable
		// ASCII with '.' for the rest. The buffer is consumed, since each get advances its
		// position.
		StringBuilder hexa = new StringBuilder();
		StringBuilder text = new StringBuilder();
		int pos = 0;

		for (pos = 0; pos < buffer.limit(); pos++) {
			if ((pos % 16) == 0) {
				hexa = new StringBuilder(String.format("%010X | ", pos));
			}
			byte b = buffer.get();
			hexa.append(String.format("%02X ", b));
			if ((b >= 0x20) && (b < 0x7F)) {
				text.append((char) b);
			} else {
				text.append('.');
			}
			if ((pos > 0) && (((pos + 1) % 16) == 0)) {
				logger.debug("{} | {}", hexa, text);
				text = new StringBuilder();
			}
		}
		// A partial last line is padded with three spaces per missing byte so the text column
		// lines up; for 20 bytes, 20 % 16 = 4, so 12 slots (36 spaces) are added.
		if ((pos % 16) != 0) {
			hexa.append("   ".repeat(16 - (pos % 16)));
			logger.debug("{} | {}", hexa, text);
		}
	}

	/**
	 * Skip over a string in a byte buffer.
	 *
	 * @param buffer The buffer containing the string
	 */
	public static void skipString(ByteBuffer buffer) {
		readString(buffer);
	}

	/**
	 * Read a (possibly) long string from a byte buffer
	 *
	 * @param buffer The buffer containing the string
	 *
	 * @return The retrieved string
	 */
	public static String readString(ByteBuffer buffer) {
		String result;

		int start = buffer.position();
		buffer.mark();
		// A leading byte of 18 marks a length-prefixed string: decimal digits give the character
		// count, and the text follows.
		if (buffer.get() == 18) {
			byte ch;
			int size = 0;
			buffer.mark();
			// The mark is moved past each digit, so the reset below lands on the first byte of the
			// text.
			while (((ch = buffer.get()) >= 0x30) && (ch <= 0x39)) {
				size = (size * 10) + (ch - 0x30);
				buffer.mark();
			}
			buffer.reset();
			// For 18 '5' "hello;" the size is 5 and the result is "hello". The position then skips
			// its UTF-8 byte length plus one terminator byte, landing after ';'. The size counts
			// chars, not bytes.
			result = StandardCharsets.UTF_8.decode(buffer.slice()).toString()
				.substring(0, size);
			buffer.position(buffer.position() + result.getBytes(StandardCharsets.UTF_8).length + 1);
		} else {
			int size = 0;
			// Otherwise the string runs up to ';' and is read as ASCII. For "abc;" the size is 3
			// and the position ends at start + 4. If no ';' follows, get throws
			// BufferUnderflowException.
			buffer.reset();
			while (buffer.get() != ';') {
				size += 1;
			}
			buffer.reset();
			result = StandardCharsets.US_ASCII.decode(buffer.slice().limit(size)).toString();
			buffer.position(start + size + 1);
		}
		return result;
	}

	/**
	 * Retrieve an integer item from the specified debugger message.
	 *
	 * @param buffer The buffer to decode
	 * @param itemId The item to retrieve
	 *
	 * @return The retrieved integer
	 *
	 * @throws ItemNotFoundException Thrown when the buffer does not contain the requested item
	 */
	public static int getIntItem(ByteBuffer buffer, int itemId) throws ItemNotFoundException {
		ByteBuffer itemBuffer = findItem(buffer, itemId);
		if (itemBuffer != null) {
			// The item content is read as a little-endian int from its first four bytes.
			itemBuffer.order(ByteOrder.LITTLE_ENDIAN);
			return itemBuffer.getInt();
		}
		throw new ItemNotFoundException("Buffer does not contain specified item.");
	}

	/**
	 * Search the specified buffer for the wanted item and return the item buffer.
	 *
	 * @param buffer The buffer to use
	 * @param itemId The wanted item
	 *
	 * @return The retrieved sub-buffer
	 *
	 * @throws ItemNotFoundException Thrown when the buffer does not contain the requested item
	 */
	public static ByteBuffer getItemBuffer(ByteBuffer buffer, int itemId)
		throws ItemNotFoundException {
		ByteBuffer itemBuffer = findItem(buffer, itemId);
		if (itemBuffer != null) {
			itemBuffer.order(ByteOrder.LITTLE_ENDIAN);
			return itemBuffer;
		}
		throw new ItemNotFoundException("Buffer does not contain specified item.");
	}

	/**
	 * Retrieve a string item from the specified debugger message.
	 *
	 * @param buffer The buffer to decode
	 * @param itemId The item to retrieve
	 *
	 * @return The retrieved string
	 *
	 * @throws ItemNotFoundException Thrown when the buffer does not contain the requested item
	 */
	public static String getStringItem(ByteBuffer buffer, int itemId) throws ItemNotFoundException {
		ByteBuffer itemBuffer = findItem(buffer, itemId);
		if (itemBuffer != null) {
			// findItem wraps an array of exactly the item's length, so array() is the whole
			// content.
			return new String(itemBuffer.array(), StandardCharsets.UTF_8);
		}
		throw new ItemNotFoundException("Buffer does not contain specified item.");
	}

	/**
	 * Retrieve an UUID item from the specified debugger message.
	 *
	 * @param buffer The buffer to decode
	 * @param itemId The item to retrieve
	 *
	 * @return The retrieved UUID
	 *
	 * @throws ItemNotFoundException Thrown when the buffer does not contain the requested item
	 */
	public static UUID getUuidItem(ByteBuffer buffer, int itemId) throws ItemNotFoundException {
		ByteBuffer itemBuffer = findItem(buffer, itemId);
		if (itemBuffer != null) {
			// No byte order is set here, so both longs use ByteBuffer's big-endian default, unlike
			// the int and buffer getters.
			return new UUID(itemBuffer.getLong(), itemBuffer.getLong());
		}
		throw new ItemNotFoundException("Buffer does not contain specified item.");
	}

	/*
	 * Search the wanted item in the specified buffer.
	 */
	private static ByteBuffer findItem(ByteBuffer buffer, int wantedId) throws ItemNotFoundException {
		int itemId;
		int itemLen;

		if (buffer.limit() < 8) {
			throw new ItemNotFoundException("Buffer too small to contain any items");
		} else {
			// The scan always restarts at position 0, whatever was read before. On a match the
			// position is left just after the found item.
			buffer.rewind();
			// Each item is an id and a length, followed by the item content
			while (buffer.remaining() >= 8) {
				itemId = buffer.getInt();
				itemLen = buffer.getInt();
				// A length larger than the bytes that remain ends the search with an exception
				// rather than a partial item. Trailing bytes shorter than a header are ignored,
				// and null is returned.
				if (buffer.remaining() >= itemLen) {
					byte[] itemContent = new byte[itemLen];
					buffer.get(itemContent);
					// Example: for [id 1, len 4, 4 bytes][id 2, len 2, 2 bytes] and wantedId 2,
					// the first item is skipped (8 + 4 bytes) and the 2 bytes of item 2 are
					// wrapped.
					if (itemId == wantedId) {
						return ByteBuffer.wrap(itemContent);
					}
				} else {
					throw new ItemNotFoundException("Buffer does not contain complete item");
				}
			}
		}
		return null;
	}

	/**
	 * Hash the specified source together with the version hash, and multiply the digest by the
	 * session id
	 *
	 * @param  src            The source to hash
	 * @param  versionHash    The bytes hashed before the source
	 * @param  sessionId      The multiplier of the digest
	 *
	 * @return                The resulting bytes
	 */
	public static byte[] hashProduct(String src, byte[] versionHash, byte[] sessionId) {
		int length = versionHash.length;
		// A null or empty src hashes versionHash alone.
		if ((src != null) && !src.isEmpty()) {
			length += src.getBytes(StandardCharsets.UTF_8).length;
		}

		ByteBuffer bb = ByteBuffer.allocate(length);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.put(versionHash);
		if ((src != null) && !src.isEmpty()) {
			bb.put(src.getBytes(StandardCharsets.UTF_8));
		}

		byte[] fileHash = digest.digest(bb.array());
		// The digest and sessionId are both read as signed big-endian two's-complement numbers, so
		// a digest whose first byte is 0x80 or above is negative. An empty sessionId makes the
		// BigInteger constructor throw NumberFormatException. toByteArray returns the minimal
		// two's-complement form, so the length of the result varies.
		BigInteger result = new BigInteger(fileHash).multiply(new BigInteger(sessionId));
		return result.toByteArray();
	}

	/*
	 * Map pending messages to a command.
	 */
	public static String mapMessageToCommand(String msg) {
		// The returned text is a prefix matched with startsWith against the command of the oldest
		// pending request. Each _ERR variant maps to the same command as its success reply, so an
		// error still completes that request. Unknown names give null.
		switch (msg) {
			case "MSG_STACK":
				return "show stack";
			case "STACK-IDE":
				return "show stack-ide";
			case "MSG_VARIABLES":
				return "list variables";
			case "MSG_PARAMETERS":
				return "list parameters";
			case "MSG_BUFFERS":
				return "list buffers";
			case "MSG_DATASETS":
				return "list datasets";
			case "MSG_TEMPTABLES":
				return "list temp-tables";
			case "MSG_WATCHPOINTS":
				return "show watch";
			case "MSG_ARRAY":
				return "GET-ARRAY";
			case "MSG_ARRAY_ERR":
				return "GET-ARRAY";
			case "MSG_TRANSACTION":
				return "transaction";
			case "MSG_DYNOBJ":
				return "GET-DYN-OBJS";
			case "MSG_OBJLIST":
				return "GET-OBJ-LIST";
			case "MSG_ATTRS":
				return "GET-ATTRS";
			case "MSG_ATTRS_ERR":
				return "GET-ATTRS";
			case "MSG_CLASSINFO":
				return "GET-CLASS-INFO";
			case "MSG_CLASSINFO_ERR":
				return "GET-CLASS-INFO";
			case "MSG_FIELDS":
				return "GET-FIELDS";
			case "MSG_FIELDS_ERR":
				return "GET-FIELDS";
			case "MSG_VALUE":
				return "GET-VALUE";
			case "MSG_VALUE_ERR":
				return "GET-VALUE";
			default:
				return null;
		}
	}

	public static ThreadEventArguments threadEvent(int id, String reason) {
		ThreadEventArguments evtObj = new ThreadEventArguments();
		evtObj.setThreadId(id);
		evtObj.setReason(reason);
		return evtObj;
	}

	public static OutputEventArguments consoleOutput(String msg) {
		OutputEventArguments evtObj = new OutputEventArguments();
		evtObj.setOutput(msg);
		evtObj.setCategory("console");
		return evtObj;
	}

	public static OutputEventArguments importantOutput(String msg) {
		OutputEventArguments evtObj = new OutputEventArguments();
		evtObj.setOutput(msg);
		evtObj.setCategory("important");
		return evtObj;
	}

	public static ExitedEventArguments exitedEvent(int code) {
		ExitedEventArguments evtObj = new ExitedEventArguments();
		evtObj.setExitCode(0);
		return evtObj;
	}

	public static EvaluateResponse evaluateResponse(String value, int variables) {
		EvaluateResponse response = new EvaluateResponse();
		response.setResult(value);
		// In the debug adapter protocol, a variables reference of 0 means the result has no
		// children to expand.
		response.setVariablesReference(variables);
		return response;
	}
}
