/*
 * Holds one debugger variable as parsed from a server reply and turns it into a debug adapter
 * protocol Variable for the client. A new instance has no children and reference -1;
 * setChildSource later sets its child kind, the path used in the fetch command and its reference
 * id.
 */
package eu.dalderix.openedge.debug;

import org.eclipse.lsp4j.debug.Variable;
import org.eclipse.lsp4j.debug.VariablePresentationHint;

final class DebugVariable {
	final int frameId;
	final String name;
	final String type;
	final String value;
	VariableKind kind;
	String path;
	int reference;
	boolean readOnly;
	String hintKind;
	private DebugSession session;

	public DebugVariable(DebugSession session, int frameId, String name, String type, String value) {
		this.session = session;
		this.kind = VariableKind.NO_CHILD;
		this.path = null;
		this.reference = -1;
		this.hintKind = "V";
		this.frameId = frameId;
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public final void setChildSource(VariableKind kind, String path, int reference) {
		this.kind = kind;
		this.path = path;
		this.reference = reference;
	}

	public final Variable toVariable() {
		Variable variable = new Variable();
		variable.setName(this.name);
		variable.setType(this.type + (this.kind == VariableKind.ARRAY ? " []" : ""));
		variable.setValue(this.value);
		// Only positive ids are set, so for -1 or 0 the field keeps its default and the entry
		// offers nothing to expand.
		if (this.reference > 0) {
			variable.setVariablesReference(this.reference);
		}

		VariablePresentationHint hint = new VariablePresentationHint();
		if ("P".equals(this.hintKind)) {
			hint.setKind("property");
		}

		if (this.readOnly) {
			hint.setAttributes(new String[] { "readOnly" });
		}

		variable.setPresentationHint(hint);
		return variable;
	}
}
