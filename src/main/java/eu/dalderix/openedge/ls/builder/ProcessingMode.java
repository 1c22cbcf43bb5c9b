/*
 * Lists the processing modes. parse ignores case and maps any other value, including null, to
 * NOTHING.
 */
package eu.dalderix.openedge.ls.builder;

public enum ProcessingMode {
  NOTHING,
  MAIN,
  INCLUDE;
  
  public static ProcessingMode parse(String value) {
    if ("main".equalsIgnoreCase(value)) return MAIN;
    if ("include".equalsIgnoreCase(value)) return INCLUDE;
    return NOTHING;
  }
}
