/*
 * Runs XCode through its main method: encoding a file with a key and decoding it back, and the
 * error path when no output file is given.
 */
package info.openedge.xcode;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XCodeTest {

	@TempDir
	Path dir;

	/**
	 * Decodes input with key into a file named after the key, so decodes with two keys never
	 * overwrite each other, and returns the decoded bytes.
	 */
	private byte[] run(Path input, String key) throws Throwable {
		Path out = dir.resolve("out-" + key);
		XCode.main(new String[] { "--decode", "--input", input.toString(), "--output", out.toString(), "--key", key });
		return Files.readAllBytes(out);
	}

	@Test
	void encodeThenDecodeGivesTheBytesBack() throws Throwable {
		byte[] source = "DEFINE VARIABLE x AS CHARACTER NO-UNDO.\nMESSAGE x.\n".getBytes(StandardCharsets.UTF_8);
		Path plain = Files.write(dir.resolve("a.p"), source);
		Path encoded = dir.resolve("a.enc");
		XCode.main(new String[] { "--input", plain.toString(), "--output", encoded.toString(), "--key", "secret" });

		byte[] bytes = Files.readAllBytes(encoded);
		// The comparison skips the first byte of the encoded file and requires the rest to differ
		// from the plain source.
		assertFalse(Arrays.equals(source, Arrays.copyOfRange(bytes, 1, bytes.length)));
		assertArrayEquals(source, run(encoded, "secret"));
		// Decoding with a different key must not give the source back.
		assertFalse(Arrays.equals(source, run(encoded, "other")));
	}

	@Test
	void encodingWithoutOutputWritesNothing() throws Throwable {
		Path plain = Files.writeString(dir.resolve("b.p"), "MESSAGE 1.");
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// stderr is swapped for a capturing stream and restored in finally, so later output goes
		// back to the console.
		System.setErr(new PrintStream(captured, true));
		try {
			XCode.main(new String[] { "--input", plain.toString(), "--key", "k" });
		} finally {
			System.setErr(err);
		}
		assertTrue(captured.toString().contains("Missing --output parameter"));
		try (var files = Files.list(dir)) {
			// Only the input file may remain in the directory: no output was created.
			assertTrue(files.allMatch(plain::equals));
		}
	}
}
