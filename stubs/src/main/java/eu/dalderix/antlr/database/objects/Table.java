// Stand-in for the database dump (.df) model: a table with its fields and indexes.
package eu.dalderix.antlr.database.objects;

import java.util.ArrayList;
import java.util.List;

public class Table {
	private String name;
	private String description;
	private String dumpName;
	private ArrayList<Field> fields = new ArrayList<>();
	private ArrayList<Index> indexes = new ArrayList<>();

	private Table() {
		// For Kryo
	}

	public Table(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDumpName() {
		return dumpName;
	}

	public void setDumpName(String dumpName) {
		this.dumpName = dumpName;
	}

	public List<Field> getFields() {
		return fields;
	}

	/** The field of that name (any case), or null. */
	public Field getField(String name) {
		return fields.stream().filter(f -> f.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public List<Index> getIndexes() {
		return indexes;
	}
}
