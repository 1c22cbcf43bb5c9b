// Stand-in for the schema plugin's wrapper: a dumped database (plus the metaschema tables of its release) as a parser IDatabase.
package org.sonar.plugins.openedge.api.objects;

import java.util.ArrayList;
import java.util.List;

import org.quavirex.core.schema.IDatabase;

import eu.dalderix.antlr.database.objects.DatabaseDescription;
import eu.dalderix.antlr.database.objects.Field;
import eu.dalderix.antlr.database.objects.Table;
import eu.dalderix.pct.mapping.OpenEdgeVersion;

/**
 * The real OpenEdge metaschema has many more tables and far more fields per table; this stub adds
 * only the nine tables listed below, with a few fields each, so other metaschema names find
 * nothing here.
 */
public class DatabaseWrapper implements IDatabase {
	/** "table|since|field type,field type..." */
	private static final String[] METASCHEMA = {
		"_Db|10.0|_Db-name character,_Db-type character",
		"_File|10.0|_File-Name character,_Desc character,_Dump-name character,_Hidden logical,_Tbl-Type character,_Owner character",
		"_Field|10.0|_Field-Name character,_Data-Type character,_Format character,_Label character,_Extent integer,_Order integer,_Mandatory logical,_Initial character,_Desc character",
		"_Index|10.0|_Index-Name character,_Unique logical,_Active logical,_Wordidx integer,_Desc character",
		"_Index-Field|10.0|_Index-Seq integer,_Ascending logical,_Abbreviate logical",
		"_Sequence|10.0|_Seq-Name character,_Seq-Init int64,_Seq-Incr int64,_Seq-Min int64,_Seq-Max int64,_Cycle-Ok logical",
		"_User|10.0|_Userid character,_User-Name character,_Password character,_Domain-Name character",
		"_Tenant|11.0|_Tenant-Name character,_TenantId integer,_Description character",
		"_Partition-Policy|11.4|_Partition-Policy-Name character,_Description character" };

	private String name;
	private DatabaseDescription description;
	private ArrayList<TableWrapper> tables = new ArrayList<>();

	private DatabaseWrapper() {
		// For Kryo
	}

	public DatabaseWrapper(DatabaseDescription description, OpenEdgeVersion version) {
		this.name = description.getDbName();
		this.description = description;
		for (Table t : description.getTables())
			tables.add(new TableWrapper(this, t));
		for (String meta : METASCHEMA) {
			String[] m = meta.split("\\|");
			if (OpenEdgeVersion.getVersion(m[1]).compareTo(version) > 0)
				continue;
			Table t = new Table(m[0]);
			for (String f : m[2].split(","))
				t.getFields().add(new Field(f.split(" ")[0], f.split(" ")[1]));
			tables.add(new TableWrapper(this, t));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	/** Dumped tables, then metaschema tables. */
	@Override
	public List<TableWrapper> getTables() {
		return tables;
	}

	/** The table of that name (any case), or null. */
	public TableWrapper getTable(String name) {
		return tables.stream().filter(t -> t.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public DatabaseDescription getBackingObject() {
		return description;
	}

	@Override
	public String toString() {
		return name;
	}
}
