/*
 * Contract between the parser and the project it runs in: settings and charset for reading,
 * include lookup through the PROPATH, the database schema for table names, class metadata looked
 * up by exact or case-insensitive name, and the known class names grouped by where they come from.
 */
package org.quavirex.proparse.support;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Collection;

import org.quavirex.core.schema.ISchema;
import org.quavirex.refactor.settings.IProparseSettings;

import eu.dalderix.pct.elements.ITypeInfo;

/** What the parser asks of the project: settings, files, schema and types. */
public interface IProparseEnvironment {
	IProparseSettings getProparseSettings();

	/** Encoding of source files. */
	Charset getCharset();

	/** The file of a name as written in an include reference (searched in the PROPATH), null if none. */
	File findFile3(String fileName);

	ISchema getSchema();

	/** The type of that exact name, null if unknown. */
	ITypeInfo getTypeInfo(String className);

	/** The type of that name in any case, null if unknown. */
	ITypeInfo getTypeInfoCI(String className);

	Collection<String> getAllClassesInSource();

	Collection<String> getAllClassesInPropath();

	Collection<String> getAllClassesInAssemblies();
}
