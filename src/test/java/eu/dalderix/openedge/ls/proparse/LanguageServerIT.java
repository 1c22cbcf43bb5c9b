/*
 * Starts the language server through an LspSession on a minimal project. It checks three things: a
 * status naming the project, a licensing message, and exactly one usage record posted to a local
 * HTTP endpoint once the session closes. project also lays out the same project for the other
 * integration tests.
 */
package eu.dalderix.openedge.ls.proparse;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The language server started by Main: a workspace folder opened as a project, its status sent,
 * its usage reported to the analytics address on shutdown.
 */
class LanguageServerIT {

	@TempDir
	Path root;

	/**
	 * Writes openedge-project.json naming the project demo, with src as source folder and build as
	 * output, and returns the created src folder.
	 */
	static Path project(Path root) throws Exception {
		Files.writeString(root.resolve("openedge-project.json"), """
				{ "name": "demo", "oeversion": "12.8", "buildPath": [ { "type": "source", "path": "src", "build": "build" } ] }""");
		return Files.createDirectories(root.resolve("src"));
	}

	@Test
	void sendsStatusAndReportsUsage() throws Exception {
		project(root);
		var reports = new java.util.concurrent.CopyOnWriteArrayList<String>();
		// Port 0 lets the system pick a free port. The handler keeps each request body and answers
		// 204, where -1 means no response body.
		var analytics = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
		analytics.createContext("/write", exchange -> {
			reports.add(new String(exchange.getRequestBody().readAllBytes()));
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		analytics.start();
		// setProperty returns the previous value, which the finally block puts back.
		String address = System.setProperty("analytics.url", "http://localhost:" + analytics.getAddress().getPort() + "/write");
		try (var session = new LspSession(root)) {
			ProjectBuilderIT.await(() -> session.statuses.stream().anyMatch(s -> s.toString().contains("demo")), "status of the project");
			assertTrue(session.messages.stream().anyMatch(m -> m.contains("not licensed")), session.messages.toString());
		} finally {
			System.setProperty("analytics.url", address);
			analytics.stop(0);
		}
		// Checked only after close has shut the server down; client="test" is the name LspSession
		// sends in its ClientInfo.
		assertTrue(reports.size() == 1 && reports.get(0).startsWith("languageserver version=\"1.0.0\",client=\"test\""), reports.toString());
	}
}
