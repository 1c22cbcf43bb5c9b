// Proparse schema: the connected databases and their aliases.
package org.quavirex.core.schema;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Looks tables up across the connected databases. A plain name is searched in connection order; a
 * name with a database or alias prefix is searched in that database only.
 */
public class Schema implements ISchema {
	/** Database names and aliases, lower case. */
	private final Map<String, IDatabase> databases = new HashMap<>();
	/**
	 * Kept in the given order, unlike the map, so an unqualified name is searched database by
	 * database and the first match wins.
	 */
	private final IDatabase[] dbs;

	public Schema(IDatabase... dbs) {
		this.dbs = dbs;
		for (IDatabase db : dbs)
			databases.putIfAbsent(db.getName().toLowerCase(Locale.ROOT), db);
	}

	/** The connected databases, in connection order. */
	public IDatabase[] getDatabases() {
		return dbs;
	}

	/** Makes alias a second name of database dbName (ignored if there is no such database). */
	public void createAlias(String alias, String dbName) {
		IDatabase db = databases.get(dbName.toLowerCase(Locale.ROOT));
		if (db != null)
			databases.put(alias.toLowerCase(Locale.ROOT), db);
	}

	/** The table of a "table", "db.table" or "alias.table" name, any case; null if none. */
	@Override
	public ITable lookupTable(String name) {
		// Only the first dot splits the name. For example, "sports.customer" looks up "customer"
		// in the database keyed "sports". An unknown prefix gives null without trying the other
		// databases.
		int dot = name.indexOf('.');
		if (dot >= 0) {
			IDatabase db = databases.get(name.substring(0, dot).toLowerCase(Locale.ROOT));
			return db == null ? null : lookupTable(db, name.substring(dot + 1));
		}
		for (IDatabase db : dbs) {
			ITable t = lookupTable(db, name);
			if (t != null)
				return t;
		}
		return null;
	}

	private static ITable lookupTable(IDatabase db, String name) {
		for (ITable t : db.getTables())
			if (t.getName().equalsIgnoreCase(name))
				return t;
		return null;
	}
}
