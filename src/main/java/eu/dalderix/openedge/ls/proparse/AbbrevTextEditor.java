/*
 * Produces LSP text edits that expand abbreviated table names, field names and keywords in the
 * main source file. It can also qualify fields with their buffer or table name, and database-table
 * references with the database name. For each node, visitNodeEdit tries the record-name case, then
 * the field-reference case, then the keyword case, and returns the first edit whose text differs
 * from the token. Token-level visits yield no edits.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.ProjectBuilder;

import java.util.Optional;

import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.TextEdit;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;
import org.quavirex.core.schema.TableType;
import org.quavirex.treeparser.symbols.FieldBuffer;

/**
 * Visitor to handle abbreviated keywords
 */
public final class AbbrevTextEditor extends AbstractKeywordVisitor {

    /**
     * When true, a field reference becomes buffer.field, or db.table.field when qualifyTables also
     * applies, even if it was not abbreviated.
     */
    private boolean qualifyFields;

    /**
     * When true, a reference to a database table through its default-named buffer is prefixed with
     * the database name, both for record names and for field prefixes.
     */
    private boolean qualifyTables;

    public AbbrevTextEditor(ClientConnection server, ProjectBuilder context, String fileName, boolean qualifyFields, boolean qualifyTables) {
        super(server, context, fileName);
        this.qualifyFields = qualifyFields;
        this.qualifyTables = qualifyTables;
    }

    @Override
    protected final Optional<TextEdit> visitNodeEdit(JPNode node) {
        // Only visit tokens of the main file on the default channel
        ProToken token = node.getToken();
        // File index 0 is the edited file, so tokens that come from include files, or sit on
        // another channel, never receive an edit.
        if (token.getFileIndex() != 0 || token.getChannel() != 0) {
            return Optional.empty();
        }

        Range tokenRange = new Range(new Position(token.getLine() - 1, token.getCharPositionInLine()),
            new Position(token.getEndLine() - 1, token.getEndCharPositionInLine()));
        // A dot means the text was already written qualified, so the replacement keeps a qualified
        // form.
        boolean isQualified = token.getText().indexOf('.') >= 0;

        // Fix abbreviated table
        if ((node.isAbbreviated() || qualifyTables) && node.getNodeType() == ABLNodeType.RECORD_NAME) {
            String replaceTableName;
            // True when the reference uses the table's own name rather than a differently named
            // buffer (case-insensitive); only then is the table name written, otherwise the buffer
            // name is kept.
            boolean useTable = node.getTableBuffer().getTable().getName().equalsIgnoreCase(node.getTableBuffer().getName());
            // Example: "sports.cust" for table Customer in database sports becomes
            // "sports.Customer".
            if (isQualified || (qualifyTables && useTable && node.getTableBuffer().getTable().getTableType() == TableType.DB_TABLE)) {
                // Fully qualify table name
                replaceTableName = String.format("%s.%s", node.getTableBuffer().getTable().getDatabase().getName(),
                    node.getTableBuffer().getTable().getName());
            } else {
                replaceTableName = useTable ? node.getTableBuffer().getTable().getName() : node.getTableBuffer().getName();
            }

            // The comparison is case-sensitive, so a case-only difference still yields an edit,
            // while identical text yields none and falls through to the later checks.
            if (!replaceTableName.equals(token.getText())) {
                return Optional.of(new TextEdit(tokenRange, replaceTableName));
            }
        }

        // Fix abbreviated field
        boolean isFieldNode = node.getNodeType() == ABLNodeType.ID && node.getParent() != null && node.getParent().getNodeType() == ABLNodeType.FIELD_REF;
        // The resolved symbol lives on the FIELD_REF parent, not on the ID node; without it the
        // field is left as written.
        if (isFieldNode && (node.getParent().isAbbreviated() || qualifyFields) && node.getParent().getSymbol() != null) {
            String replaceFieldName;
            if (isQualified || qualifyFields) {
                if (node.getParent().getSymbol() instanceof FieldBuffer) {
                    FieldBuffer field = (FieldBuffer) node.getParent().getSymbol();
                    boolean useTable = field.getBuffer().getTable().getName().equalsIgnoreCase(field.getBuffer().getName());
                    if (qualifyTables && useTable && field.getBuffer().getTable().getTableType() == TableType.DB_TABLE) {
                        // Example: field Name of the default Customer buffer in database sports
                        // becomes "sports.Customer.Name".
                        replaceFieldName = String.format("%s.%s.%s", field.getBuffer().getTable().getDatabase().getName(), field.getBuffer().getTable().getName(),
                            node.getParent().getSymbol().getName());
                    } else {
                        replaceFieldName = String.format("%s.%s", useTable ? field.getBuffer().getTable().getName() : field.getBuffer().getName(),
                            node.getParent().getSymbol().getName());
                    }
                } else {
                    // A symbol that is not a FieldBuffer has no buffer to qualify with, so its
                    // text is kept and no edit follows.
                    replaceFieldName = token.getText();
                }
            } else {
                // An unqualified abbreviated field is simply expanded to the symbol's full name.
                replaceFieldName = node.getParent().getSymbol().getName();
            }

            if (!replaceFieldName.equals(token.getText())) {
                return Optional.of(new TextEdit(tokenRange, replaceFieldName));
            }
        }

        // Fix abbreviated keyword
        if (!token.isMacroExpansion() && token.isNatural() && isKeywordReference(node)) {
            // A keyword written in full gets no edit; only abbreviated keywords are rewritten.
            if (!token.isAbbreviated()) {
                return Optional.empty();
            }

            // The expansion is the full keyword text of the token's node type, cased according to
            // the client setting.
            if (server.uppercaseKeywords) {
                return Optional.of(new TextEdit(tokenRange, token.getNodeType().getText().toUpperCase()));
            } else {
                return Optional.of(new TextEdit(tokenRange, token.getNodeType().getText().toLowerCase()));
            }
        }

        return Optional.empty();
    }

    @Override
    final Optional<TextEdit> visitTokenEdit(ProToken tok) {
        // All edits come from visitNodeEdit; single tokens never produce one.
        return Optional.empty();
    }

}
