package eu.dalderix.openedge.ls.proparse;

import org.eclipse.lsp4j.jsonrpc.services.JsonNotification;
import org.eclipse.lsp4j.jsonrpc.services.JsonSegment;
import org.eclipse.lsp4j.services.LanguageClient;

/**
 * Define extensions to the LSP client for proparse.
 */
@SuppressWarnings("deprecation")
@JsonSegment("proparse")
public interface ProparseLanguageClient extends LanguageClient {

    /**
     * Send generic server status information to the client.
     */
    @JsonNotification
    void status(StatusParams params);

}
