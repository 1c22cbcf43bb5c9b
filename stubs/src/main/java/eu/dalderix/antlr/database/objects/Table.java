// Stand-in for the database dump (.df) model: a table with its fields.
package eu.dalderix.antlr.database.objects;

import java.util.ArrayList;
import java.util.List;

public class Table {
	private String name;
	private ArrayList<Field> fields = new ArrayList<>();

	private Table() {
		// For Kryo
	}

	public Table(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Field> getFields() {
		return fields;
	}

	/** The field of that name (any case), or null. */
	public Field getField(String name) {
		return fields.stream().filter(f -> f.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}
}
