/*
 * Pairs a name with a filesystem path parsed from a string, plus a cached flag that the
 * two-argument constructor sets to false.
 */
package eu.dalderix.openedge.ls.proparse;

import java.nio.file.Path;

import javax.annotation.Nonnull;

public class CatalogEntry
{
	public final String name;
	public final Path path;
	final boolean cached;

	public CatalogEntry(@Nonnull String name, @Nonnull String path) {
		this(name, path, false);
	}

	public CatalogEntry(@Nonnull String name, @Nonnull String path, boolean cached) {
		this.name = name;
		this.path = Path.of(path);
		this.cached = cached;
	}
}
