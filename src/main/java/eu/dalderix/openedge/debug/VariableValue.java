/*
 * Result of one watch lookup: name, displayed value and child reference, 0 when it has no child
 * variables.
 */
package eu.dalderix.openedge.debug;

final class VariableValue {
    final String         name;
    final String         value;
    final int            reference;
    private DebugSession session;

    public VariableValue(DebugSession session, String name, String value, int reference) {
        this.session = session;
        this.name = name;
        this.value = value;
        this.reference = reference;
    }
}
