// Proparse schema: a field of a table.
package org.quavirex.core.schema;

/**
 * Field of a table. getTable leads back to the table that owns it.
 */
public interface IField {
	String getName();

	ITable getTable();

	/** The field's data type; its toString() is the ABL type name. */
	Object getDataType();
}
