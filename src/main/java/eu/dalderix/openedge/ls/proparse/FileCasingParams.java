package eu.dalderix.openedge.ls.proparse;

import org.eclipse.lsp4j.TextDocumentIdentifier;
import org.eclipse.lsp4j.jsonrpc.util.Preconditions;
import org.eclipse.lsp4j.jsonrpc.validation.NonNull;

/**
 * Class containing the required parameter of a Fix Casing <code>proparse/fixCasing</code> request.
 */
public class FileCasingParams {

    /**
     * There is no constructor and no setter for the flags. They are filled by JSON deserialization
     * and default to false.
     */
    private TextDocumentIdentifier textDocument;
    private boolean random;
    private boolean upper;
    private boolean preprocessorDirectives;

    /**
     * @return the textDocument
     */
    @NonNull
    public TextDocumentIdentifier getTextDocument() {
        return textDocument;
    }

    /**
     * @param textDocument
     *            the textDocument to set
     */
    public void setTextDocument(@NonNull final TextDocumentIdentifier textDocument) {
        // checkNotNull throws on null, so a set textDocument is never null. A fresh instance still
        // holds null.
        this.textDocument = Preconditions.checkNotNull(textDocument, "textDocument");
    }

    /**
     * @return the random
     */
    public boolean isRandom() {
        return random;
    }

    /**
     * @return the upper
     */
    public boolean isUpper() {
        return upper;
    }

    /**
     * @return the preprocessorDirectives
     */
    public boolean preprocessorDirectives() {
        return preprocessorDirectives;
    }

}
