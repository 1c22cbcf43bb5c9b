/*
 * Turns a caret position into LSP completion items, reading the typed word from the raw text lines
 * and the scope from the parse tree. getCompletionItems picks one of three paths by the character
 * just before the word. After '.' it offers table fields through CompletionItemConsumer, and after
 * ':' it offers class members walked up the parent chain. Anything else gives scope symbols,
 * routines, project type names and keywords. Every candidate passes through add, which keeps it
 * only on a case-insensitive prefix match and appends it to completionItems with a text edit over
 * the typed range.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;
import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.PrimitiveDataType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.lsp4j.CompletionItem;
import org.eclipse.lsp4j.CompletionItemKind;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.TextEdit;
import org.eclipse.lsp4j.jsonrpc.messages.Either;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.schema.IField;
import org.quavirex.core.schema.ITable;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.TreeParserSymbolScope;
import org.quavirex.treeparser.symbols.ISymbol;
import org.quavirex.treeparser.symbols.Routine;
import org.quavirex.treeparser.symbols.TableBuffer;
import org.quavirex.treeparser.symbols.Variable;

/**
 * Completion at a position of an open document, from the word being typed: after "buffer." the
 * fields of the buffer, after "expression:" the members of its class, otherwise the variables,
 * buffers and routines in scope, the type names of the project and the keywords, all starting
 * with the word.
 */
public class CompletionProvider {
    /**
     * Result list filled by getCompletionItems and by the CompletionItemConsumer it creates with
     * this provider; nothing here clears it, so a second call on the same provider also returns
     * the earlier items.
     */
    final List<CompletionItem> completionItems = new ArrayList<>();
    private final ClientConnection server;
    private final ProjectBuilder project;
    private final BuildUnit unit;
    private final ParseUnit parseUnit;
    private final String[] lines;

    public CompletionProvider(ClientConnection server, ProjectBuilder project, BuildUnit unit, ParseUnit parseUnit, String text) {
        this.server = server;
        this.project = project;
        this.unit = unit;
        this.parseUnit = parseUnit;
        // The -1 limit keeps trailing empty strings, so a caret on the empty line after a final
        // newline still has an entry in lines.
        this.lines = text.split("\n", -1);
    }

    /**
     * An empty filterText or doc leaves that property unset, so the client filters on the label
     * and shows no documentation.
     */
    static CompletionItem createCompletionItem(String label, String filterText, TextEdit edit, CompletionItemKind kind, String detail, String doc) {
        var item = new CompletionItem(label);
        if (!filterText.isEmpty())
            item.setFilterText(filterText);
        item.setTextEdit(Either.forLeft(edit));
        item.setKind(kind);
        item.setDetail(detail);
        if (!doc.isEmpty())
            item.setDocumentation(ProparseUtils.markupContent(doc));
        return item;
    }

    private static boolean isWordChar(char c) {
        // Besides letters and digits, '-' and the other listed characters count as word
        // characters, so THIS-OBJECT or cust-num is read as one word.
        return Character.isLetterOrDigit(c) || "_-#$%&".indexOf(c) >= 0;
    }

    /**
     * Scans left from end while the characters are word characters and returns the first index of
     * the word: for "  cust.na" with end 9 it returns 7, and end 0 returns 0.
     */
    private static int wordStart(String text, int end) {
        int i = end;
        while (i > 0 && isWordChar(text.charAt(i - 1)))
            i--;
        return i;
    }

    public final List<CompletionItem> getCompletionItems(Position pos) {
        // A line past the end of the text reads as empty; the carriage return is dropped so CRLF
        // text gives the same offsets as LF text.
        String line = pos.getLine() < lines.length ? lines[pos.getLine()].replace("\r", "") : "";
        // Clamps the caret to the line length, so a client position past the end of the line still
        // gives a valid substring.
        int caret = Math.min(pos.getCharacter(), line.length());
        int start = wordStart(line, caret);
        String word = line.substring(start, caret);
        // The edit range runs from the start of the typed word to the caret, so accepting an item
        // replaces the partial word.
        Range range = new Range(new Position(pos.getLine(), start), pos);
        TreeParserSymbolScope scope = parseUnit == null || parseUnit.getRootScope() == null ? null : scopeAt(parseUnit.getRootScope(), pos.getLine() + 1);

        // After a '.', the word before the dot is the qualifier: for "  cust.na" it runs from 2 to
        // 6, giving "cust". Only field candidates come from this path, and none when no table
        // matches the qualifier.
        if (start > 0 && line.charAt(start - 1) == '.') {
            int qualifierStart = wordStart(line, start - 1);
            String qualifier = line.substring(qualifierStart, start - 1);
            ITable table = findTable(scope, qualifier);
            if (table != null) {
                // This range starts at the qualifier, so the edit replaces the whole "cust.na"
                // rather than just "na".
                var consumer = new CompletionItemConsumer(this, new Range(new Position(pos.getLine(), qualifierStart), pos));
                for (IField field : table.getFields())
                    consumer.accept(Pair.of(qualifier, field));
            }
            return completionItems;
        }
        if (start > 0 && line.charAt(start - 1) == ':') {
            String target = line.substring(wordStart(line, start - 1), start - 1);
            // THIS-OBJECT in any case resolves to the type of the unit being built; any other
            // target goes through typeOf, and a null type adds no items.
            ITypeInfo type = "THIS-OBJECT".equalsIgnoreCase(target) && unit != null ? unit.typeInfo : typeOf(scope, target);
            addMembers(type, word, range);
            return completionItems;
        }

        // Walks from the innermost scope out to the root, so inner symbols are listed before outer
        // ones.
        for (TreeParserSymbolScope s = scope; s != null; s = s.getParentScope()) {
            for (ISymbol symbol : s.getAllSymbols())
                addSymbol(symbol, word, range);
            // Functions and procedures get their own kinds; any other routine type is shown as a
            // method.
            for (Routine routine : s.getRoutines())
                add(routine.getName(), word, range, routine.getProgressType() == ABLNodeType.FUNCTION.getType() ? CompletionItemKind.Function
                        : routine.getProgressType() == ABLNodeType.PROCEDURE.getType() ? CompletionItemKind.Module : CompletionItemKind.Method,
                        routine.getSignature());
        }
        // With an empty word no type names are offered; the keywords below are still added.
        if (project != null && !word.isEmpty()) {
            // Both type caches carry the FROM PROPATH clause; only the catalog cache uses FROM
            // ASSEMBLY.
            addTypes(project.typeInfoCache, word, range, " FROM PROPATH");
            addTypes(project.propathTypeInfoCache, word, range, " FROM PROPATH");
            addTypes(project.catalogCache, word, range, " FROM ASSEMBLY");
        }
        // Every keyword node type is offered, in upper or lower case as the client setting says,
        // filtered by the same prefix rule.
        for (ABLNodeType type : ABLNodeType.values()) {
            if (type.isKeyword())
                add(server.isUppercaseKeywords() ? type.getText().toUpperCase() : type.getText().toLowerCase(), word, range, CompletionItemKind.Keyword, "");
        }
        return completionItems;
    }

    private CompletionItem add(String label, String word, Range range, CompletionItemKind kind, String detail) {
        // Case-insensitive prefix test: label "DISPLAY" matches word "disp", and an empty word
        // matches every label. A rejected label returns null, which callers check before changing
        // the item.
        if (!label.regionMatches(true, 0, word, 0, word.length()))
            return null;
        var item = createCompletionItem(label, "", new TextEdit(range, label), kind, detail, "");
        completionItems.add(item);
        return item;
    }

    /**
     * Variables show their data type as detail, buffers their target table, and any other symbol
     * the text of its node type.
     */
    private void addSymbol(ISymbol symbol, String word, Range range) {
        if (symbol instanceof Variable v)
            add(v.getName(), word, range, CompletionItemKind.Variable, typeName(v.getDataType()));
        else if (symbol instanceof TableBuffer b)
            add(b.getName(), word, range, CompletionItemKind.Struct, "Buffer for " + b.getTargetFullName());
        else
            add(symbol.getName(), word, range, CompletionItemKind.Reference, symbol.getNodeType().getText());
    }

    private void addMembers(ITypeInfo type, String word, Range range) {
        Set<String> seen = new HashSet<>();
        // Walks the type and then its ancestors by parent type name; the seen set ends the walk
        // when a type name repeats, and a parent that cannot be looked up gives null and ends it
        // too.
        for (; type != null && seen.add(type.getTypeName()); type = project.lookupTypeInfo(type.getParentTypeName())) {
            for (var property : type.getProperties())
                add(property.getName(), word, range, CompletionItemKind.Property, typeName(property.getVariable().getDataType()));
            for (var method : type.getMethods()) {
                if (method.isConstructor() || method.isDestructor())
                    continue;
                // A method without parameters gets "()" appended when the client asks for optional
                // parentheses.
                boolean parens = method.getParameters().length == 0 && server.showOptionalParentheses();
                var item = add(method.getName() + (parens ? "()" : ""), word, range, CompletionItemKind.Method,
                        type.getTypeName() + ":" + method.getIDESignature(false));
                // The filter text is the bare name, so the label with "()" filters the same as the
                // plain name.
                if (item != null)
                    item.setFilterText(method.getName());
            }
            // A type without a parent name ends the walk before lookupTypeInfo is asked for a null
            // or empty name.
            if (type.getParentTypeName() == null || type.getParentTypeName().isEmpty())
                break;
        }
    }

    /**
     * Type names by their short name; one from another package also brings its USING statement
     * (with a wildcard or a FROM clause as the settings say), unless the file already has it.
     */
    private void addTypes(TypeCatalog catalog, String word, Range range, String from) {
        // Names already imported by USING statements, taken from the first child of each USING
        // statement head; empty without a parse tree.
        List<String> usings = parseUnit == null || parseUnit.getTopNode() == null ? List.of()
                : parseUnit.getTopNode().queryStateHead(ABLNodeType.USING).stream().map(u -> u.getFirstChild().getText()).toList();
        for (ITypeInfo type : catalog.listTypes()) {
            String pkg = type.getPackageName();
            // The short name is the full name minus "package.": "a.b.Foo" with package "a.b" gives
            // substring(4), "Foo"; a type without a package keeps its full name.
            String name = pkg.isEmpty() ? type.getTypeName() : type.getTypeName().substring(pkg.length() + 1);
            var item = add(name, word, range, type.isInterface() ? CompletionItemKind.Interface : CompletionItemKind.Class, type.getTypeName());
            // The USING to add is either "pkg.*" or the full type name, as the client setting
            // says.
            String using = server.isUsingWithWildcard() ? pkg + ".*" : type.getTypeName();
            // No USING edit for a rejected item or a type without a package, nor when an existing
            // USING equals the chosen form or the full type name.
            if (item == null || pkg.isEmpty() || usings.stream().anyMatch(u -> u.equalsIgnoreCase(using) || u.equalsIgnoreCase(type.getTypeName())))
                continue;
            // The FROM clause is appended only when the setting asks for it, and the text ends
            // with a period and newline so it forms its own line.
            String text = (server.isUppercaseKeywords() ? "USING " : "using ") + using + (server.isUsingWithFromClause() ? from : "") + ".\n";
            // For lower-case keywords only the keyword parts are lowered piece by piece, leaving
            // the type name's case as it is.
            text = server.isUppercaseKeywords() ? text : text.replace(" FROM ", " from ").replace("PROPATH", "propath").replace("ASSEMBLY", "assembly");
            // usingLine is a 1-based node line used here as a 0-based position, so the insertion
            // lands at the start of the line after the last USING statement.
            var at = new Position(usingLine(), 0);
            item.setAdditionalTextEdits(List.of(new TextEdit(new Range(at, at), text)));
        }
    }

    private int usingLine() {
        var usings = parseUnit == null || parseUnit.getTopNode() == null ? List.<JPNode> of() : parseUnit.getTopNode().queryStateHead(ABLNodeType.USING);
        // Line of the last token of the last USING statement, or 0 when there is none, so new
        // USING statements then go at the top of the file.
        return usings.isEmpty() ? 0 : usings.get(usings.size() - 1).getLastDescendant().getLine();
    }

    private static String typeName(DataType type) {
        if (type == null)
            return "";
        // A class type shows its class name; a primitive type shows its enum name in lower case.
        return type.getPrimitive() == PrimitiveDataType.CLASS ? type.getClassName() : type.getPrimitive().toString().toLowerCase();
    }

    private ITable findTable(TreeParserSymbolScope scope, String name) {
        // A buffer visible in the scope wins over a schema table of the same name; the schema is
        // asked only when no buffer matches.
        TableBuffer buffer = scope == null ? null : scope.lookupBuffer(name);
        if (buffer != null)
            return buffer.getTable();
        var schema = project == null || project.proparseEnv == null ? null : project.proparseEnv.getSchema();
        return schema == null ? null : schema.lookupTable(name);
    }

    private ITypeInfo typeOf(TreeParserSymbolScope scope, String name) {
        Variable v = scope == null ? null : scope.lookupVariable(name);
        // A variable of class type yields its declared class; otherwise the name itself is tried
        // as a type name.
        if (v != null && v.getDataType() != null && v.getDataType().getPrimitive() == PrimitiveDataType.CLASS)
            return project.lookupTypeInfo(v.getDataType().getClassName());
        // A type name: its static members
        return project == null ? null : project.lookupTypeInfo(name);
    }

    /**
     * The innermost scope whose block spans the line.
     */
    private static TreeParserSymbolScope scopeAt(TreeParserSymbolScope scope, int line) {
        // Descends into the first child scope whose root block spans the line, so the result is
        // the deepest enclosing scope, or the given scope when no child matches.
        for (TreeParserSymbolScope child : scope.getChildScopes()) {
            JPNode node = child.getRootBlock() == null ? null : child.getRootBlock().getNode();
            // Only blocks at file index 0 are considered; the span runs from the block node's line
            // to the end line of its last descendant.
            if (node != null && node.getFileIndex() == 0 && node.getLine() <= line && node.getLastDescendant().getEndLine() >= line)
                return scopeAt(child, line);
        }
        return scope;
    }
}
