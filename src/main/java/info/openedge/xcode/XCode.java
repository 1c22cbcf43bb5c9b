package info.openedge.xcode;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.Parameter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class XCode {

	@Parameter(names = "--decode")
	boolean decode = false;

	@Parameter(names = "--input")
	File inputFile;

	@Parameter(names = "--output")
	File outputFile;

	@Parameter(names = "--key")
	String key = "";

	
	
	public static InputStream decode(final InputStream inputStream, final String key) {
		return new XCodeInputStream(inputStream, key);
	}

	public static OutputStream encode(final OutputStream outputStream, final String key) throws IOException {
		return new XCodeOutputStream(outputStream, key);
	}
	
	
	
	private static void copy(final InputStream inputStream, final OutputStream outputStream) throws IOException {
		byte[] buffer = new byte[8192];
		int length;

		while ((length = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, length);
		}
	}

	
	
	public void execute() throws IOException {
		if (this.outputFile == null && !this.decode) {
			System.err.println("Missing --output parameter");
			return;
		}

		try (InputStream inputStream = Files.newInputStream(this.inputFile.toPath())) {
			if (this.decode) {
				if (this.outputFile != null) {
					try (OutputStream outputStream = Files.newOutputStream(this.outputFile.toPath())) {
						copy(decode(inputStream, this.key), outputStream);
					}
				} else {
					copy(decode(inputStream, this.key), System.out);
					System.out.flush();
				}
			} else {
				try (OutputStream outputStream = Files.newOutputStream(this.outputFile.toPath())) {
					try (OutputStream encoding = encode(outputStream, this.key)) {
						copy(inputStream, encoding);
					}
				}
			}
		}
	}



	public static void main(String[] args) throws Throwable {
		XCode xCode = new XCode();
		JCommander jcommander = new JCommander(xCode);
		jcommander.parse(args);
		xCode.execute();
	}
	
}
