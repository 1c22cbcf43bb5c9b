/*
 * Lists the doc comment styles. parse ignores case and returns JAVADOC for any other value,
 * including null.
 */
package eu.dalderix.openedge.ls.builder;

public enum DocCommentStyle {
  JAVADOC,
  SIMPLE,
  CONSULTINGWERK;

  public static DocCommentStyle parse(String value) {
    if ("simple".equalsIgnoreCase(value)) return SIMPLE;
    if ("consultingwerk".equalsIgnoreCase(value)) return CONSULTINGWERK;
    return JAVADOC;
  }
}
