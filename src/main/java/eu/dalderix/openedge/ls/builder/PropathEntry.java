/*
 * An immutable value; the two-argument constructor leaves jsonDocPath null, meaning the entry has
 * no JSON documentation.
 */
package eu.dalderix.openedge.ls.builder;

import java.nio.file.Path;

/**
 * A propath entry of the build configuration: the path as written, the directory it resolves to,
 * and the JSON documentation of the entry if any.
 */
final class PropathEntry {

  final Path sourcePath;
  final Path outputPath;
  final Path jsonDocPath;

  PropathEntry(Path sourcePath, Path outputPath) {
    this(sourcePath, outputPath, null);
  }

  PropathEntry(Path sourcePath, Path outputPath, Path jsonDocPath) {
    this.sourcePath = sourcePath;
    this.outputPath = outputPath;
    this.jsonDocPath = jsonDocPath;
  }
}
