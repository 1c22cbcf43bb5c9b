// Stand-in for the schema plugin's wrapper: a dumped table as a parser ITable.
package org.sonar.plugins.openedge.api.objects;

import java.util.ArrayList;
import java.util.List;

import org.quavirex.core.schema.IDatabase;
import org.quavirex.core.schema.ITable;
import org.quavirex.core.schema.TableType;

import eu.dalderix.antlr.database.objects.Field;
import eu.dalderix.antlr.database.objects.Table;

public class TableWrapper implements ITable {
	private DatabaseWrapper database;
	private Table table;
	private ArrayList<FieldWrapper> fields = new ArrayList<>();

	private TableWrapper() {
		// For Kryo
	}

	public TableWrapper(DatabaseWrapper database, Table table) {
		this.database = database;
		this.table = table;
		for (Field f : table.getFields())
			fields.add(new FieldWrapper(this, f));
	}

	@Override
	public String getName() {
		return table.getName();
	}

	@Override
	public IDatabase getDatabase() {
		return database;
	}

	@Override
	public TableType getTableType() {
		return TableType.DB_TABLE;
	}

	@Override
	public List<FieldWrapper> getFields() {
		return fields;
	}

	@Override
	public String toString() {
		return database.getName() + "." + getName();
	}
}
