/*
 * Gives ParseUnit a fixed environment for tests: each test builds one around its JUnit temp
 * folder, an optional schema and a map of type infos. Include files are found only in that folder.
 * All class listings and case-insensitive type lookups come back empty, so only exact-case names
 * in the map are known.
 */
package org.quavirex.proparse.support;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.quavirex.core.schema.ISchema;
import org.quavirex.refactor.settings.IProparseSettings;
import org.quavirex.refactor.settings.ProparseSettings;
import org.quavirex.refactor.settings.ProparseSettings.OperatingSystem;

import eu.dalderix.pct.elements.ITypeInfo;

/**
 * The parser's environment in tests: includes found in one folder, a schema and known types.
 */
public final class TestEnvironment implements IProparseEnvironment {
	/**
	 * Every instance uses the same settings values, so no test can vary them through this class.
	 */
	private final ProparseSettings settings = new ProparseSettings(true, true, false, true, OperatingSystem.UNIX, "", "12.8", 64, true);
	private final Path dir;
	private final ISchema schema;
	private final Map<String, ITypeInfo> types;

	public TestEnvironment(Path dir, ISchema schema, Map<String, ITypeInfo> types) {
		this.dir = dir;
		this.schema = schema;
		this.types = types;
	}

	public IProparseSettings getProparseSettings() { return settings; }
	public Charset getCharset() { return StandardCharsets.UTF_8; }
	/**
	 * resolve joins the name onto dir, so an include such as nothere.i is looked for only in that
	 * folder. A missing file gives null, which ParseUnitTest expects to end in
	 * IncludeFileNotFoundException.
	 */
	public File findFile3(String name) { File f = dir.resolve(name).toFile(); return f.exists() ? f : null; }
	public ISchema getSchema() { return schema; }
	/**
	 * An exact-case map lookup; a name not in the map gives null.
	 */
	public ITypeInfo getTypeInfo(String name) { return types.get(name); }
	/**
	 * Always null, so a type is found only through getTypeInfo with its exact spelling.
	 */
	public ITypeInfo getTypeInfoCI(String name) { return null; }
	/**
	 * This method and the two below give empty lists, so no class is known beyond the types map.
	 */
	public Collection<String> getAllClassesInSource() { return List.of(); }
	public Collection<String> getAllClassesInPropath() { return List.of(); }
	public Collection<String> getAllClassesInAssemblies() { return List.of(); }
}
