// Proparse schema: all connected databases; finds a table by "table" or "db.table" name.
package org.quavirex.core.schema;

public interface ISchema {
	/**
	 * Schema's implementation returns null when no table matches.
	 */
	ITable lookupTable(String name);
}
