/*
 * Produces LSP text edits that respell tokens in the edited source. Keywords and preprocessor
 * directive words get the case chosen by CaseMode. Record, buffer and field references are
 * respelled to match their definitions. visitNodeEdit handles channel-0 tokens of parse nodes, and
 * visitTokenEdit handles tokens on other channels, so a token passes the filter of at most one of
 * them. Each returns a single edit, or empty when no change is needed.
 */
package eu.dalderix.openedge.ls.proparse;

import java.util.Optional;
import java.util.Random;

import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.TextEdit;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;
import org.quavirex.treeparser.symbols.FieldBuffer;
import org.quavirex.treeparser.symbols.Symbol;
import org.quavirex.treeparser.symbols.TableBuffer;

import eu.dalderix.openedge.ls.builder.ProjectBuilder;

/**
 * Analyze an ABL node to generate text edits to change keyword case.
 */
public final class TokenCaseEditor extends AbstractKeywordVisitor {

    private final CaseMode caseMode;
    private final Random random;

    public TokenCaseEditor(ClientConnection client, ProjectBuilder settings, String content, CaseMode mode) {
        super(client, settings, content);
        this.caseMode = mode;
        // Random is created only in RANDOM mode and is null otherwise; randomizeCase is reached
        // only when caseMode is RANDOM.
        this.random = caseMode == CaseMode.RANDOM ? new Random() : null;
    }

    /**
     * Tries four rules in order through Optional.or, and the first to yield an edit wins:
     * record-name respelling, table-buffer IDs, field references, then keyword case.
     */
    @Override
    final Optional visitNodeEdit(JPNode rootNode) {
        Optional ret;
        ProToken token = rootNode.getToken();

        // Only channel-0 tokens of file index 0 are handled here; tokens on other channels go
        // through visitTokenEdit.
        if (token.getFileIndex() != 0 || token.getChannel() != 0)
            return Optional.empty();

        Range tRange = tokenRange(token);

        // A dotted record name becomes database.table from the table definition. Otherwise the
        // buffer name is used, or the table's own spelling when the two match ignoring case. For
        // example, CUSTOMER on a buffer Customer over table Customer becomes Customer.
        if (!rootNode.isAbbreviated() && rootNode.getNodeType() == ABLNodeType.RECORD_NAME) {
            boolean qualify = token.getText().indexOf('.') >= 0;
            String defText = token.getText(); // DB_Name.Table_name OR Table_name OR Buffer_name
            TableBuffer tb = rootNode.getTableBuffer();
            if (tb != null) {
                if (qualify)
                    defText = String.format("%s.%s", tb.getTable().getDatabase().getName(), tb.getTable().getName());
                else
                if (tb.getName().equalsIgnoreCase(tb.getTable().getName()))
                    defText = tb.getTable().getName();
                else
                    defText = tb.getName();
            }
            // The comparison is case-sensitive, so a case difference alone is enough to produce an
            // edit.
            if (defText.equals(token.getText()))
                ret = Optional.empty();
            else
                ret = Optional.of(new TextEdit(tRange, defText));
        } else
            ret = Optional.empty();

        return ret.or(() -> {
            // An ID resolved to a table buffer is respelled to the table's name when it matches
            // ignoring case; any other spelling, such as a buffer alias, is left alone.
            if (rootNode.getNodeType() == ABLNodeType.ID && rootNode.getSymbol() != null) {
                Symbol symb = rootNode.getSymbol();
                if (symb instanceof TableBuffer) {
                    TableBuffer b = (TableBuffer) symb;
                    if (b.getTable().getName().equalsIgnoreCase(token.getText())) {
                        return Optional.of(new TextEdit(tRange, b.getTable().getName()));
                    } else
                        return Optional.empty();
                } else
                    return Optional.empty();
            } else
                return Optional.empty();
        }).or(() -> {
            if (rootNode.getNodeType() == ABLNodeType.ID) {
                // Applies only to IDs under a non-abbreviated FIELD_REF whose symbol is resolved.
                boolean qualify = rootNode.getParent() != null &&
                        !rootNode.getParent().isAbbreviated() &&
                        rootNode.getParent().getNodeType() == ABLNodeType.FIELD_REF &&
                        rootNode.getParent().getSymbol() != null;
                if (qualify) {
                    // From here, qualify means the token text itself is dotted.
                    qualify = token.getText().indexOf('.') >= 0;
                    String defText = null;
                    // Symbols other than field buffers take the text of their define node. A
                    // dotted field-buffer reference becomes buffer.field, using the table's
                    // spelling when the buffer name matches it ignoring case.
                    if (rootNode.getParent().getSymbol().getDefineNode() != null
                            && !(rootNode.getParent().getSymbol() instanceof FieldBuffer)) {
                        defText = rootNode.getParent().getSymbol().getDefineNode().getText();
                    } else if (qualify && rootNode.getParent().getSymbol() instanceof FieldBuffer) {
                        FieldBuffer bf = (FieldBuffer) rootNode.getParent().getSymbol();
                        String tbName = bf.getBuffer().getTable().getName().equalsIgnoreCase(bf.getBuffer().getName())
                                ? bf.getBuffer().getTable().getName()
                                : bf.getBuffer().getName();
                        defText = String.format("%s.%s", tbName, bf.getName());;
                    } else {
                        // An undotted field-buffer reference, or a symbol without a define node,
                        // takes the symbol's name.
                        defText = rootNode.getParent().getSymbol().getName();
                    }
                    if (defText.equals(token.getText()))
                        return Optional.empty();
                    else
                        return Optional.of(new TextEdit(tRange, defText));
                } else
                    return Optional.empty();
            } else
                return Optional.empty();
        }).or(() -> {
            // Keyword casing applies only to natural, editable keyword tokens that do not come
            // from a macro expansion.
            if (!token.isMacroExpansion() && token.isNatural() && isKeywordReference(rootNode) && token.isEditableInAB()) {
                switch (caseMode) {
                case RANDOM:
                    // RANDOM always yields an edit, even when the new text happens to equal the
                    // old.
                    return Optional.of(new TextEdit(tRange, randomizeCase(token.getText())));
                case UPPER:
                    // The = token is never recased, and text already in the target case is
                    // skipped.
                    if ("=".equals(rootNode.getText()) || isUpperCaseWord(token.getText()))
                        return Optional.empty();
                    return Optional.of(new TextEdit(tRange, token.getText().toUpperCase()));
                case LOWER:
                    if ("=".equals(rootNode.getText()) || isLowerCaseWord(token.getText()))
                        return Optional.empty();
                    return Optional.of(new TextEdit(tRange, token.getText().toLowerCase()));
                default:
                    break;
                }
            }

            return Optional.empty();
        });
    }

    private static Range tokenRange(ProToken token) {
        return new Range(new Position(token.getLine() - 1, token.getCharPositionInLine()),
                new Position(token.getEndLine() - 1, token.getEndCharPositionInLine()));
    }

    @Override
    final Optional visitTokenEdit(ProToken token) {
        // This filter is the inverse of visitNodeEdit's: only tokens off channel 0 in file index
        // 0, such as the preprocessor directive tokens checked below.
        if (token.getFileIndex() != 0 || token.getChannel() == 0)
            return Optional.empty();

        // Synthetic tokens, analyze-suspend and analyze-resume markers, and non-editable tokens
        // are never recased.
        if (token.isSynthetic() ||
                token.getNodeType() == ABLNodeType.AMPANALYZERESUME ||
                token.getNodeType() == ABLNodeType.AMPANALYZESUSPEND ||
                !token.isEditableInAB())
            return Optional.empty();

        String text = token.getText();
        Range tRange = tokenRange(token);

        if (token.getNodeType() == ABLNodeType.AMPGLOBALDEFINE
                || token.getNodeType() == ABLNodeType.AMPSCOPEDDEFINE
                || token.getNodeType() == ABLNodeType.AMPUNDEFINE
                || token.getNodeType() == ABLNodeType.AMPMESSAGE) {
            // Only want the preprocessor name, not arguments
            int wordStart = 0;
            // Skips leading whitespace, relying on the text holding at least one non-whitespace
            // character.
            while (Character.isWhitespace(text.charAt(wordStart)))
                wordStart += 1;
            int wordEnd = wordStart;
            while (wordEnd < text.length() && !Character.isWhitespace(text.charAt(wordEnd)))
                wordEnd += 1;
            text = text.substring(wordStart, wordEnd);
            // The range runs from the token start to wordEnd on the token's first line, so for
            // &GLOBAL-DEFINE X 1 it covers 14 characters and only &GLOBAL-DEFINE is replaced.
            tRange = new Range(new Position(token.getLine() - 1, token.getCharPositionInLine()),
                    new Position(token.getLine() - 1, token.getCharPositionInLine() + wordEnd));
        }

        // Unlike visitNodeEdit, there is no exception for = here.
        switch (caseMode) {
        case LOWER:
            if (isLowerCaseWord(text))
                return Optional.empty();
            else
                return Optional.of(new TextEdit(tRange, text.toLowerCase()));
        case RANDOM:
            return Optional.of(new TextEdit(tRange, randomizeCase(text)));
        case UPPER:
            if (isUpperCaseWord(text))
                return Optional.empty();
            else
                return Optional.of(new TextEdit(tRange, text.toUpperCase()));
        default:
            break;
        }

        return Optional.empty();
    }

    /**
     * Check if the given text contains only upper case characters, digits, hyphens and/or ampersands.
     * @param text The text to check.
     * @return True if contains only upper case characters, digits, hyphens or ampersands.
     */
    private static boolean isUpperCaseWord(String text) {
        // Empty text counts as upper case, while any other character, such as _ or ., fails the
        // check, so NAME_1 still gets an edit whose text is unchanged.
        return text.chars().allMatch(ch -> Character.isDigit(ch) || ch == '-' || ch == '&' || Character.isUpperCase(ch));
    }

    /**
     * Check if the given text contains only lower case characters, digits, hyphens and/or ampersands.
     * @param text The text to check.
     * @return True if contains only lower case characters, digits, hyphens or ampersands.
     */
    private static boolean isLowerCaseWord(String text) {
        return text.chars().allMatch(ch -> Character.isDigit(ch) || ch == '-' || ch == '&' || Character.isLowerCase(ch));
    }

    /**
     * Randomize character case in the given text.
     * @param text The text to process.
     * @return A random case string.
     */
    private String randomizeCase(String text) {
        StringBuilder sb = new StringBuilder(text.length());

        // Each code point goes to lower or upper case by a coin flip from the shared Random, so
        // repeated runs give different results.
        text.codePoints().forEach(ch -> sb.append((char) (random.nextBoolean() ? Character.toLowerCase(ch) : Character.toUpperCase(ch))));

        return sb.toString();
    }
}
