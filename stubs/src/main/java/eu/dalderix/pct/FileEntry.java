// Stand-in for the rcode library's procedure library reader: one file of a library.
package eu.dalderix.pct;

public class FileEntry {
	private final String fileName;

	public FileEntry(String fileName) {
		this.fileName = fileName;
	}

	/** Path inside the library, with '/' separators. */
	public String getFileName() {
		return fileName;
	}

	@Override
	public String toString() {
		return fileName;
	}
}
