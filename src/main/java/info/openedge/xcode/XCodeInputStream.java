package info.openedge.xcode;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class XCodeInputStream extends FilterInputStream  {

	private final XCodeCipher cipher;

	private boolean headerChecked = false;
	private boolean encoded = false;
	private int pending = -1; // pushed-back byte from header check

	public XCodeInputStream(final InputStream inputStream) {
		this(inputStream, "");
	}

	public XCodeInputStream(final InputStream inputStream, final String key) {
		super(inputStream);
		this.cipher = new XCodeCipher(key);
	}


	private void readHeader() throws IOException {
		if (this.headerChecked) {
			return;
		}

		this.headerChecked = true;
		final int header = in.read();

		// a leading 17 or 19 marks an encoded stream
		if (header == 17 || header == 19) {
			this.encoded = true;
		} else {
			this.pending = header;
		}
	}


	@Override
	public int read() throws IOException {
		readHeader();

		if (this.pending != -1) {
			final int b = this.pending;
			this.pending = -1;
			return b;
		}

		final int b = in.read();

		if (b == -1 || !this.encoded) {
			return b;
		}

		return this.cipher.decode(b);
	}

	@Override
	public int read(final byte[] b, final int off, final int len) throws IOException {
		if (off < 0 || len < 0 || len > b.length - off) {
			throw new IndexOutOfBoundsException();
		}
		if (len == 0) {
			return 0;
		}

		readHeader();

		// drain pending byte first
		if (this.pending != -1) {
			b[off] = (byte) this.pending;
			this.pending = -1;

			// fill the rest of the requested range from the stream
			final int more = in.read(b, off + 1, len - 1);

			return more > 0 ? more + 1 : 1;
		}

		final int n = in.read(b, off, len);

		if (!this.encoded) {
			return n;
		}

		// decode in-place
		for (int i = off; i < off + n; i++) {
			b[i] = (byte) this.cipher.decode(b[i]);
		}

		return n;
	}

	@Override
	public long skip(final long n) throws IOException {
		if (n <= 0) {
			return 0;
		}

		readHeader();

		// a pushed-back byte counts as skipped
		long skipped = 0;
		if (this.pending != -1) {
			this.pending = -1;
			skipped = 1;
		}

		if (!this.encoded) {
			return skipped + (n > skipped ? in.skip(n - skipped) : 0);
		}

		// encoded: we cannot skip without decoding, read and discard
		long remaining = n;
		final byte[] buffer = new byte[(int) Math.min(n, 8192)];
		
		while (remaining > 0) {
			final int read = read(buffer, 0, (int) Math.min(remaining, buffer.length));

			if (read < 0) {
				break;
			}

			remaining -= read;
		}
		
		return n - remaining;
	}

	@Override
	public int available() throws IOException {
		int underlying = in.available();
		if (!this.headerChecked) {
			// Header not yet consumed; first byte may be the header
			return Math.max(0, underlying - 1);
		}
		return this.pending != -1 ? underlying + 1 : underlying;
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	@Override
	public synchronized void mark(final int readlimit) {
		// not supported
	}

	@Override
	public synchronized void reset() throws IOException {
		throw new IOException("mark/reset not supported");
	}
	
}
