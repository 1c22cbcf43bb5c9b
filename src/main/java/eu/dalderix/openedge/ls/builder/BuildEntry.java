/*
 * value has no static type, so kind is what tells which class it holds; the two must be set to
 * match.
 */
package eu.dalderix.openedge.ls.builder;

/**
 * One entry of the build configuration, in configuration file order: a SourceRoot, a
 * PropathEntry, a SourceTree (SpeedScript) or a dependency, as kind says.
 */
final class BuildEntry {

  final BuildEntryType kind;
  final Object value;

  BuildEntry(BuildEntryType kind, Object value) {
    this.kind = kind;
    this.value = value;
  }
}
