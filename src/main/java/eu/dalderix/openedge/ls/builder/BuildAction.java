/*
 * Enumerates the build actions a BuildTask can carry as kind.
 */
package eu.dalderix.openedge.ls.builder;

public enum BuildAction {
	COMPILE,
	COMPILE_BUFFER,
	DELETE_RCODE,
	QUIT,
	PREPROCESS,
	DEBUG_LISTING,
	LISTING,
	XREF,
	XML_XREF,
	SPEEDSCRIPT_CONVERT,
}
