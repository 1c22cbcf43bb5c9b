/*
 * Request parameters that name a text document and carry two flags, one for buffer names and one
 * for database names. The document is wrapped in an LSP TextDocumentIdentifier and can be replaced
 * only by a non-null value.
 */
package eu.dalderix.openedge.ls.proparse;

import org.eclipse.lsp4j.TextDocumentIdentifier;
import org.eclipse.lsp4j.jsonrpc.util.Preconditions;
import org.eclipse.lsp4j.jsonrpc.validation.NonNull;

/**
 * Class containing the required parameter of a ExpandKeyWords <code>proparse/expandKeywords</code> request.
 */
public class ExpandKeywordParams {

    private TextDocumentIdentifier textDocument;
    private boolean bufferName;
    private boolean databaseName;

    public ExpandKeywordParams() {
    }

    public ExpandKeywordParams(String fileUri, boolean bufferName, boolean databaseName) {
        // Wraps the raw URI in the identifier type that the LSP4J protocol classes use.
        this.textDocument = new TextDocumentIdentifier(fileUri);
        this.bufferName = bufferName;
        this.databaseName = databaseName;
    }

    @NonNull
    public TextDocumentIdentifier getTextDocument() {
        return textDocument;
    }

    public void setTextDocument(@NonNull final TextDocumentIdentifier textDocument) {
        this.textDocument = Preconditions.checkNotNull(textDocument, "textDocument");
    }

    public boolean useBufferName() {
        return bufferName;
    }

    public boolean useDatabaseName() {
        return databaseName;
    }

}
