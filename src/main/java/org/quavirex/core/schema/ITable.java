// Proparse schema: a database, temp or work table.
package org.quavirex.core.schema;

import java.util.List;

/**
 * Table of a database. Schema matches tables by getName(), ignoring case.
 */
public interface ITable {
	String getName();

	IDatabase getDatabase();

	TableType getTableType();

	/** Fields in schema order, for the schema's field lookups. */
	List<? extends IField> getFields();
}
