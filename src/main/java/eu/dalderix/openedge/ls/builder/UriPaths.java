/*
 * Converts a URI string to an absolute, normalized file-system path, returning null instead of
 * throwing when the string is malformed or has no usable file system.
 */
package eu.dalderix.openedge.ls.builder;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.Path;

public abstract class UriPaths {

	public static Path toPath(String uri) {
		try {
			return Path.of(new URI(uri)).toAbsolutePath().normalize();
		} catch (URISyntaxException | IllegalArgumentException | FileSystemNotFoundException e) {
			return null;
		}
	}
}
