// Proparse schema: a connected database, as seen by the parser.
package org.quavirex.core.schema;

import java.util.Collection;

/**
 * Schema keys each database by getName() in lower case. When two databases share a name, the first
 * one wins.
 */
public interface IDatabase {
	String getName();

	/** Every table of this database, for the schema's name lookups. */
	Collection<? extends ITable> getTables();
}
