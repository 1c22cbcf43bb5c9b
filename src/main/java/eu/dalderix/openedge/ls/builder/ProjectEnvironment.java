/*
 * Supplies the parser with project data: the charset, the parser settings, a schema built once at
 * construction, and type lookups over three caches held by the project builder. Each type lookup
 * tries source types first, then PROPATH types, then the assemblies catalog, and returns the first
 * hit. File lookup tries the root directory for names that look like explicit paths, then each
 * PROPATH directory in order.
 */
package eu.dalderix.openedge.ls.builder;

import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;

import java.io.File;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.quavirex.core.schema.ISchema;
import org.quavirex.proparse.support.IProparseEnvironment;
import org.quavirex.refactor.settings.IProparseSettings;

public final class ProjectEnvironment implements IProparseEnvironment {

	private ISchema schema;
	private ProjectBuilder project;
	
	@Override
	public final Collection<String> getAllClassesInSource() {
		return project.typeInfoCache.getAllTypeNames();
	}

	ProjectEnvironment(ProjectBuilder project) {
		this.project = project;
		
		// The schema is built only here and reused by every getSchema call, so later changes to
		// the project's schema are not reflected.
		schema = project.buildSchema();
	}

	public final void injectClassesFromCatalog(Reader catalog) {
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public final Charset getCharset() {
		return project.charset;
	}

	@Override
	public final ISchema getSchema() {
		return schema;
	}

	public final IProparseSettings getProparseSettings() {
		return project.parserSettings;
	}

	@Override
	public final ITypeInfo getTypeInfo(String className) {
		if (className == null) {
			return null;
		}

		// Case-sensitive lookup: sources first, then PROPATH, then assemblies catalog
		ITypeInfo ti = project.typeInfoCache.getType(className);
		if (ti != null) {
			return ti;
		}
		ti = project.propathTypeInfoCache.getType(className);
		if (ti != null) {
			return ti;
		}
		ti = project.catalogCache.getType(className);
		return ti;
	}

	public final ITypeInfo getTypeInfoCI(String className) {
		if (className == null) {
			return null;
		}

		// Uses the same order as getTypeInfo but ignores case, so a source type shadows a PROPATH
		// or catalog type whose name differs only in case.
		ITypeInfo ti = project.typeInfoCache.getTypeIgnoreCase(className);
		if (ti != null) {
			return ti;
		}
		ti = project.propathTypeInfoCache.getTypeIgnoreCase(className);
		if (ti != null) {
			return ti;
		}
		ti = project.catalogCache.getTypeIgnoreCase(className);
		
		return ti;
	}
	
	public final List<String> getAllClassesFromPackage(String packageName) {
		List<String> result = new ArrayList<>();
		
		// Names from all three caches are appended in order and duplicates are not removed, so a
		// type present in two caches appears twice.
		project.typeInfoCache.findTypes(packageName).stream().map(ITypeInfo::getTypeName).forEach(result::add);
		project.propathTypeInfoCache.findTypes(packageName).stream().map(ITypeInfo::getTypeName).forEach(result::add);
		project.catalogCache.findTypes(packageName).stream().map(ITypeInfo::getTypeName).forEach(result::add);
		
		return result;
	}
	
	public final void injectTypeInfo(ITypeInfo pTypeInfo) {
		throw new UnsupportedOperationException("Not implemented");
	}

	public final String findFile(String pFilename) {
		// A path-like name that exists under the root is returned exactly as given, not resolved.
		// If it does not exist there, the PROPATH search still runs.
		if (looksLikePath(pFilename)) {
			Path fileInRoot = project.rootDir.resolve(pFilename);
			if (Files.exists(fileInRoot)) {
				return pFilename;
			}
		}
		
		for (Path dir : project.propathDirs) {
			Path fileInPath = dir.resolve(pFilename);
			if (Files.exists(fileInPath)) {
				// Returns the resolved path string from the first PROPATH directory that contains
				// the file; an empty string means the file was not found.
				return fileInPath.toString();
			}
		}
		
		return "";
	}
	
	/**
	 * Runs the same search as findFile, but returns the resolved File in both cases and null when
	 * nothing is found.
	 */
	public final File findFile3(String pFilename) {
		if (looksLikePath(pFilename)) {
			Path fileInRoot = project.rootDir.resolve(pFilename);
			if (Files.exists(fileInRoot)) {
				return fileInRoot.toFile();
			}
		}
		
		for (Path dir : project.propathDirs) {
			Path fileInPath = dir.resolve(pFilename);
			if (Files.exists(fileInPath)) {
				return fileInPath.toFile();
			}
		}
		
		return null;
	}
	
	// Absolute paths, drive letters and paths starting with a dot
	private static boolean looksLikePath(String filename) {
		// Precedence groups this as (starts with '/' or '\\') or (length over 1 and second char
		// ':' or first char '.'). So "/a.p", "C:x" and "./a.p" match, while "a.p", a lone "." and
		// the empty string do not.
		int len = filename.length();
		
		return len > 0 && (filename.charAt(0) == '/' || filename.charAt(0) == '\\') || len > 1 && (filename.charAt(1) == ':' || filename.charAt(0) == '.');
	}
	
	@Override
	public final Collection<String> getAllClassesInPropath() {
		return project.propathTypeInfoCache.getAllTypeNames();
	}

	public final IMethodElement getMainBlockSignature(String fileName) {
		return null;
	}

	@Override
	public final Collection<String> getAllClassesInAssemblies() {
		return project.catalogCache.getAllTypeNames();
	}

	public final Map<String, IMethodElement> getMainBlockSignatures() {
		return Map.of();
	}
	
}
