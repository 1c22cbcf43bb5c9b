// Stand-in for the database dump (.df) model: a database and its tables and sequences.
package eu.dalderix.antlr.database.objects;

import java.util.ArrayList;
import java.util.List;

public class DatabaseDescription {
	private String dbName;
	private ArrayList<Table> tables = new ArrayList<>();
	private ArrayList<Sequence> sequences = new ArrayList<>();

	private DatabaseDescription() {
		// For Kryo
	}

	public DatabaseDescription(String dbName) {
		this.dbName = dbName;
	}

	public String getDbName() {
		return dbName;
	}

	public List<Table> getTables() {
		return tables;
	}

	/** The table of that name (any case), or null. */
	public Table getTable(String name) {
		return tables.stream().filter(t -> t.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public List<Sequence> getSequences() {
		return sequences;
	}
}
