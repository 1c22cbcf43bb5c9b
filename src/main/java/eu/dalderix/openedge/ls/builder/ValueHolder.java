/*
 * Holds a mutable text value, empty by default, readable within the package.
 */
package eu.dalderix.openedge.ls.builder;

public final class ValueHolder {

  String text;

  public ValueHolder() {
    this("");
  }

  private ValueHolder(String text) {
    this.text = text;
  }
}
