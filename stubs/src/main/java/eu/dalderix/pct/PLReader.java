// Stand-in for the rcode library's procedure library reader: a .pl is read as a zip archive of .r files.
package eu.dalderix.pct;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PLReader {
	private final Path library;

	public PLReader(Path library) {
		this.library = library;
	}

	/** The files of the library; UncheckedIOException when it can't be read. */
	public List<FileEntry> getFileList() {
		// A real OpenEdge procedure library has its own binary format, not zip, so only zip
		// archives open in this stub.
		try (ZipFile zip = new ZipFile(library.toFile())) {
			return zip.stream().filter(e -> !e.isDirectory()).map(e -> new FileEntry(e.getName())).toList();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The whole content of the entry, in memory. */
	public InputStream getInputStream(FileEntry entry) throws IOException {
		try (ZipFile zip = new ZipFile(library.toFile())) {
			ZipEntry e = zip.getEntry(entry.getFileName());
			if (e == null)
				throw new IOException(entry.getFileName() + " is not in " + library);
			try (InputStream in = zip.getInputStream(e)) {
				return new ByteArrayInputStream(in.readAllBytes());
			}
		}
	}
}
