package info.openedge.xcode;

import java.nio.charset.Charset;
import java.util.Arrays;

final class XCodeCipher
{

	private static final int[] EMPTY_INTS = {};
	private static final char[] EMPTY_CHARS = new char[512];

	static {
		// the reflected CRC-16 table (polynomial 0xA001), each entry stored low byte then high byte
		for (int n = 0; n < 256; n++) {
			int crc = n;

			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
			}

			EMPTY_CHARS[n << 1] = (char) (crc & 0xFF);
			EMPTY_CHARS[(n << 1) + 1] = (char) (crc >>> 8);
		}
	}

	private final int[] keyTable;

	private int register = 32749;
	private int position = 0;

	
	XCodeCipher(final String key) {
		final int[] keyTable = new int[16];

		if (key == null) {
			throw new IllegalArgumentException("Invalid key: null");
		}
		
		// prepare the key
		int keyTableIndex = -1;

		final int[] tempKeyTable = Arrays.copyOf(EMPTY_INTS, 8);
		int tempKeyTableIndex = 0;

		final String localkey = key.length() > tempKeyTable.length ? key.substring(0, tempKeyTable.length) : key;

		for (final byte b : localkey.getBytes(Charset.defaultCharset())) {
			if (tempKeyTableIndex >= tempKeyTable.length) {
				break;
			}

			tempKeyTable[tempKeyTableIndex++] = b;
		}

		// pad 0 if required
		if (tempKeyTableIndex < tempKeyTable.length && !localkey.isEmpty()) {
			tempKeyTable[tempKeyTableIndex] = '\0';
		}

		for (int n = 0; n < tempKeyTable.length; n++) {
			if (keyTableIndex == -1) {
				keyTableIndex = tempKeyTable[(n + 3) % tempKeyTable.length] & 7;
			} else {
				keyTableIndex = (++keyTableIndex) % tempKeyTable.length;
			}

			final int m = (keyTableIndex + 3) & 7;

			final int keyChar = tempKeyTable[keyTableIndex] == 0
					? (n + 17)
					: ((tempKeyTable[keyTableIndex] + keyTableIndex) & 127);

			final int newKeyChar = (keyChar ^ tempKeyTable[m]) & 127;

			keyTable[n] = (byte)keyChar; // this will be 8bit based
			keyTable[keyTableIndex + 8] = (byte)newKeyChar;
		}

		// store the key table
		this.keyTable = keyTable;
	}


	final int encode(final int b) {
		return transform(b & 0xFF, false);
	}

	final int decode(final int b) {
		return transform(b & 0xFF, true);
	}


	private int transform(final int src, final boolean decode) {
		final int registrypos = this.position & 15;
		final int keyidx = 15 - registrypos;
		int off = this.keyTable[keyidx] + registrypos;

		off &= 15; // mod

		final int byte1 = this.keyTable[off];
		final int byte2 = byte1 ^ src;
		final int out = byte2 & 0xFF;

		final int byte3 = decode ? out : src;
		final int byte4 = this.register & 0xFF;
		final int port3 = EMPTY_CHARS[(byte4 << 1) + 1] << 8;
		final int port2 = EMPTY_CHARS[byte4 << 1];
		final int reg1 = port3 + port2;

		final int port4 = EMPTY_CHARS[(byte3 << 1) + 1] << 8;
		final int port5 = EMPTY_CHARS[byte3 << 1];
		final int ori = port4 + port5;

		final int reg2 = this.register >> 8;
		final int oportreg = reg1 ^ ori ^ reg2;
		final int oport = oportreg & 0xFF;
		final int port1 = EMPTY_CHARS[(oport << 1) + 1] << 8;
		final int t = EMPTY_CHARS[oport << 1];
		final int oportcol = port1 + t;
		final int oportreg2 = oportreg >> 8;
		final int port6 = EMPTY_CHARS[(byte1 << 1) + 1] << 8;
		final int port7 = EMPTY_CHARS[byte1 << 1];
		final int or = oportcol ^ (port6 + port7);
		final int newreg = (or ^ oportreg2);

		this.register = newreg;
		this.keyTable[registrypos] = newreg & 255;

		this.position++;

		return out;
	}
	
}
