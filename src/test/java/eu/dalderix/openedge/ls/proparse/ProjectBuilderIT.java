/*
 * Drives the project builder directly, without a transport. A ClientConnection gets one DLC
 * installation and a proxy client that records published diagnostics. The test walks one project
 * through compiling, loading class type info, reporting a syntax error, deploying rcode and
 * recompiling after a source change. await is the polling helper the other integration tests share
 * for anything the server does in the background.
 */
package eu.dalderix.openedge.ls.proparse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.eclipse.lsp4j.Diagnostic;
import org.eclipse.lsp4j.PublishDiagnosticsParams;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import eu.dalderix.openedge.ls.OpenEdgeDependencyHandler;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;

/**
 * A project opened by the language server in watching mode, compiled by the stand-in OpenEdge
 * runtime of stubs/dlc.
 */
class ProjectBuilderIT {

	@TempDir
	Path root;

	final Map<String, List<Diagnostic>> diagnostics = new ConcurrentHashMap<>();

	/**
	 * Polls every 100 ms, at most 600 times (about a minute), stopping as soon as the condition
	 * holds. The final assert evaluates the condition once more, so it must be repeatable, and
	 * what is the failure message.
	 */
	static void await(BooleanSupplier condition, String what) throws InterruptedException {
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(condition.getAsBoolean(), what);
	}

	/**
	 * The proxy answers every call with null and records only the diagnostics it is sent, keyed by
	 * URI; args is null for methods without parameters, hence the check.
	 */
	static ClientConnection server(Map<String, List<Diagnostic>> diagnostics) {
		var server = new ClientConnection(new OpenEdgeDependencyHandler());
		server.setDlcInstallations(List.of(new CatalogEntry("12.8", Path.of("stubs/dlc").toAbsolutePath().toString())));
		server.connect((ProparseLanguageClient) Proxy.newProxyInstance(ProjectBuilderIT.class.getClassLoader(),
				new Class<?>[] { ProparseLanguageClient.class }, (proxy, method, args) -> {
					if (args != null && args[0] instanceof PublishDiagnosticsParams params)
						diagnostics.put(params.getUri(), params.getDiagnostics());
					return null;
				}));
		return server;
	}

	@Test
	void compilesLoadsTypesReportsErrorsDeploysAndRecompiles() throws Exception {
		Files.writeString(root.resolve("openedge-project.json"), """
				{ "name": "demo", "oeversion": "12.8",
				  "buildPath": [ { "type": "source", "path": "src", "build": "build", "deployment": ["deploy"] } ] }""");
		Path src = Files.createDirectories(root.resolve("src/app"));
		Files.writeString(src.resolve("good.p"), "DEFINE VARIABLE x AS INTEGER NO-UNDO.\nx = 1.\n");
		Files.writeString(src.resolve("Item.cls"), "CLASS app.Item:\n  METHOD PUBLIC INTEGER Size():\n    RETURN 1.\n  END METHOD.\nEND CLASS.\n");
		Path bad = src.resolve("bad.p");
		Files.writeString(bad, "MESSAGE 1.\nIF THEN.\n");

		var server = server(diagnostics);
		server.addWorkspaceFolder(root.toUri().toString(), true);
		// Projects start asynchronously, so the map is polled until its first project reports that
		// it is initialized.
		await(() -> !server.projects.isEmpty() && server.projects.values().iterator().next().isInitialized(), "project started");
		ProjectBuilder project = server.projects.values().iterator().next();

		Path build = root.resolve("build/app");
		await(() -> Files.exists(build.resolve("good.r")) && Files.exists(build.resolve("Item.r")), "rcode written");
		await(() -> project.lookupTypeInfo("app.Item") != null, "class type info loaded");
		assertTrue(project.lookupTypeInfo("app.Item").getMethods().stream().anyMatch(m -> m.getName().equals("Size")));

		// Diagnostics are awaited under the uniqueKey of the project file for bad.p.
		String badUri = project.getFileByPath(bad).uniqueKey;
		await(() -> diagnostics.containsKey(badUri) && !diagnostics.get(badUri).isEmpty(), "syntax error published");
		assertEquals(1, diagnostics.get(badUri).get(0).getRange().getStart().getLine());
		// A source with a syntax error must leave no rcode behind.
		assertTrue(Files.notExists(build.resolve("bad.r")));
		await(() -> Files.exists(root.resolve("deploy/app/good.r")), "rcode deployed");

		// Changing the source on disk, with no request, must bring a new compile and then an empty
		// diagnostics list for the file.
		Files.writeString(bad, "MESSAGE 1.\nMESSAGE 2.\n");
		await(() -> Files.exists(build.resolve("bad.r")), "changed source compiled again");
		await(() -> diagnostics.get(badUri).isEmpty(), "diagnostics cleared");
		server.shutdown().get();
	}
}
