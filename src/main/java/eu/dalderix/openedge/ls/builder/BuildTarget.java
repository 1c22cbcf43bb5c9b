/*
 * Lists the build targets; all() returns a fresh copy of the values array.
 */
package eu.dalderix.openedge.ls.builder;

public enum BuildTarget {
    BUILD,
    SOURCE,
    PROPATH,
    DOTPCT,
    SPEEDSCRIPT;

    public static BuildTarget[] all() {
      return values().clone();
    }
}
