/*
 * Computes LSP inlay hints that label call arguments with parameter names for one parsed ABL unit.
 * getInlayHints walks the whole syntax tree depth-first, and hintsForNode keeps only call nodes
 * from the main source on the default channel and dispatches them by node type. Each add...Hints
 * method resolves a parameter list from a different source: routines in the unit's root scope,
 * external procedures found by the project builder, version-specific documentation for built-in
 * functions and system-handle methods, or type information for methods and constructors. Three
 * shared emitters turn those lists into hints; they skip calls with fewer than two arguments and
 * ask shouldShowHint about each argument. Hints outside the requested range are discarded last.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;
import eu.dalderix.openedge.ls.mapping.WorkspaceConfiguration.ABLInlayHintSettings;
import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.FunctionsDocumentation;
import eu.dalderix.pct.elements.IElement;
import eu.dalderix.pct.elements.IElementDocumentation;
import eu.dalderix.pct.elements.IFunctionDocumentation;
import eu.dalderix.pct.elements.IFunctionParameter;
import eu.dalderix.pct.elements.IFunctionParameterList;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.IParameter;
import eu.dalderix.pct.elements.ISystemHandle;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.PrimitiveDataType;
import eu.dalderix.pct.elements.SystemHandles;
import eu.dalderix.pct.mapping.OpenEdgeVersion;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.IntFunction;

import javax.annotation.Nonnull;

import org.eclipse.lsp4j.InlayHint;
import org.eclipse.lsp4j.InlayHintKind;
import org.eclipse.lsp4j.InlayHintLabelPart;
import org.eclipse.lsp4j.Location;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.jsonrpc.messages.Either;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.Pair;
import org.quavirex.core.ProToken;
import org.quavirex.core.nodetypes.IExpression;
import org.quavirex.core.nodetypes.LocalMethodCallNode;
import org.quavirex.core.nodetypes.MethodCallNode;
import org.quavirex.core.nodetypes.TwoArgumentsExpression;
import org.quavirex.core.nodetypes.UserFunctionCallNode;
import org.quavirex.proparse.antlr4.Proparse;
import org.quavirex.treeparser.Parameter;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.symbols.Routine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * InlayHintsProvider to inline parameter names with arguments.
 */
public class ParameterInlayHintProvider {
    private static final Logger LOGGER = LoggerFactory.getLogger(ParameterInlayHintProvider.class);

    /**
     * Collects, from the parser's ATN, the token types expected at the start state of parser rule
     * recordFunction. getParameterNodes uses this set to decide which built-in calls take record names as
     * arguments.
     */
    @SuppressWarnings("null")
    private static final Set<ABLNodeType> ruleStartNodeTypes;
    static {
        // Maps a parser rule index to the ATN token types that may come first in that rule,
        // converting each ANTLR token type with ABLNodeType.getNodeType.
        IntFunction<List<ABLNodeType>> nextTokens = (
                rule) -> Proparse._ATN.getExpectedTokens(
                        Proparse._ATN.ruleToStartState[rule].stateNumber, null).toSet().stream()
                        .map(ABLNodeType::getNodeType).toList();
        // Node types that can start parser rule recordFunction
        Set<ABLNodeType> set = new HashSet<>();
        set.addAll(nextTokens.apply(Proparse.RULE_recordFunction));
        // EnumSet.copyOf on a plain collection throws IllegalArgumentException when it is empty,
        // so class initialization depends on recordFunction having at least one start token.
        ruleStartNodeTypes = EnumSet.copyOf(set);
    }

    /**
     * hintsForNode examines only these six node types, and each one has its own branch in the
     * switch there.
     */
    private static final Set<ABLNodeType> callNodeTypes = EnumSet.of(ABLNodeType.METHOD_REF,
            ABLNodeType.BUILTIN_FUNCTION, ABLNodeType.FILENAME, ABLNodeType.USER_FUNC,
            ABLNodeType.NEW_TYPE_REF, ABLNodeType.LOCAL_METHOD_REF);

    /**
     * Client-requested window; it is applied only after hints for the whole tree have been
     * computed.
     */
    private final Range range;

    /**
     * May be null, in which case getInlayHints returns an empty list without walking anything.
     */
    private final ParseUnit parseUnit;

    /**
     * Supplies the extProcs, constantsOnly and shortVarLen switches read by the hint methods.
     */
    private final ABLInlayHintSettings settings;
    @Nonnull
    private final ProjectBuilder builderContext;
    @Nonnull
    private final BuildUnit fileInfo;

    /**
     * Only builderContext and fileInfo are null-checked; clientContext is dereferenced directly,
     * and its settings reference is captured once here.
     */
    public ParameterInlayHintProvider(ClientConnection clientContext,
            @Nonnull ProjectBuilder builderContext, @Nonnull BuildUnit fileInfo, @Nonnull Range range,
            ParseUnit parseUnit) {
        this.builderContext = Objects.requireNonNull(builderContext);
        this.fileInfo = Objects.requireNonNull(fileInfo);
        this.parseUnit = parseUnit;
        this.range = range;
        this.settings = clientContext.settings;
    }

    /**
     * Returns an immutable list: either List.of() for a missing parse unit or the result of
     * Stream.toList() after range filtering.
     */
    public final List<InlayHint> getInlayHints() {
        if (parseUnit == null) {
            return List.of();
        }
        long startTime = System.nanoTime();

        List<InlayHint> inlays = collectHints(parseUnit.getTopNode(), parseUnit);
        // The elapsed time is converted from nanoseconds to whole milliseconds by integer
        // division, so anything under 1 ms logs as 0.
        LOGGER.debug("[{}] {} inlay hints computed in {} ms", builderContext.projectName,
                inlays.size(), (System.nanoTime() - startTime) / 1000000);

        // Both range ends are inclusive. For a range from (2,5) to (4,0), hints at (2,5) and (4,0)
        // are kept, while hints at (4,1) and (1,99) are dropped.
        return inlays.stream().filter(h -> {
            Position hintPosition = h.getPosition();
            boolean isAfterStart = hintPosition.getLine() > range.getStart().getLine()
                    || (hintPosition.getLine() == range.getStart().getLine()
                            && hintPosition.getCharacter() >= range.getStart().getCharacter());
            boolean isBeforeEnd = hintPosition.getLine() < range.getEnd().getLine()
                    || (hintPosition.getLine() == range.getEnd().getLine()
                            && hintPosition.getCharacter() <= range.getEnd().getCharacter());
            return isAfterStart && isBeforeEnd;
        }).toList();
    }

    /**
     * Pre-order recursion: a node's own hints come before those of its children, so the list
     * follows source order for nested calls.
     */
    private List<InlayHint> collectHints(JPNode node, ParseUnit unit) {
        List<InlayHint> hints = new ArrayList<>();
        hints.addAll(hintsForNode(node, unit));
        for (JPNode child : node.getDirectChildren()) {
            hints.addAll(collectHints(child, unit));
        }
        return hints;
    }

    private List<InlayHint> hintsForNode(JPNode node, ParseUnit unit) {
        List<InlayHint> hints = new ArrayList<>();
        ProToken tok = node.getToken();
        // File index 0 is the unit's main source, and non-zero indexes are include files (see
        // getIncludeFileName below). Channel 0 is the default token channel, so nodes on hidden
        // channels get no hints.
        if (tok.getFileIndex() != 0 || tok.getChannel() != 0) {
            return hints;
        }

        if (!isCallNode(node)) {
            return hints;
        }
        // Synthetic nodes have no source text of their own, so they are kept only when their first
        // natural child lies in the main file, where the hint would be placed.
        if (tok.isSynthetic() && node.firstNaturalChild().getFileIndex() != 0) {
            return hints;
        }
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Visit node : {} - {} - Line {}", node,
                    node.firstNaturalChild().getText(), node.firstNaturalChild().getLine());
        }

        switch (node.getNodeType()) {
            case USER_FUNC:
                addUserFunctionHints(node, unit, hints);
                break;
            case FILENAME:
                // Arguments for a FILENAME node sit in a PARAMETER_LIST under its parent, not
                // under the FILENAME node itself.
                List<JPNode> parameterLists = node.getParent()
                        .getDirectChildren(ABLNodeType.PARAMETER_LIST);
                if (parameterLists != null && !parameterLists.isEmpty()) {
                    addIncludeFunctionHints(node, unit, hints, parameterLists);
                }
                break;
            case BUILTIN_FUNCTION:
                addBuiltinFunctionHints(node, hints);
                break;
            case METHOD_REF:
            case LOCAL_METHOD_REF:
                addMethodRefHints(node, hints);
                break;
            case NEW_TYPE_REF:
                addConstructorHints(node, hints);
                break;
            default:
                break;
        }
        return hints;
    }

    /**
     * Resolves the built-in by name in the documentation for the project's OpenEdge version. It
     * picks the first documented variant that fits the argument data types and labels each
     * argument with that variant's parameter names as plain-text hints.
     */
    private void addBuiltinFunctionHints(JPNode node, List<InlayHint> list) {
        if (node.firstNaturalChild() == null) {
            return;
        }
        String funcName = node.firstNaturalChild().getText();
        // An abbreviated keyword would not match the documentation key, so the full keyword text
        // of the node type is used instead.
        if (node.firstNaturalChild().isAbbreviated()) {
            funcName = node.firstNaturalChild().getNodeType().getText();
        }
        final IFunctionDocumentation docs = FunctionsDocumentation.FUNCTION_DOCUMENTATION_PROVIDER
                .apply(OpenEdgeVersion.getVersion(builderContext.openEdgeVersion))
                .apply(funcName.toUpperCase());
        if (docs != null) {
            // Arguments are taken from the first child's children, or from its RECORD_NAME
            // children when the call starts like recordFunction.
            List<JPNode> nodes = getParameterNodes(node, node.getFirstChild().getDirectChildren());
            final IFunctionParameterList[] variants = docs.getVariants(ProparseUtils.dataTypesOf(nodes),
                                                                       builderContext::lookupTypeInfo);
            if (variants.length == 0) {
                return;
            }
            IFunctionParameter[] parameters = variants[0].getParameters();
            int idx = 0;
            // Calls with zero or one argument get no hints, matching the shared emitters.
            if (nodes.size() <= 1) {
                return;
            }
            for (JPNode n : nodes) {
                Position position = getHintPosition(n);
                String paramName = "";
                // After the first argument, SUBSTITUTE arguments are named by position. In
                // SUBSTITUTE("&1 &2", a, b), the format gets the documented name, a becomes "arg1"
                // and b becomes "arg2".
                if (node.firstNaturalChild().getNodeType() == ABLNodeType.SUBSTITUTE
                        && idx > 0) {
                    paramName = "arg" + (idx);
                } else if (idx < parameters.length) {
                    // Every occurrence of "record" inside the documented name is replaced.
                    // Arguments beyond the variant's parameter count keep an empty name, but
                    // shouldShowHint hides them.
                    paramName = parameters[idx].getName().replace("record", "bufferName");
                }
                // For SUBSTITUTE arguments after the first, the limit is idx + 1, so the
                // parameter-count cap in shouldShowHint never hides them.
                if (shouldShowHint(n, idx, node.firstNaturalChild().getNodeType() == ABLNodeType.SUBSTITUTE
                        && idx > 0 ? idx + 1 : parameters.length)) {
                    InlayHint hint = new InlayHint(position, Either.forLeft(paramName + ": "));
                    hint.setKind(InlayHintKind.Parameter);
                    list.add(hint);
                }
                idx++;
            }
        }
    }

    /**
     * Takes the first routine in the root scope with the called function's name. Its labels link
     * to definitions in the current file through fileInfo.uniqueKey.
     */
    private void addUserFunctionHints(JPNode node, ParseUnit unit, List<InlayHint> list) {
        List<JPNode> nodes = node.getDirectChildren(ABLNodeType.PARAMETER_ITEM);
        List<Routine> routines = unit.getRootScope()
                .lookupRoutines(((UserFunctionCallNode)node).getFunctionName());
        if (!routines.isEmpty() && routines.get(0) != null) {
            addRoutineParameterHints(list, nodes, routines.get(0).getParameters(), fileInfo.uniqueKey);
        }
    }

    /**
     * Resolves the called name first against routines in this unit. Labels link to the include
     * file's URI when the routine is defined in an include, and to the current file otherwise. If
     * no routine matches and extProcs is enabled, the name is looked up as an external procedure,
     * and its main-block parameter names become plain labels with no location.
     */
    private void addIncludeFunctionHints(JPNode node, ParseUnit unit, List<InlayHint> list,
            List<JPNode> parameterLists) {
        if (parameterLists.isEmpty() || parameterLists.get(0) == null) {
            return;
        }
        List<JPNode> nodes = parameterLists.get(0)
                .getDirectChildren(ABLNodeType.PARAMETER_ITEM);
        List<Routine> routines = unit.getRootScope().lookupRoutines(node.getText());
        if (!routines.isEmpty() && routines.get(0) != null) {
            List<Parameter>  parameters = routines.get(0).getParameters();
            if (routines.get(0).getDefineNode().getFileIndex() != 0) {
                String fileName = unit.getIncludeFileName(routines.get(0).getDefineNode().getFileIndex());
                // Path.toUri yields an absolute file URI, so a relative include name is resolved
                // against the process's working directory.
                String fileUri = Path.of(fileName).toUri().toString();
                addRoutineParameterHints(list, nodes, parameters, fileUri);
            } else {
                addRoutineParameterHints(list, nodes, parameters, fileInfo.uniqueKey);
            }
        } else if (settings.extProcs) {
            final BuildUnit extProc = builderContext.findFileByName(node.getText());
            if (extProc != null && extProc.mainBlock != null) {
                final String[] paramNames = Arrays.stream(extProc.mainBlock.getParameters())
                        .map(IElement::getName)
                        .toArray(String[]::new);
                addNamedParameterHints(list, nodes, paramNames);
            }
        }
    }

    /**
     * METHOD_REF keeps its arguments inside a METHOD_PARAM_LIST child and gets no hints without
     * one. LOCAL_METHOD_REF has its PARAMETER_ITEM children directly.
     */
    private void addMethodRefHints(JPNode node, List<InlayHint> list) {
        List<JPNode> nodes;
        if (node.getNodeType() == ABLNodeType.METHOD_REF) {
            if (node.getDirectChildren(ABLNodeType.METHOD_PARAM_LIST) == null
                    || node.getDirectChildren(ABLNodeType.METHOD_PARAM_LIST).isEmpty()) {
                return;
            }
            nodes = node.getDirectChildren(ABLNodeType.METHOD_PARAM_LIST).get(0)
                    .getDirectChildren(ABLNodeType.PARAMETER_ITEM);
        } else {
            nodes = node.getDirectChildren(ABLNodeType.PARAMETER_ITEM);
        }
        IMethodElement methodElement;
        String methodName;
        ITypeInfo ti;
        if (node.getNodeType() == ABLNodeType.METHOD_REF) {
            methodElement = ((MethodCallNode) node).getMethodElement();
            methodName = ((MethodCallNode) node).getMethodName();
            ti = ((MethodCallNode) node).getTypeInfo();
        } else {
            methodElement = ((LocalMethodCallNode) node).getMethodElement();
            methodName = ((LocalMethodCallNode) node).getMethodName();
            ti = ((LocalMethodCallNode) node).getTypeInfo();
        }
        // Without a resolved method element, the call is treated as a method on a built-in system
        // handle.
        if (methodElement != null) {
            addMethodElementHints(node, list, nodes, ti, methodElement);
        } else {
            addSystemHandleHints(node, list, nodes, methodName);
        }
    }

    /**
     * Nothing is emitted when the resolved element declares no parameters. For calls into the
     * current class, the signature is matched against routines in this parse unit, so labels can
     * link to parameter definitions. Otherwise the overload compatible with the argument
     * descriptors supplies the names.
     */
    private void addMethodElementHints(JPNode node, List<InlayHint> list, List<JPNode> nodes,
            ITypeInfo ti, IMethodElement me) {
        IParameter[] params = me.getParameters();
        if (params != null && params.length > 0) {
            if (fileInfo.typeInfo != null
                    && ti.getTypeName().equals(fileInfo.typeInfo.getTypeName())) {
                // a call to a method in the same class
                addHintsForSignature(list, nodes, fileInfo, me.getSignatureWithoutModifiers(),
                                     parseUnit);
                return;
            }
            Pair<?, IMethodElement> methodPair = ti.getCompatibleMatchMethod(node.getTopLevelParent().getTypeInfoProvider(), 
                                                                               me.getName(),
                                                                               ProparseUtils.parameterDescriptorsOf(nodes));
            IParameter[] parameters = methodPair.getO2().getParameters();
            addElementParameterHints(list, nodes, parameters);
        }
    }

    private void addSystemHandleHints(JPNode node, List<InlayHint> list, List<JPNode> nodes,
            String methodName) {
        if (node.getDirectChildren().get(0).getFirstChild() == null) {
            return;
        }
        // The handle name is the text of the first grandchild. A "dataset" handle, in any case, is
        // looked up under the documentation key "ProDataset".
        String handle = node.getDirectChildren().get(0).getFirstChild().getText();
        if ("dataset".equalsIgnoreCase(handle)) {
            handle = "ProDataset";
        }
        final ISystemHandle systemHandle = SystemHandles.SYSTEM_HANDLE_PROVIDER
                .apply(OpenEdgeVersion.getVersion(builderContext.openEdgeVersion)).apply(handle);
        if (systemHandle != null && systemHandle.getMethod(methodName) != null) {
            final IFunctionDocumentation method = systemHandle.getMethod(methodName);
            final DataType[] dataTypesOf = ProparseUtils.dataTypesOf(nodes);
            final IFunctionParameterList[] variants = method.getVariants(dataTypesOf,
                                                                        builderContext::lookupTypeInfo);
            // Apply hint for first variant
            if (variants.length == 0) {
                return;
            }
            // Only the first variant matching the argument data types is used, and its names
            // become plain labels with no location.
            final String[] paramNames = Arrays.stream(variants[0].getParameters())
                    .map(IElementDocumentation::getName)
                    .toArray(String[]::new);
            addNamedParameterHints(list, nodes, paramNames);
        }
    }

    /**
     * Handles NEW expressions whose data type is a class. The constructor is matched against the
     * argument descriptors of the first PARAMETER_LIST. For the current class, labels come from
     * this unit's routines through the signature; for other classes, they come from the
     * constructor's declared parameters when it has any.
     */
    private void addConstructorHints(JPNode node, List<InlayHint> list) {
        IExpression expr = node.asIExpression();
        if (expr == null
                || node.asIExpression().getDataType().getPrimitive() != PrimitiveDataType.CLASS) {
            return;
        }
        ITypeInfo ti = builderContext.lookupTypeInfo(expr.getDataType().getClassName());
        if (ti == null) {
            return;
        }
        List<JPNode> paramLists = node.getDirectChildren(ABLNodeType.PARAMETER_LIST);
        if (paramLists == null || paramLists.isEmpty()) {
            return;
        }
        List<JPNode> nodes = paramLists.get(0).getDirectChildren(ABLNodeType.PARAMETER_ITEM);
        final Pair<?, IMethodElement> constructor = ti.getConstructor(node.getTopLevelParent().getTypeInfoProvider(), 
                                                                          ProparseUtils.parameterDescriptorsOf(nodes));
        if (constructor == null) {
            return;
        }
        if (fileInfo.typeInfo != null
                && ti.getTypeName().equals(fileInfo.typeInfo.getTypeName())) {
            addHintsForSignature(list, nodes, fileInfo, constructor.getO2().getSignatureWithoutModifiers(), parseUnit);
        } else {
            IParameter[] parameters = constructor.getO2().getParameters();
            if (parameters.length > 0) {
                addElementParameterHints(list, nodes, parameters);
            }
        }
    }

    /**
     * The token line is reduced by one because the client counts lines from zero. For an argument
     * whose first natural child is a two-operand expression, the method walks down first children
     * while they are expressions, so the hint lands at the start of the leftmost operand.
     */
    private static Position getHintPosition(JPNode n) {
        Position position;
        if (n.firstNaturalChild().isIExpression() && n.firstNaturalChild()
                .asIExpression() instanceof TwoArgumentsExpression) {
            JPNode p = n.getFirstChild();
            while (p.isIExpression()) {
                p = p.getFirstChild();
            }
            JPNode leaf = p.firstNaturalChild();
            position = new Position(leaf.getToken().getLine() - 1,
                    leaf.getToken().getCharPositionInLine());
        } else {
            position = new Position(n.firstNaturalChild().getToken().getLine() - 1,
                    n.firstNaturalChild().getToken().getCharPositionInLine());
        }
        return position;
    }

    /**
     * Returns the argument nodes of a built-in call. Separator and parenthesis tokens are
     * excluded, so indexes line up with documented parameter positions.
     */
    private static List<JPNode> getParameterNodes(JPNode node, List<JPNode> children) {
        List<JPNode> nodes = new ArrayList<>();
        // When the first token can start rule recordFunction, only the RECORD_NAME children count as
        // arguments. Otherwise every child except commas and parentheses counts.
        if (ruleStartNodeTypes.contains(node.firstNaturalChild().getNodeType())) {
            nodes = node.getFirstChild().getDirectChildren(ABLNodeType.RECORD_NAME);
        } else {
            for (JPNode n : children) {
                if (n.getNodeType() != ABLNodeType.COMMA && n.getNodeType() != ABLNodeType.LEFTPAREN
                        && n.getNodeType() != ABLNodeType.RIGHTPAREN) {
                    nodes.add(n);
                }
            }
        }
        return nodes;
    }

    /**
     * Each root-scope routine whose signature equals the given one contributes hints for the same
     * argument nodes.
     */
    private void addHintsForSignature(List<InlayHint> list, List<JPNode> nodes, BuildUnit fileInWs, String signature, ParseUnit unit) {
        for (Routine rtn : unit.getRootScope().getRoutines()) {
            if (signature.equals(rtn.getSignature())) {
                addRoutineParameterHints(list, nodes, rtn.getParameters(), fileInWs.uniqueKey);
            }
        }
    }

    /**
     * Node lines are one-based, so they are reduced by one; columns are passed through unchanged.
     */
    private static Range toRange(JPNode node) {
        return ProparseUtils.createRange(node.getLine() - 1, node.getColumn(),
                node.getEndLine() - 1, node.getEndColumn());
    }

    /**
     * Labels prefer the parameter symbol's name, linked to its define node. Otherwise the first ID
     * child of the parameter's definition node is used. The tooltip shows "(Parameter) name: "
     * followed by the parameter's IDE signature.
     */
    private void addRoutineParameterHints(List<InlayHint> list, List<JPNode> nodes, List<Parameter> params,
            String uri) {
        if (nodes.size() <= 1) {
            return;
        }
        int idx = 0;
        for (JPNode n : nodes) {
            Position position = getHintPosition(n);
            // shouldShowHint returns false whenever idx is not below params.size(), which keeps
            // the params.get(idx) calls below in bounds.
            if (shouldShowHint(n, idx, params.size())) {
                InlayHintLabelPart labelPart = new InlayHintLabelPart();
                String labelValue = "";
                if (params.get(idx).getSymbol() != null
                        && params.get(idx).getSymbol().getDefineNode() != null) {
                    labelValue = params.get(idx).getSymbol().getName();
                    labelPart.setValue(params.get(idx).getSymbol().getName() + ": ");
                    Location l = new Location(uri,
                            toRange(params.get(idx).getSymbol().getDefineNode()));
                    labelPart.setLocation(l);
                } else if (params.get(idx).getDefinitionNode() != null) {
                    List<JPNode> paramsId = params.get(idx).getDefinitionNode()
                            .getDirectChildren(ABLNodeType.ID);
                    if (paramsId != null && !paramsId.isEmpty()) {
                        labelValue = paramsId.get(0).getText();
                        Location l = new Location(uri, toRange(paramsId.get(0)));
                        labelPart.setLocation(l);
                    }
                }
                // A parameter with no resolvable name gets no hint, but the index still advances
                // so later arguments stay aligned with their parameters.
                if (labelValue.isEmpty()) {
                    idx++;
                    continue;
                }
                labelPart.setValue(labelValue + ": ");
                InlayHint hint = new InlayHint(position, Either.forRight(List.of(labelPart)));
                hint.setKind(InlayHintKind.Parameter);
                hint.setTooltip("(" + InlayHintKind.Parameter.toString() + ") " + labelValue + ": "
                        + params.get(idx).getIDESignature(false));
                list.add(hint);
            }
            idx++;
        }
    }

    /**
     * Labels are the declared parameter names without a location, and the tooltip carries each
     * parameter's IDE signature.
     */
    private void addElementParameterHints(List<InlayHint> list, List<JPNode> nodes, IParameter[] params) {
        int idx = 0;
        if (nodes.size() <= 1) {
            return;
        }
        for (JPNode n : nodes) {
            Position position = getHintPosition(n);
            if (shouldShowHint(n, idx, params.length)) {
                InlayHintLabelPart labelPart = new InlayHintLabelPart();
                labelPart.setValue(params[idx].getName() + ": ");
                InlayHint hint = new InlayHint(position, Either.forRight(List.of(labelPart)));
                hint.setKind(InlayHintKind.Parameter);
                hint.setTooltip("(" + InlayHintKind.Parameter.toString() + ") " + params[idx].getIDESignature(false));
                list.add(hint);
            }
            idx++;
        }
    }

    /**
     * Produces plain-text labels only, with no location or tooltip.
     */
    private void addNamedParameterHints(List<InlayHint> list, List<JPNode> nodes, String[] paramNames) {
        if (nodes.size() <= 1) {
            return;
        }
        int idx = 0;
        for (JPNode n : nodes) {
            Position position = getHintPosition(n);
            if (shouldShowHint(n, idx, paramNames.length)) {
                InlayHint hint = new InlayHint(position, Either.forLeft(paramNames[idx] + ": "));
                hint.setKind(InlayHintKind.Parameter);
                list.add(hint);
            }
            idx++;
        }
    }

    /**
     * A hint is never shown past the last parameter, and always shown when the last descendant
     * of the argument is a constant or a quoted string.
     *
     * Otherwise no hint is shown when only constants are configured, or when the argument is a
     * variable without an object colon whose text is longer than the configured short variable length.
     *
     * @param n argument node
     * @param idx argument index
     * @param parameterNb number of parameters
     * @return true if the hint has to be shown
     */
    private boolean shouldShowHint(JPNode n, int idx, int parameterNb) {
        // This bound also guards the array and list indexing done by every caller.
        if (idx >= parameterNb) {
            return false;
        }
        // A literal is recognised either by its last token type or by that token's parent being a
        // CONSTANT_REF.
        if (n.getLastDescendant().getNodeType() == ABLNodeType.CONSTANT_REF
                || n.getLastDescendant().getNodeType() == ABLNodeType.QSTRING
                || n.getLastDescendant().getParent().getNodeType() == ABLNodeType.CONSTANT_REF) {
            return true;
        }
        if (settings.constantsOnly) {
            return false;
        }
        // An argument counts as a variable if it is a field reference to a VARIABLE symbol, or if
        // its first direct FIELD_REF child is one.
        boolean variable = n.getNodeType() == ABLNodeType.FIELD_REF && n.getSymbol() != null
                && n.getSymbol().getProgressType() == ABLNodeType.VARIABLE.getType();
        boolean systemVariable = !n.getDirectChildren(ABLNodeType.FIELD_REF).isEmpty()
                && n.getDirectChildren(ABLNodeType.FIELD_REF).get(0).getSymbol() != null
                && n.getDirectChildren(ABLNodeType.FIELD_REF).get(0).getSymbol()
                        .getProgressType() == ABLNodeType.VARIABLE.getType();
        // A shortVarLen of zero or less turns this rule off. With shortVarLen 3, a variable
        // argument custName (8 characters) is hidden, while x is shown.
        boolean shortVariable = settings.shortVarLen > 0
                && n.getLastDescendant().getText().length() > settings.shortVarLen;
        // Arguments with an object-colon child, such as member access, are never hidden by the
        // variable rule.
        if (n.getDirectChildren(ABLNodeType.OBJCOLON).isEmpty() && (variable || systemVariable)
                && shortVariable) {
            return false;
        }
        return true;
    }

    private static boolean isCallNode(JPNode node) {
        if (node != null && callNodeTypes.contains(node.getNodeType())) {
            return true;
        }
        return false;
    }

}
