/*
 * Implements a PropathLookup that ignores the resource name and always returns the root given at
 * construction; DebugAdapter passes the DLC directory here.
 */
package eu.dalderix.openedge.debug;

import java.nio.file.Path;

import eu.dalderix.openedge.ls.builder.PropathLookup;

/**
 * Always returns the same predefined path, whatever the resource name
 */
final class RootPathProvider implements PropathLookup {
    private Path root;
    private DebugAdapter adapter;

    RootPathProvider(DebugAdapter adapter, Path root) {
        this.adapter = adapter;
        this.root = root;
    }

    @Override
    public final Path findPath(String resourceName) {
        return root;
    }
}
