/*
 * Looks up files by relative name among catalog entries.
 */
package eu.dalderix.openedge.ls.builder;

import eu.dalderix.openedge.ls.proparse.CatalogEntry;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

public interface PropathLookup {
  
  default List<CatalogEntry> entries() {
    return Collections.emptyList();
  }
  
  /**
   * Returns the path of the first exact, case-sensitive name match, or null. With the default
   * empty entries the result is always null.
   */
  default Path findPath(String relative) {
    for (var entry : entries()) {
      if (entry.name.equals(relative)) return entry.path;
    }
    return null;
  }
}
