package info.openedge.xcode;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XCodeOutputStream extends FilterOutputStream {

	private final XCodeCipher cipher;
	private final byte[] buffer = new byte[8192];

	public XCodeOutputStream(final OutputStream outputStream) throws IOException {
		this(outputStream, "");
	}

	public XCodeOutputStream(final OutputStream outputStream, final String key) throws IOException {
		super(outputStream);
		this.cipher = new XCodeCipher(key);
		// header byte marking an encoded stream
		outputStream.write(19);
	}

	@Override
	public void write(final int b) throws IOException {
		this.out.write(this.cipher.encode(b));
	}

	@Override
	public void write(final byte[] buf, int off, int len) throws IOException {
		if (off < 0 || len < 0 || len > buf.length - off) {
			throw new IndexOutOfBoundsException();
		}
		
		while (len > 0) {
			final int chunk = Math.min(len, this.buffer.length);

			for (int i = 0; i < chunk; i++) {
				this.buffer[i] = (byte) this.cipher.encode(buf[off + i]);
			}

			this.out.write(this.buffer, 0, chunk);
			off += chunk;
			len -= chunk;
		}
	}
	
}
