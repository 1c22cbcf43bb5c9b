/*
 * Loads openedge-project.json through ProjectBuilder2 with a PropathLookup that offers only the
 * stubs/dlc install. It forces non-graphical mode, sets verbose output and a dependency handler,
 * and builds a ProjectBuilder. The tests then check the unit list, build paths, propath and schema
 * aliases after start. They also check profile selection from .vscode/profile.json with
 * inheritance, and the refusal of an oeversion with no install.
 */
package eu.dalderix.openedge.ls.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import eu.dalderix.openedge.ls.OpenEdgeDependencyHandler;
import eu.dalderix.openedge.ls.proparse.CatalogEntry;

/**
 * A project read and started in static mode, as DebugAdapter.createProject does it.
 */
class ProjectBuilder2Test {

	@TempDir
	Path root;

	static ProjectBuilder load(Path root) {
		// The lookup lists a single catalog entry, so an oeversion that matches no entry finds no
		// install.
		PropathLookup dlc = new PropathLookup() {
			@Override
			public List<CatalogEntry> entries() {
				return List.of(new CatalogEntry("12.8", Path.of("stubs/dlc").toAbsolutePath().toString()));
			}
		};
		var builder = new ProjectBuilder2();
		builder.dlcLocator = dlc;
		// Base directory and graphical override are set on the builder before loadConfig. The
		// loaded object then takes verbose and the handler before build.
		var loaded = builder.setBaseDirectory(root.toUri().toASCIIString()).setGraphicalModeOverride(false)
				.loadConfig(root.resolve("openedge-project.json"));
		loaded.verbose = true;
		loaded.dependencyHandler = new OpenEdgeDependencyHandler();
		return loaded.build();
	}

	@Test
	void staticProjectHasUnitsPropathAndSchema() throws Exception {
		Files.writeString(root.resolve("openedge-project.json"), """
				{ "name": "demo", "oeversion": "12.8", "includeFileExtensions": [".inc"],
				  "buildPath": [ { "type": "source", "path": "src", "build": "build", "xref": "build/.xref", "excludes": "old/**" },
				                 { "type": "propath", "path": "lib" } ],
				  "dbConnections": [ { "name": "sports", "schemaFile": "db/sports.df", "aliases": ["dictdb"] } ] }""");
		Files.createDirectories(root.resolve("src/app"));
		Files.createDirectories(root.resolve("src/old"));
		Files.createDirectories(root.resolve("lib"));
		Files.createDirectories(root.resolve("db"));
		Files.writeString(root.resolve("src/main.p"), "{app/defs.inc}\nMESSAGE 1.\n");
		Files.writeString(root.resolve("src/app/defs.inc"), "DEFINE VARIABLE x AS INTEGER NO-UNDO.\n");
		Files.writeString(root.resolve("src/app/Item.cls"), "CLASS app.Item:\nEND CLASS.\n");
		Files.writeString(root.resolve("src/old/legacy.p"), "MESSAGE 2.\n");
		Files.writeString(root.resolve("db/sports.df"), "ADD TABLE \"Customer\"\nADD FIELD \"Name\" OF \"Customer\" AS character\n\n.\n");

		ProjectBuilder project = load(root);
		// start is what fills the file list checked below.
		project.start();

		Map<String, FileType> units = new TreeMap<>();
		project.getFiles().forEach(u -> units.put(u.relativeName.replace('\\', '/'), u.fileType));
		assertEquals(Map.of("main.p", FileType.PROCEDURE, "app/defs.inc", FileType.INCLUDE, "app/Item.cls", FileType.OO), units);

		BuildUnit main = project.getFileByPath(root.resolve("src/main.p"));
		// rcode goes to the build directory. The xref file goes to build/.xref, named after the
		// full source name, as in main.p.xref.
		assertEquals(root.resolve("build/main.r"), main.rcodePath);
		assertEquals(root.resolve("build/.xref/main.p.xref"), main.xrefPath);
		assertNull(project.getFileByPath(root.resolve("src/old/legacy.p")));

		assertTrue(project.getPropathString().contains(root.resolve("lib").toString()), project.getPropathString());
		// The table is found by its database-qualified name in a different case, by its bare name,
		// and through the dictdb alias. An undeclared table gives null.
		assertNotNull(project.proparseEnv.getSchema().lookupTable("sports.customer"));
		assertNotNull(project.proparseEnv.getSchema().lookupTable("Customer"));
		assertNotNull(project.proparseEnv.getSchema().lookupTable("dictdb.Customer"));
		assertNull(project.proparseEnv.getSchema().lookupTable("Order"));
	}

	@Test
	void profileChosenInVscodeFolderInheritsUnsetValues() throws Exception {
		Files.writeString(root.resolve("openedge-project.json"), """
				{ // comments are accepted
				  "name": "demo", "oeversion": "12.8", "numThreads": 2, "dependencies": [], "assembliesConfig": "asm",
				  "buildPath": [ { "type": "source", "path": "src" } ],
				  "profiles": [
				    { "name": "dev", "inherits": "default", "value": { "numThreads": 3 } },
				    { "name": "gui", "inherits": "dev", "value": { "graphicalMode": true } } ] }""");
		Files.createDirectories(root.resolve(".vscode"));
		Files.writeString(root.resolve(".vscode/profile.json"), "{ \"profile\": \"gui\" }");

		ProjectBuilder project = load(root);
		// gui inherits dev, which inherits default. numThreads 3 comes from dev over the top-level
		// 2, and graphicalMode from gui. The build path and assembliesConfig come from the top
		// level, with asm resolved against root.
		assertEquals("gui", project.getProfileName());
		assertEquals(3, project.threadCount);
		assertTrue(project.graphicalMode);
		assertEquals("src", project.getBuildPathNames());
		assertEquals(root.resolve("asm"), project.assembliesDir);
	}

	@Test
	void unknownOpenEdgeVersionIsRefused() throws Exception {
		Files.writeString(root.resolve("openedge-project.json"), "{ \"name\": \"demo\", \"oeversion\": \"11.7\" }");
		// The only install known to the lookup does not match 11.7, so load itself throws.
		var error = org.junit.jupiter.api.Assertions.assertThrows(IllegalStateException.class, () -> load(root));
		assertEquals("No OpenEdge install found for value 11.7", error.getMessage());
	}
}
