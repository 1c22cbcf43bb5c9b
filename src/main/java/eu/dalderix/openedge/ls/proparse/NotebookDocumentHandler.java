/*
 * Answers the four notebook-document notifications of the Language Server Protocol by throwing
 * UnsupportedOperationException, so no notebook state is ever kept. The client connection passed
 * in is only stored.
 */
package eu.dalderix.openedge.ls.proparse;

import org.eclipse.lsp4j.DidChangeNotebookDocumentParams;
import org.eclipse.lsp4j.DidCloseNotebookDocumentParams;
import org.eclipse.lsp4j.DidOpenNotebookDocumentParams;
import org.eclipse.lsp4j.DidSaveNotebookDocumentParams;
import org.eclipse.lsp4j.services.NotebookDocumentService;

/**
 * Server protocol NotebookDocumentService implementation for Progress LS.
 * 
 */
public final class NotebookDocumentHandler implements NotebookDocumentService {

    public NotebookDocumentHandler(ClientConnection conn) {
        server = conn;
    }

    private final ClientConnection server;

    @Override
    public final void didOpen(DidOpenNotebookDocumentParams params) {
        // Each handler throws rather than ignoring the notification, so the exception propagates
        // to whoever delivered it.
        throw new UnsupportedOperationException("Not implemented");

    }

    @Override
    public final void didChange(DidChangeNotebookDocumentParams params) {
        throw new UnsupportedOperationException("Not implemented");

    }

    @Override
    public final void didSave(DidSaveNotebookDocumentParams params) {
        throw new UnsupportedOperationException("Not implemented");

    }

    @Override
    public final void didClose(DidCloseNotebookDocumentParams params) {
        throw new UnsupportedOperationException("Not implemented");

    }

}
