/*
 * Watch sent to the debugger; reference is -1 until show watch sets it.
 */
package eu.dalderix.openedge.debug;

public final class Watch {
    int           reference = -1;
    final String  expression;
    boolean       evaluated;

    public Watch(String expression) {
        this.expression = expression;
    }
}
