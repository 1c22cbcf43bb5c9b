// Proparse schema: kind of a table.
package org.quavirex.core.schema;

/**
 * Kind of a table, as reported by ITable.getTableType.
 */
public enum TableType {
	DB_TABLE, TEMP_TABLE, WORK_TABLE
}
