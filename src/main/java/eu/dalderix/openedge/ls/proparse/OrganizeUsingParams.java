/*
 * Request parameters that name one text document through an LSP TextDocumentIdentifier built from
 * a file URI. The setter refuses null, while the no-argument constructor leaves the identifier
 * unset until it is set or deserialized.
 */
package eu.dalderix.openedge.ls.proparse;

import org.eclipse.lsp4j.TextDocumentIdentifier;
import org.eclipse.lsp4j.jsonrpc.util.Preconditions;
import org.eclipse.lsp4j.jsonrpc.validation.NonNull;

/**
 * Class containing the required parameter of a Organize USING <code>proparse/organizeUsing</code> request.
 */
public class OrganizeUsingParams {

    private TextDocumentIdentifier textDocument;

    public OrganizeUsingParams() {

    }

    public OrganizeUsingParams(String fileUri) {
        this.textDocument = new TextDocumentIdentifier(fileUri);
    }

    @NonNull
    public TextDocumentIdentifier getTextDocument() {
        return textDocument;
    }

    public void setTextDocument(@NonNull final TextDocumentIdentifier textDocument) {
        this.textDocument = Preconditions.checkNotNull(textDocument, "textDocument");
    }

}
