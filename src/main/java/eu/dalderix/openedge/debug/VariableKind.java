/*
 * Pairs each expandable variable kind with the command prefix that fetches its children; NO_CHILD
 * has none.
 */
package eu.dalderix.openedge.debug;

enum VariableKind {
	NO_CHILD(""),
	ARRAY("GET-ARRAY"),
	OBJECT("GET-CLASS-INFO"),
	TABLE_BUFFER("GET-FIELDS"),
	DATASET("GET-ATTRS"),
	HANDLE("GET-ATTRS");

	String request;

	VariableKind(String request) {
		this.request = request;
	}
}
