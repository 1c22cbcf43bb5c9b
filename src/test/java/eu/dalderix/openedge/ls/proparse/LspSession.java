/*
 * Connects a language client to a server that Main runs on a background thread, with one NIO pipe
 * for each direction. The constructor performs the whole handshake, initialize then initialized,
 * for one workspace folder named demo, so a new session is ready for requests. Notifications from
 * the server are kept in thread-safe collections, because the JSON-RPC listener thread writes them
 * while the test thread reads them. close shuts the server down and ends its input.
 */
package eu.dalderix.openedge.ls.proparse;

import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.Pipe;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.lsp4j.ClientInfo;
import org.eclipse.lsp4j.Diagnostic;
import org.eclipse.lsp4j.DidOpenTextDocumentParams;
import org.eclipse.lsp4j.InitializeParams;
import org.eclipse.lsp4j.InitializedParams;
import org.eclipse.lsp4j.MessageActionItem;
import org.eclipse.lsp4j.MessageParams;
import org.eclipse.lsp4j.PublishDiagnosticsParams;
import org.eclipse.lsp4j.ShowMessageRequestParams;
import org.eclipse.lsp4j.TextDocumentItem;
import org.eclipse.lsp4j.WorkspaceFolder;
import org.eclipse.lsp4j.jsonrpc.Launcher;
import org.eclipse.lsp4j.services.LanguageServer;

import com.beust.jcommander.JCommander;
import com.google.gson.JsonDeserializer;

import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.fixed.TypeInfo;

/**
 * A language client talking to the language server started by Main on piped streams, with the
 * stand-in DLC of stubs/dlc, on one workspace folder.
 */
final class LspSession implements ProparseLanguageClient, AutoCloseable {

	/**
	 * Combines the standard server interface with the proparse requests, so one remote proxy
	 * serves both.
	 */
	interface Server extends LanguageServer, ProparseExtension {
	}

	final Server server;
	/**
	 * Latest diagnostics per document URI; each publication replaces the previous list.
	 */
	final Map<String, List<Diagnostic>> diagnostics = new ConcurrentHashMap<>();
	final List<StatusParams> statuses = new CopyOnWriteArrayList<>();
	/**
	 * Both showMessage and logMessage append here, in arrival order.
	 */
	final List<String> messages = new CopyOnWriteArrayList<>();
	private final OutputStream toServer;

	LspSession(Path root) throws Exception {
		// NIO pipes: a piped stream breaks once the thread that last wrote to it ends
		Pipe clientToServer = Pipe.open(), serverToClient = Pipe.open();
		toServer = Channels.newOutputStream(clientToServer.sink());
		var toClient = Channels.newOutputStream(serverToClient.sink());
		var serverIn = Channels.newInputStream(clientToServer.source());
		var clientIn = Channels.newInputStream(serverToClient.source());
		var main = new Main();
		// Configures Main as from a command line, with DLC version 12.8 at stubs/dlc resolved
		// against the working directory.
		JCommander.newBuilder().addObject(main).build().parse("--dlc", "12.8:" + Path.of("stubs/dlc").toAbsolutePath());
		// startServer blocks on its input, so it runs on its own thread; any exception there is
		// taken as the session having ended.
		new Thread(() -> {
			try {
				main.startServer(serverIn, toClient);
			} catch (Exception e) {
				// the session ended
			}
		}).start();
		var launcher = new Launcher.Builder<Server>().setLocalService(this).setRemoteInterface(Server.class)
				.configureGson(g -> g.registerTypeAdapter(ITypeInfo.class, (JsonDeserializer<ITypeInfo>) (json, type, c) -> c.deserialize(json, TypeInfo.class)))
				.setInput(clientIn).setOutput(toServer).create();
		launcher.startListening();
		server = launcher.getRemoteProxy();
		var params = new InitializeParams();
		params.setClientInfo(new ClientInfo("test"));
		params.setWorkspaceFolders(List.of(new WorkspaceFolder(root.toUri().toString(), "demo")));
		// Waits for the initialize response before sending the initialized notification, the order
		// LSP requires.
		server.initialize(params).get();
		server.initialized(new InitializedParams());
	}

	void open(Path file, String text) {
		server.getTextDocumentService().didOpen(new DidOpenTextDocumentParams(new TextDocumentItem(file.toUri().toString(), "abl", 1, text)));
	}

	@Override
	public void close() throws Exception {
		// Waits for the shutdown response; closing the client-to-server pipe then ends the
		// server's input stream.
		server.shutdown().get();
		toServer.close();
	}

	@Override
	public void status(StatusParams params) {
		statuses.add(params);
	}

	@Override
	public void publishDiagnostics(PublishDiagnosticsParams params) {
		diagnostics.put(params.getUri(), params.getDiagnostics());
	}

	@Override
	public void showMessage(MessageParams params) {
		messages.add(params.getMessage());
	}

	@Override
	public void logMessage(MessageParams params) {
		messages.add(params.getMessage());
	}

	@Override
	public void telemetryEvent(Object object) {
	}

	@Override
	public CompletableFuture<MessageActionItem> showMessageRequest(ShowMessageRequestParams params) {
		// Completing with null tells the server that no action was chosen.
		return CompletableFuture.completedFuture(null);
	}
}
