/*
 * Turns diagnostics on an ABL source into LSP quick fixes, using the parse unit, the raw source
 * text and the build unit's context. getCodeActions reads each diagnostic's code and sends it to
 * one of three fixes: stubs for missing interface or abstract methods, moving a misplaced USING
 * statement, or rewriting a method's return type. The fixes take names from the single-quoted
 * parts of the diagnostic message and look types up through the build unit's context. They follow
 * its settings for keyword case and for USING wildcards and FROM clauses. Each fix puts its edits
 * into one WorkspaceEdit aimed at the document keyed by the build unit's uniqueKey, and the USING
 * helpers serve both the stub and the move fixes.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.IParameter;
import eu.dalderix.pct.elements.ITypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

import org.eclipse.lsp4j.CodeAction;
import org.eclipse.lsp4j.CodeActionKind;
import org.eclipse.lsp4j.CodeActionParams;
import org.eclipse.lsp4j.Command;
import org.eclipse.lsp4j.Diagnostic;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.TextEdit;
import org.eclipse.lsp4j.WorkspaceEdit;
import org.eclipse.lsp4j.jsonrpc.messages.Either;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.nodetypes.TypeNameNode;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.symbols.Routine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CodeActionBuilder {
    private static final Logger LOG = LoggerFactory.getLogger(CodeActionBuilder.class);
    /**
     * Supplies type lookup, the catalog cache, the casing and USING settings, and the uniqueKey
     * that every edit targets; the constructor rejects null through requireNonNull.
     */
    @Nonnull
    private final BuildUnit      builderContext;
    /**
     * May be null, and then each fix returns an empty list instead of an action.
     */
    private final ParseUnit      parseUnit;
    /**
     * Raw text of the document, read only by moveUsingStatement to cut out the text under a
     * diagnostic's range.
     */
    private final String         source;

    public CodeActionBuilder(@Nonnull BuildUnit builderContext, ParseUnit parseUnit, String source) {
        this.builderContext = Objects.requireNonNull(builderContext);
        this.parseUnit = parseUnit;
        this.source = source;
    }

    /**
     * Actions are appended in diagnostic order, so several diagnostics can yield several actions.
     * A diagnostic with no code, or with a code not listed in the switch, adds nothing.
     */
    public final List<Either<Command, CodeAction>> getCodeActions(CodeActionParams params) {
        List<Either<Command, CodeAction>> result = new ArrayList<>();

        for (Diagnostic diagnostic : params.getContext().getDiagnostics()) {
            List<Either<Command, CodeAction>> additionalCodeActions = new ArrayList<>();

            if (diagnostic.getCode() == null) {
                continue;
            }
            String code;
            // A numeric code is turned into its decimal string so that it matches the same case
            // labels as a string code.
            if (diagnostic.getCode().isLeft()) {
                code = diagnostic.getCode().getLeft();
            } else if (diagnostic.getCode().isRight()) {
                code = String.valueOf(diagnostic.getCode().getRight());
            } else {
                continue;
            }
            String msg;
            // msg feeds only the debug log below; the fixes read the message themselves.
            if (diagnostic.getData() instanceof String) {
                msg = (String) diagnostic.getData();
            } else {
                if (diagnostic.getMessage().isLeft()) {
                    msg = diagnostic.getMessage().getLeft();
                } else {
                    msg = diagnostic.getMessage().getRight().getValue();
                }
            }
            switch (code) {
                case "12942":
                    // The last argument picks which quoted name in the message is the method name:
                    // the second one here, the first one for the inherits case.
                    additionalCodeActions.addAll(createMissingMethodActions(diagnostic, ABLNodeType.IMPLEMENTS, "METHOD PUBLIC ", 1));
                    break;
                case "15144":
                    additionalCodeActions.addAll(createMissingMethodActions(diagnostic, ABLNodeType.INHERITS, "METHOD OVERRIDE PUBLIC ", 0));
                    break;
                case "13659":
                    additionalCodeActions.addAll(moveUsingStatement(diagnostic));
                    break;
                case "12951":
                    additionalCodeActions.addAll(changeReturnType(diagnostic));
                    break;
                default:
                    break;
            }
            LOG.debug("{} Actions for diagnostic code: {} - {} - {}", additionalCodeActions.size(), code, msg, additionalCodeActions);
            result.addAll(additionalCodeActions);
        }
        return result;
    }

    /**
     * Returns at most one "Add unimplemented methods" action. It holds one stub per missing
     * method, plus a USING insert for each class-typed parameter that is not yet covered. No
     * action is returned when the quoted name is absent, there is no parse unit or no missing
     * method is found.
     */
    private List<Either<Command, CodeAction>> createMissingMethodActions(Diagnostic diagnostic, ABLNodeType type, String prefix, int indexInRegex) {
        List<Either<Command, CodeAction>> result = new ArrayList<>();
        CodeAction action = new CodeAction("Add unimplemented methods");
        action.setKind(CodeActionKind.QuickFix);
        action.setDiagnostics(List.of(diagnostic));
        // Fallback insertion line when no routine can be used as anchor
        int insertLine = diagnostic.getRange().getEnd().getLine();
        // The method name is one of the quoted names in the diagnostic message
        String methodName = extractQuotedName(diagnostic.getMessage().getLeft(), indexInRegex);
        if (methodName.isEmpty() || parseUnit == null) {
            return result;
        }

        Set<IMethodElement> methodElements = findMethodElements(type, methodName);
        if (methodElements.isEmpty()) {
            return result;
        }
        // Each stub is inserted at column 0 of this position's line, and its character becomes the
        // indentation width.
        Position insertPos = getInsertPosition(insertLine);
        List<Pair<String, Integer>> usings = collectUsingStatements(parseUnit.getTopNode());
        List<TextEdit> textEdits = new ArrayList<>();
        for (IMethodElement method : methodElements) {
            // Generated stub: METHOD PUBLIC <type> name(<params>): END METHOD.
            String methodDecl = new StringBuilder(prefix).append(method.getReturnType()).toString();
            StringBuilder parameters = new StringBuilder();
            for (IParameter parameter : method.getParameters()) {
                // Parameters are separated by ", ", so a method without parameters gets "()".
                if (!parameters.isEmpty()) {
                    parameters.append(", ");
                }
                // Evaluate the datatype
                String datatype = parameter.getDataType().toString();
                if (parameter.isClassDataType()) {
                    String classDatatype = parameter.getDataType().getClassName();
                    // A class type counts as covered when it has no package, a USING names it
                    // exactly or a wildcard USING names its package, ignoring case. For example,
                    // "Progress.Lang.Object" is covered by "Progress.Lang.*".
                    boolean existingUsing = classDatatype.lastIndexOf(".") < 0 || usings.stream().anyMatch(
                            pair -> classDatatype.equalsIgnoreCase(pair.getO1())
                                            ||
                                            (pair.getO1().endsWith(".*") && pair.getO1().substring(0, pair.getO1().length() - 2)
                                                            .equalsIgnoreCase(classDatatype.substring(0, classDatatype.lastIndexOf("."))))
                                            ? true : false);
                    datatype = classDatatype;
                    if (!existingUsing) {
                        // If the type is unknown to the context, no USING is added and the fully
                        // qualified name stays in the stub.
                        ITypeInfo typeInfo = builderContext.context.lookupTypeInfo(classDatatype);
                        if (typeInfo != null) {
                            // Add a USING statement for the type and use its short name
                            TextEdit insUsingTxtEdit = createUsingEdit(usings, datatype.substring(0, classDatatype.lastIndexOf(".")),
                                    classDatatype, typeInfo);
                            textEdits.add(insUsingTxtEdit);
                            datatype = classDatatype.substring(classDatatype.lastIndexOf(".") + 1, classDatatype.length());
                        }
                    } else {
                        // Type already covered by a USING statement, use its short name
                        datatype = classDatatype.substring(classDatatype.lastIndexOf(".") + 1, classDatatype.length());
                    }
                }

                // Each parameter becomes "<mode> <name> AS <type>", with the mode given by its
                // toString.
                parameters.append(parameter.getMode()).append(" ").append(parameter.getName()).append(" AS ").append(datatype);
            }
            // Set the casing of the keywords
            String endMethod = "END METHOD";
            // The whole prefix, including the return type, takes the keyword casing, but the name
            // and parameters keep theirs. With uppercase set, this gives "METHOD PUBLIC CHARACTER
            // GetName(INPUT pId AS INTEGER): END METHOD." followed by the platform line separator.
            String newMethod = String.format("%s %s(%s): %s.%n", builderContext.context.settings.isUppercaseKeywords() ? methodDecl.toUpperCase()
                            : methodDecl.toLowerCase(), methodName, parameters.toString(),
                            builderContext.context.settings.isUppercaseKeywords() ? endMethod.toUpperCase() : endMethod.toLowerCase());
            // The zero-width range makes this a pure insertion, and indent adds that many spaces
            // in front of each line and normalizes line ends to "\n".
            TextEdit textEdit = new TextEdit(new Range(new Position(insertPos.getLine(), 0), new Position(insertPos.getLine(), 0)),
                            newMethod.indent(insertPos.getCharacter()));
            textEdits.add(textEdit);
        }
        action.setEdit(toWorkspaceEdit(textEdits));
        result.add(Either.forRight(action));
        return result;
    }

    /**
     * Collects methods named methodName, compared case-sensitively, from the types listed by
     * IMPLEMENTS or INHERITS statements that the context can resolve. A method is left out when a
     * routine in the root scope already has its signature without modifiers. For INHERITS,
     * non-abstract methods are left out too. The set is unordered, so stubs can come out in any
     * order.
     */
    private Set<IMethodElement> findMethodElements(ABLNodeType type, final String methodName) {
        // Find all methods with the signature for the method
        List<String> existingMethodSignatures = parseUnit.getRootScope().getRoutines().stream().filter(r -> methodName.equals(r.getName()))
                        .map(Routine::getSignature).toList();
        // Find the implements or inherits statements and look up their types
        List<JPNode> implementNodes = parseUnit.getTopNode().query(type);

        List<String> implementedTypeNames = new ArrayList<>();
        if (!implementNodes.isEmpty()) {
            for (JPNode statement : implementNodes) {
                // Only the first TYPE_NAME found for each statement is used.
                List<JPNode> typenodes = statement.queryCurrentStatement(ABLNodeType.TYPE_NAME);
                if (!typenodes.isEmpty()) {
                    String impClass = ((TypeNameNode) typenodes.get(0)).getQualName();
                    implementedTypeNames.add(impClass);
                }
            }
        }
        // Unknown types are skipped
        List<ITypeInfo> allImplementedInterfaces = implementedTypeNames.stream()
                        .filter(name -> builderContext.context.lookupTypeInfo(name) != null)
                        .map(builderContext.context::lookupTypeInfo).toList();

        // Keep the methods with the given name that are not implemented yet
        // (only abstract ones for inherited types)
        Set<IMethodElement> implementMethods = new HashSet<>();
        for (ITypeInfo interf : allImplementedInterfaces) {
            for (IMethodElement m : interf.getMethods().stream().filter(m -> methodName.equals(m.getName())).toList()) {
                // Inherited concrete methods already have a body, so only abstract ones need a
                // stub.
                if (type == ABLNodeType.INHERITS && !m.isAbstract()) {
                    continue;
                }
                if (existingMethodSignatures.stream().filter(sign -> sign.equals(m.getSignatureWithoutModifiers())).toList().isEmpty()) {
                    implementMethods.add(m);
                }
            }
        }
        return implementMethods;
    }

    /**
     * Align the return type of a method with the one declared in the implemented interfaces
     */
    private List<Either<Command, CodeAction>> changeReturnType(Diagnostic diagnostic) {
        // The action is built before the checks but is returned only once both quoted names are
        // found.
        List<Either<Command, CodeAction>> result = new ArrayList<>();
        CodeAction action = new CodeAction("Correct method return type");
        action.setKind(CodeActionKind.QuickFix);
        action.setDiagnostics(List.of(diagnostic));
        if (parseUnit == null) {
            return result;
        }
        // The first quoted name in the message is the method, and the fourth (index 3) is the
        // return type it is expected to have.
        String methodName = extractQuotedName(diagnostic.getMessage().getLeft(), 0);
        if (methodName.isEmpty()) {
            return result;
        }
        String interfaceReturnType = extractQuotedName(diagnostic.getMessage().getLeft(), 3);
        if (interfaceReturnType.isEmpty()) {
            return result;
        }
        // Find the method and its current return type
        List<Routine> possibleRoutines = parseUnit.getRootScope().getRoutines().stream()
                        .filter(r -> methodName.equals(r.getName())).filter(r -> !interfaceReturnType.equalsIgnoreCase(r.getReturnDatatypeNode().toString()))
                        .toList();

        // Find the signature and return type from the implemented interfaces
        // for the same method
        List<String> implementedTypes = new ArrayList<>();
        for (JPNode statement : parseUnit.getTopNode().query(ABLNodeType.IMPLEMENTS)) {
            // Unlike findMethodElements, this takes every direct TYPE_NAME child of each
            // IMPLEMENTS statement, so all the listed interfaces are searched.
            List<JPNode> typenodes = statement.getDirectChildren(ABLNodeType.TYPE_NAME);
            for (JPNode type : typenodes) {
                String datatype = ((TypeNameNode) type).getQualName();
                implementedTypes.add(datatype);
            }
        }
        // Datatype may not defined
        List<ITypeInfo> implementedTypeInfos = implementedTypes.stream().map(builderContext.context::lookupTypeInfo)
                        .filter(Objects::nonNull).toList();
        List<Pair<Routine, String>> changedMethods = new ArrayList<>();
        for (ITypeInfo type : implementedTypeInfos) {
            // Method names are compared ignoring case here, while signatures and return types
            // below are compared exactly.
            for (IMethodElement m : type.getMethods().stream().filter(m -> methodName.equalsIgnoreCase(m.getName())).toList()) {
                // Find the routine in the current type to get the return type
                changedMethods.addAll(possibleRoutines.stream().filter(pr -> pr.getSignature().equals(m.getSignatureWithoutModifiers()))
                                .filter(pr -> !pr.getReturnDataType().equals(m.getReturnType().toString())).toList().stream()
                                .map(r -> Pair.of(r, m.getReturnType().toString())).toList());
            }
        }
        List<TextEdit> edits = new ArrayList<>();
        for (Pair<Routine, String> changeMethod : changedMethods) {
            // Change the return type in the method declaration
            List<JPNode> returnNodes = changeMethod.getO1().getDefineNode()
                            .query(ABLNodeType.valueOf(changeMethod.getO1().getReturnDatatypeNode().toString()));
            if (returnNodes.isEmpty() || returnNodes.get(0) == null) {
                continue;
            }
            JPNode returnNode = returnNodes.get(0);
            // Node lines are 1-based, so 1 is subtracted to get LSP lines; the columns are passed
            // unchanged.
            Range methodRange = ProparseUtils.createRange(returnNode.getLine() - 1, returnNode.getColumn(),
                            returnNode.getEndLine() - 1, returnNode.getEndColumn());
            TextEdit textEdit = new TextEdit(methodRange,
                            builderContext.context.settings.isUppercaseKeywords() ? changeMethod.getO2().toUpperCase() : changeMethod.getO2().toLowerCase());
            edits.add(textEdit);
        }
        // The action is returned even when no routine needed a change, and then it carries an
        // empty edit list.
        action.setEdit(toWorkspaceEdit(edits));
        result.add(Either.forRight(action));
        return result;
    }

    /**
     * Returns the group of the match at position index among the single-quoted runs of letters,
     * digits and dots, or "" when there are fewer matches. For example, "'a' and 'b.c'" with index
     * 1 gives "b.c". Quoted text containing any other character does not match.
     */
    private static String extractQuotedName(final String input, final int index) {
        // Define the regular expression pattern
        Pattern pattern = Pattern.compile("'([a-zA-Z0-9.]*)'");
        // Create a matcher with the input string
        Matcher matcher = pattern.matcher(input);
        return matcher.results().skip(index).map(result -> result.group(1)).findFirst().orElse("");
    }

    private Position getInsertPosition(int defaultPos) {
        List<Routine> routines = parseUnit.getRootScope().getRoutines();
        // The last routine is used as the anchor only when the root scope lists two or more
        // routines.
        if (routines.size() > 1) {
            Routine lastRoutine = routines.get(routines.size() - 1);
            if (lastRoutine.getDefineNode() != null) {
                // The 1-based line of the routine's last token is used as a 0-based LSP line, so
                // the stub lands at the start of the following line, indented to the column of the
                // definition.
                return new Position(lastRoutine.getDefineNode().getLastDescendant().getLine(), lastRoutine.getDefineNode().getColumn());
            }
        }
        return new Position(defaultPos, 0);
    }

    private WorkspaceEdit toWorkspaceEdit(List<TextEdit> edits) {
        Map<String, List<TextEdit>> changes = new HashMap<>();
        // All edits go to the single document identified by uniqueKey.
        changes.put(builderContext.uniqueKey, edits);
        WorkspaceEdit workspaceEdit = new WorkspaceEdit();
        workspaceEdit.setChanges(changes);
        return workspaceEdit;
    }

    /**
     * Each USING statement becomes (text of its first child, its 1-based line), in query order,
     * which findUsingInsertRange relies on.
     */
    private static List<Pair<String, Integer>> collectUsingStatements(JPNode topNode) {
        List<Pair<String, Integer>> usings = new ArrayList<>();
        for (JPNode using : topNode.queryStateHead(ABLNodeType.USING)) {
            usings.add(Pair.of(using.getFirstChild().getText(), using.getLine()));
        }
        return usings;
    }

    /*
     * Move the using statement reported by the diagnostic into the list of using statements
     */
    private List<Either<Command, CodeAction>> moveUsingStatement(Diagnostic diagnostic) {
        // Cuts the statement text out of source using the diagnostic range, reinserts it among the
        // existing USING statements and deletes it at its old range, both in one action.
        List<Either<Command, CodeAction>> result = new ArrayList<>();
        CodeAction action = new CodeAction("Move using before statements");
        action.setKind(CodeActionKind.QuickFix);
        action.setDiagnostics(List.of(diagnostic));
        if (parseUnit == null) {
            return result;
        }

        // Get the text covered by the diagnostic range

        Range range = diagnostic.getRange();
        // The limit -1 keeps trailing empty lines, so a range ending on the last, empty line can
        // still be indexed.
        String[] lines = source.split("\n", -1);

        int startLine = range.getStart().getLine();
        int startCol = range.getStart().getCharacter();
        int endLine = range.getEnd().getLine();
        int endCol = range.getEnd().getCharacter();

        String text;
        if (startLine == endLine) {
            // On a single line the end column is clamped to the line length, while a multi-line
            // range uses endCol on its last line as it is.
            text = lines[startLine].substring(startCol, Math.min(endCol, lines[startLine].length()));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(lines[startLine].substring(startCol));
            for (int i = startLine + 1; i < endLine; i++) {
                sb.append("\n").append(lines[i]);
            }
            sb.append("\n").append(lines[endLine].substring(0, endCol));
            text = sb.toString();
        }
        // The text must have at least two space-separated words, such as "USING x.y.".
        if (text.isEmpty() || "using".equalsIgnoreCase(text) || text.split(" ").length <= 1) {
            return result;
        }

        // Get the using statemens of the source
        List<Pair<String, Integer>> usings = collectUsingStatements(parseUnit.getTopNode());
        // The last character (the period) is dropped before taking the second word. "USING
        // Progress.Lang.Object." gives "Progress.Lang.Object", then datatype "Progress.Lang".
        String usingToDeleteString = text.substring(0, text.length() - 1).split(" ")[1];
        int idx = usingToDeleteString.lastIndexOf(".");
        // A second word with no dot, or one that starts with its only dot, has no package, so
        // nothing is offered.
        if (idx <= 0) {
            return result;
        }
        String datatype = usingToDeleteString.substring(0, idx);
        // The statement being moved is left out of the list, so that it cannot serve as its own
        // anchor.
        Range insertRange = findUsingInsertRange(
                        usings.stream().filter(u -> !u.getO1().equals(usingToDeleteString)).toList(), datatype, usingToDeleteString);
        // Insert the using statement
        List<TextEdit> textEdits = new ArrayList<>();
        // The original statement text is reinserted on its own line.
        TextEdit usingInsertEdit = new TextEdit(insertRange, text + "\n");
        textEdits.add(usingInsertEdit);

        // The delete replaces exactly the diagnostic range, which is the same span that was copied
        // above.
        TextEdit deleteUsingEdit = new TextEdit(diagnostic.getRange(), "");
        textEdits.add(deleteUsingEdit);
        action.setEdit(toWorkspaceEdit(textEdits));

        result.add(Either.forRight(action));

        return result;
    }

    /**
     * Builds a USING statement with the insert position from findUsingInsertRange. With wildcard
     * set it names the package plus ".*", otherwise the full name. Keywords follow the casing
     * setting.
     */
    private TextEdit createUsingEdit(List<Pair<String, Integer>> usings, String datatype, String usingQName, ITypeInfo implementType) {

        // Find the position of the new using statement among the existing ones
        Range insertRange = findUsingInsertRange(usings, datatype, usingQName);
        // FROM ASSEMBLY is chosen when the catalog cache lists the type, and FROM PROPATH
        // otherwise.
        String lookupType = builderContext.context.catalogCache.listTypes().contains(implementType) ? " FROM ASSEMBLY"
                        : " FROM PROPATH";
        String fromType = !builderContext.context.settings.isUppercaseKeywords() ? lookupType.toLowerCase() : lookupType;
        // For example, uppercase with wildcard and FROM clause set, the package "Pkg.Sub" and a
        // type not in the catalog give "USING Pkg.Sub.* FROM PROPATH.\n".
        String comment = (builderContext.context.settings.isUsingWithFromClause() ? fromType : "") + ".\n";
        return new TextEdit(insertRange,
                        (builderContext.context.settings.isUppercaseKeywords() ? "USING " : "using ")
                                        + (builderContext.context.settings.isUsingWithWildcard() ? datatype + ".*" : usingQName)
                                        + comment);
    }

    /**
     * Picks the first USING in list order that sorts after the new one. Wildcards are compared by
     * package against datatype; other USINGs are compared by full name against usingQName, using
     * case-sensitive compareTo. The new one goes on the line of that USING (node lines are
     * 1-based), or after the last USING when none sorts after it.
     */
    private Range findUsingInsertRange(List<Pair<String, Integer>> usings, String datatype, String usingQName) {
        Optional<Pair<String, Integer>> usingToInsertBefore = usings.stream()
                        .filter(pair -> pair.getO1().endsWith(".*") && pair.getO1().substring(0, pair.getO1().length() - 2).compareTo(datatype) > 0
                                        || !pair.getO1().endsWith(".*") && pair.getO1().compareTo(usingQName) > 0)
                        .findFirst();
        if (usingToInsertBefore.isPresent()) {
            return new Range(new Position(usingToInsertBefore.get().getO2() - 1, 0), new Position(usingToInsertBefore.get().getO2() - 1, 0));
        }
        // No using statement yet: insert at the first line of the main source
        else if (usings.isEmpty()) {
            int line = findFirstCodeLine(parseUnit);
            return new Range(new Position(line, 0), new Position(line, 0));
        } else {
            // Insert the new using after the last
            Pair<String, Integer> lastUsingToInsert = usings.get(usings.size() - 1);
            // The 1-based line of the last USING is used unchanged as a 0-based line, which places
            // the new statement on the line after it.
            return new Range(new Position(lastUsingToInsert.getO2(), 0), new Position(lastUsingToInsert.getO2(), 0));
        }
    }

    /**
     * Walks the node chain from the top node until the end-of-file type. It stops at the first
     * node from the main file (index 0) or at the first include directive, and returns that node's
     * line as the parser reports it. If neither is found, the end-of-file node's line is returned.
     */
    private static int findFirstCodeLine(ParseUnit parseUnit) {
        // Elements could be include
        JPNode n = parseUnit.getTopNode();
        // -1 is the end-of-file token type
        while (n.getType() != -1) {
            if (n.getFileIndex() == 0) {
                // First node of the main source file
                break;
            }
            if (n.getNodeType() == ABLNodeType.INCLUDEDIRECTIVE) {
                // First include directive
                break;
            }
            n = n.getNextNode();
        }
        return n.getLine();

    }
}
