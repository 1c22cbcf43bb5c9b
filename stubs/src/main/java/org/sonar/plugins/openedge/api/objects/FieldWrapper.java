// Stand-in for the schema plugin's wrapper: a dumped field as a parser IField.
package org.sonar.plugins.openedge.api.objects;

import org.quavirex.core.schema.IField;
import org.quavirex.core.schema.ITable;

import eu.dalderix.antlr.database.objects.Field;
import eu.dalderix.pct.elements.DataType;

public class FieldWrapper implements IField {
	private TableWrapper table;
	private Field field;

	private FieldWrapper() {
		// For Kryo
	}

	public FieldWrapper(TableWrapper table, Field field) {
		this.table = table;
		this.field = field;
	}

	@Override
	public String getName() {
		return field.getName();
	}

	@Override
	public ITable getTable() {
		return table;
	}

	/** The dumped type as a DataType. */
	@Override
	public DataType getDataType() {
		return new DataType(field.getDataType());
	}

	public int getExtent() {
		return field.getExtent();
	}

	public Field getBackingObject() {
		return field;
	}
}
