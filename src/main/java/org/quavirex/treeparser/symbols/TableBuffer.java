/*
 * Models a record buffer symbol tied to a schema table and flags whether it is the table's default
 * buffer. Every instance is registered with the BUFFER node type, and the full target name is
 * built from the table's type and database.
 */
package org.quavirex.treeparser.symbols;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.schema.ITable;
import org.quavirex.core.schema.TableType;
import org.quavirex.treeparser.TreeParserSymbolScope;

/** A record buffer: the default buffer of a table (named like it) or a named buffer. */
public class TableBuffer extends Symbol {
	private final ITable table;
	private final boolean isDefault;

	public TableBuffer(String name, JPNode defineNode, TreeParserSymbolScope scope, ITable table, boolean isDefault) {
		super(name, defineNode, scope, ABLNodeType.BUFFER);
		this.table = table;
		this.isDefault = isDefault;
	}

	public ITable getTable() {
		return table;
	}

	public boolean isDefault() {
		return isDefault;
	}

	/** "db.table" for a database table, else the table name. */
	public String getTargetFullName() {
		// A DB_TABLE whose database is set yields a name such as "sports.Customer". Any other
		// table type, or a DB_TABLE with a null database, yields only "Customer".
		return table.getTableType() == TableType.DB_TABLE && table.getDatabase() != null ? table.getDatabase().getName() + "." + table.getName() : table.getName();
	}
}
