/*
 * Resolves go-to-definition requests for a caret position in a parsed ABL unit. findDefinition
 * first checks include and named-macro references from the macro graph. It then resolves the parse
 * nodes found at and just after the caret, dispatching on node type: identifiers through their
 * parent reference, local method calls, type names, file names, record names and user functions.
 * Targets in other classes are found by reparsing that build unit from disk (parseSource). File
 * index 0 maps to the current entry's key, and other indexes map to include file URIs. Results are
 * an Either of Location (left) or LocationLink (right), or null when nothing resolves.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.lsp4j.Location;
import org.eclipse.lsp4j.LocationLink;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.jsonrpc.messages.Either;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.nodetypes.AttributeReferenceNode;
import org.quavirex.core.nodetypes.LocalMethodCallNode;
import org.quavirex.core.nodetypes.MethodCallNode;
import org.quavirex.core.nodetypes.RecordNameNode;
import org.quavirex.core.nodetypes.TypeNameNode;
import org.quavirex.core.nodetypes.UserFunctionCallNode;
import org.quavirex.macrolevel.IncludeRef;
import org.quavirex.macrolevel.MacroRef;
import org.quavirex.macrolevel.NamedMacroRef;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.TreeParser01;
import org.quavirex.treeparser.symbols.ISymbol;
import org.quavirex.treeparser.symbols.Routine;
import org.quavirex.treeparser.symbols.Symbol;
import org.quavirex.treeparser.symbols.TableBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefinitionProvider {

    private static final Logger LOG = LoggerFactory.getLogger(DefinitionProvider.class);

    /**
     * Project index used to find build units by type name, type info, files on the propath, and
     * the parser environment and charset.
     */
    @Nonnull
    private final ProjectBuilder index;

    /**
     * Unit being edited; its uniqueKey is the target URI for any definition at file index 0.
     */
    @Nonnull
    private final BuildUnit currentEntry;

    /**
     * May be null, in which case findDefinition always returns null.
     */
    private final ParseUnit parseUnit;

    public DefinitionProvider(@Nonnull ProjectBuilder idx, @Nonnull BuildUnit entry, ParseUnit unit) {
        index = Objects.requireNonNull(idx);
        currentEntry = Objects.requireNonNull(entry);
        parseUnit = unit;
    }

    /**
     * LSP positions are 0-based while macro events and nodes use 1-based lines, hence the +1; the
     * macro check runs first, so a caret on an include reference opens the include even if a node
     * is also there.
     */
    public final Either findDefinition(Position position) {
        if (parseUnit == null || parseUnit.getMacroGraph() == null) {
            return null;
        }

        // Is cursor over INCLUDE or MACRO ?
        var matchingMacro = parseUnit.getMacroGraph().macroEventList.stream().filter(m -> m instanceof MacroRef).map(m -> (MacroRef) m)
                .filter(m -> m.contains(position.getLine() + 1, position.getCharacter() + 1)).findFirst();
        Either mlocation = null;
        if (matchingMacro.isPresent()) {
            mlocation = findMacroLocation(position, matchingMacro.get());
        }

        if (mlocation != null) {
            return mlocation;
        }

        // The node for the caret column and the node for the next column are both resolved; when
        // they differ, the earlier one wins if it resolves, otherwise the later one is used.
        JPNode beforeNode = ProparseUtils.findNextNode(parseUnit.getTopNode(), position.getLine() + 1, position.getCharacter());
        JPNode afterNode = ProparseUtils.findNextNode(parseUnit.getTopNode(), position.getLine() + 1, position.getCharacter() + 1);

        LOG.debug("Node found before caret: {} after caret: {}", beforeNode, afterNode);
        if (beforeNode == afterNode) {
            var l = resolveNode(beforeNode);
            if (l != null) {
                return l;
            }
        } else {
            var beforeLink = resolveNode(beforeNode);
            var afterLink = resolveNode(afterNode);
            if (beforeLink != null) {
                return beforeLink;
            }
            if (afterLink != null) {
                return afterLink;
            }
        }

        return null;
    }

    /**
     * An include reference links to the start of the include file (an empty 0,0 range), with the
     * reference itself as origin; a named macro goes to its definition in the current file or its
     * include; any other macro kind gives null.
     */
    private Either findMacroLocation(Position position, MacroRef macroRef) {
        // Check if it's an include
        if (macroRef instanceof IncludeRef include) {
            String includeFileName = parseUnit.getIncludeFileName(include.getFileIndex());
            LocationLink link = new LocationLink();
            link.setTargetUri(Path.of(includeFileName).toUri().toString());
            link.setOriginSelectionRange(ProparseUtils.createRange(include.getLine() - 1, include.getColumn(), include.getEndLine() - 1, include.getEndColumn()));
            link.setTargetRange(ProparseUtils.createRange(0, 0, 0, 0));
            link.setTargetSelectionRange(ProparseUtils.createRange(0, 0, 0, 0));
            return Either.forRight(link);
        }

        if (macroRef instanceof NamedMacroRef namedRef) {
            var def = namedRef.getMacroDef();
            // A reference to an undefined macro has no target.
            if (def == null) {
                return null;
            }

            // The definition's line is 1-based, so it is shifted to LSP's 0-based line; the column
            // is used as-is.
            Position macroPosition = new Position(def.getPosition().getLine() - 1, def.getPosition().getColumn());
            if (def.getParent().getFileIndex() == 0) {
                // Definition is in current file
                return Either.forLeft(ProparseUtils.locationAt(currentEntry.uniqueKey, macroPosition));
            } else {
                // Definition is in a different file
                String includeFileName = parseUnit.getIncludeFileName(def.getParent().getFileIndex());
                return Either.forLeft(ProparseUtils.locationAt(Path.of(includeFileName).toUri().toString(), macroPosition));
            }
        }

        return null;
    }

    /**
     * Returns null for a null node or an unhandled node type, and also when a handled case finds
     * no target.
     */
    private Either resolveNode(JPNode node) {
        ITypeInfo cls;
        IMethodElement mth;

        if (node == null) {
            return null;
        }

        if (node.getNodeType() == ABLNodeType.ID) {
            return resolveIdNode(node);
        } else if (node.getNodeType() == ABLNodeType.LOCAL_METHOD_REF) {
            // Both the method element and its owning type must be resolved; otherwise the method
            // yields null.
            mth = ((LocalMethodCallNode) node).getMethodElement();
            cls = ((LocalMethodCallNode) node).getTypeInfo();
            if (mth != null && cls != null) {
                return resolveMethod(node, cls, mth);
            }
        } else if (node.getNodeType() == ABLNodeType.TYPE_NAME) {
            // The qualified type name is tried first, then the raw node text; the link targets the
            // type's source file as a whole.
            String className = ((TypeNameNode) node).getQualName();
            BuildUnit entry = index.findFileByTypeName(className);
            if (entry != null) {
                return Either.forLeft(ProparseUtils.locationOf(entry.uniqueKey));
            } else {
                className = node.getText();
                entry = index.findFileByTypeName(className);
                if (entry != null) {
                    return Either.forLeft(ProparseUtils.locationOf(entry.uniqueKey));
                }
            }
        } else if (node.getNodeType() == ABLNodeType.FILENAME) {
            // A routine of this unit with the same name (case-insensitive) takes precedence; only
            // when none matches is the name searched on the propath.
            Optional<Routine> routine = parseUnit.getRootScope().getRoutines().stream()
                .filter(r -> node.getText().equalsIgnoreCase(r.getName()))
                .findFirst();
            if (routine.isPresent()) {
                return Either.forLeft(locationOf(routine.get().getDefineNode()));
            }
            Path filename = index.resolveFromPropath(node.getText());
            if (filename != null) {
                return Either.forLeft(ProparseUtils.locationOf(filename.toUri().toString()));
            }
        } else if (node instanceof RecordNameNode) {
            RecordNameNode recName = (RecordNameNode) node;

            if (node.getSymbol() instanceof TableBuffer) {
                TableBuffer table = (TableBuffer) node.getSymbol();
                boolean isNotDefault = !table.isDefault();
                // Default buffers get a link only when their store type is not a database table.
                // Non-default buffers always get one.
                boolean isUnspecified = recName.getStoreType() != TreeParser01.ST_DBTABLE && table.isDefault();
                // The link spans the whole statement that contains the buffer's define node.
                if (isNotDefault || isUnspecified) {
                    return Either.forLeft(locationOf(table.getDefineNode().getStatement()));
                }
            }
        } else if (node.getNodeType() == ABLNodeType.USER_FUNC) {
            UserFunctionCallNode funcCall = (UserFunctionCallNode) node;
            // The first root-scope routine whose name matches the called function, ignoring case,
            // supplies the target.
            Optional<Routine> routine = parseUnit.getRootScope().getRoutines().stream()
                .filter(r -> funcCall.getFunctionName().equalsIgnoreCase(r.getName()))
                .findFirst();
            if (routine.isPresent()) {
                return Either.forLeft(locationOf(routine.get().getDefineNode()));
            }
        }

        return null;
    }

    private Either resolveIdNode(JPNode node) {
        ITypeInfo cls;
        IMethodElement mth;

        // An ID node without a parent has no reference context to resolve.
        if (node.getParent() == null) {
            return null;
        }

        if (node.getParent().getNodeType() == ABLNodeType.FIELD_REF || node.getParent().getNodeType() == ABLNodeType.WIDGET_REF) {
            Symbol symbol = node.getParent().getSymbol();
            if (symbol != null) {
                // A symbol with a define node links from the clicked ID to that definition, in
                // this file or in the include that holds it.
                if (symbol.getDefineNode() != null) {
                    String target;
                    if (symbol.getDefineNode().getFileIndex() == 0) {
                        // Definition is in current file
                        target = currentEntry.uniqueKey;
                    } else {
                        // Definition is in a different file
                        String includeFileName = parseUnit.getIncludeFileName(symbol.getDefineNode().getFileIndex());
                        target = Path.of(includeFileName).toUri().toString();
                    }
                    return Either.forRight(buildLocationLink(target, symbol.getDefineNode(), node));
                }
                // With no define node, and only when the current unit is a class with a non-empty
                // parent type, the name is looked up as a variable in the parent type's source.
                if (currentEntry.typeInfo != null && !currentEntry.typeInfo.getParentTypeName().isEmpty()) {
                    var dataTypeInfo = index.getTypeInfo(currentEntry.typeInfo.getParentTypeName());
                    return resolveAttribute(node, dataTypeInfo, node.getParent().getSymbol().getName());
                }
            }
        } else if (node.getParent().getNodeType() == ABLNodeType.ATTRIBUTE_REF) {
            AttributeReferenceNode attrRef = (AttributeReferenceNode) node.getParent();
            String attrName = attrRef.getAttributeName();
            ITypeInfo parentCls = attrRef.getTypeInfo();
            // Attribute name and owning type come from the ATTRIBUTE_REF parent; if either is
            // unresolved the result is null.
            if (attrName != null && parentCls != null) {
                return resolveAttribute(node, parentCls, attrName);
            }
        } else if (node.getParent().getNodeType() == ABLNodeType.METHOD_REF) {
            mth = ((MethodCallNode) node.getParent()).getMethodElement();
            cls = ((MethodCallNode) node.getParent()).getTypeInfo();
            if (mth != null && cls != null) {
                return resolveMethod(node, cls, mth);
            }
        } else if (node.getParent().getNodeType() == ABLNodeType.DEFINE || node.getParent().getNodeType() == ABLNodeType.PARAMETER_ITEM) {
            // Location of the defined identifier itself
            return Either.forLeft(defineLocation(node));
        }

        return null;
    }

    /**
     * Finds the source of parentCls, then returns the first root-scope symbol whose name equals
     * attrName (case-insensitive) and whose node type is VARIABLE; any other symbol kind never
     * matches.
     */
    private Either resolveAttribute(JPNode idNode, ITypeInfo parentCls, String attrName) {
        ParseUnit tmpParseUnit;
        BuildUnit sourceEntry = index.findFileByTypeName(parentCls.getTypeName());

        LOG.debug("DefinitionAdapter - getLocation from property/variable {}:{} -- Source entry: {}", parentCls.getTypeName(), attrName, sourceEntry);
        if (sourceEntry == null) {
            return null;
        }

        // Identity check: the current entry reuses the parse unit already held instead of
        // reparsing it.
        if (sourceEntry == currentEntry) {
            tmpParseUnit = parseUnit;
        } else {
            try {
                tmpParseUnit = parseSource(sourceEntry);
            } catch (IOException | RuntimeException e) {
                LOG.debug("DefinitionAdapter - Uncaught exception: {}", e.getMessage());
                return null;
            }
        }

        List<? extends ISymbol> allSymbols = tmpParseUnit.getRootScope().getAllSymbols();
        for (ISymbol symbol : allSymbols) {
            if (attrName.equalsIgnoreCase(symbol.getName()) && symbol.getNodeType() == ABLNodeType.VARIABLE) {
                String targetKey;
                if (symbol.getDefineNode().getFileIndex() == 0) {
                    // Definition is in current file
                    targetKey = sourceEntry.uniqueKey;
                } else {
                    // Definition is in a different file
                    String includeFileName = tmpParseUnit.getIncludeFileName(symbol.getDefineNode().getFileIndex());
                    targetKey = Path.of(includeFileName).toUri().toString();
                }
                return Either.forRight(buildLocationLink(targetKey, symbol.getDefineNode(), idNode));
            }
        }

        return null;
    }

    private Either resolveMethod(JPNode idNode, ITypeInfo parentCls, IMethodElement mth) {
        ParseUnit tmpParseUnit;
        List<Routine> allRoutines;
        BuildUnit sourceEntry = index.findFileByTypeName(parentCls.getTypeName());

        LOG.debug("DefinitionAdapter - getLocation from method {}:{} -- Source entry: {}", parentCls.getTypeName(), mth.getSignature(), sourceEntry);
        if (sourceEntry == null) {
            return null;
        }

        // Text after the last ')' is dropped before the exact comparison with routine signatures,
        // e.g. "m(a)b" becomes "m(a)"; with no ')' at all the index is -1 and the result is the
        // empty string.
        String mthSignature = mth.getSignature().substring(0, mth.getSignature().lastIndexOf(')') + 1);
        if (sourceEntry == currentEntry) {
            tmpParseUnit = parseUnit;
        } else {
            try {
                tmpParseUnit = parseSource(sourceEntry);
            } catch (IOException | RuntimeException e) {
                LOG.debug("DefinitionAdapter - Uncaught exception: {}", e.getMessage());
                return null;
            }
        }

        allRoutines = tmpParseUnit.getRootScope().getRoutines();
        for (Routine method : allRoutines) {
            if (method.getSignature().equals(mthSignature)) {
                String targetKey;
                if (method.getDefineNode().getFileIndex() == 0) {
                    // Definition is in current file
                    targetKey = sourceEntry.uniqueKey;
                } else {
                    // Definition is in a different file
                    String includeFileName = tmpParseUnit.getIncludeFileName(method.getDefineNode().getFileIndex());
                    targetKey = Path.of(includeFileName).toUri().toString();
                }
                // The target is the ID child of the method's define node, so the link selects the
                // method name rather than the whole declaration.
                return Either.forRight(buildLocationLink(targetKey, method.getDefineNode().findDirectChild(ABLNodeType.ID), idNode));
            }
        }

        return null;
    }

    /**
     * Builds a location covering just the given ID node, in the current file or in its include
     * file.
     */
    private Location defineLocation(JPNode idNode) {
        Range tableRange = ProparseUtils.createRange(idNode.getLine() - 1, idNode.getColumn(), idNode.getEndLine() - 1, idNode.getEndColumn());
        if (idNode.getFileIndex() == 0) {
            return ProparseUtils.createLocation(currentEntry.uniqueKey, tableRange);
        } else {
            String include = parseUnit.getIncludeFileName(idNode.getFileIndex());
            return ProparseUtils.createLocation(Path.of(include).toUri().toString(), tableRange);
        }
    }

    /**
     * The target node gives both the full range and the selection range, and the clicked node
     * gives the origin range; all lines are converted to 0-based.
     */
    private static LocationLink buildLocationLink(String targetUri, JPNode target, JPNode linkOrigin) {
        Range targetRange = ProparseUtils.createRange(target.getLine() - 1, target.getColumn(), target.getEndLine() - 1, target.getEndColumn());
        Range originRange = ProparseUtils.createRange(linkOrigin.getLine() - 1, linkOrigin.getColumn(), linkOrigin.getEndLine() - 1, linkOrigin.getEndColumn());
        return new LocationLink(targetUri, targetRange, targetRange, originRange);
    }

    /**
     * The span runs from the first natural child's start to the last descendant's end; when either
     * end is outside file index 0, the URI is taken from the first node's include file.
     */
    private Location locationOf(JPNode topNode) {
        JPNode firstNode = topNode.firstNaturalChild();
        Position start = new Position(firstNode.getLine() - 1, firstNode.getColumn());

        JPNode lastNode = topNode.getLastDescendant();
        Position end = new Position(lastNode.getEndLine() - 1, lastNode.getEndColumn());

        if (firstNode.getFileIndex() == 0 && lastNode.getFileIndex() == 0) {
            return ProparseUtils.locationBetween(currentEntry.uniqueKey, start, end);
        } else {
            String includeFileName = parseUnit.getIncludeFileName(firstNode.getFileIndex());
            return ProparseUtils.locationBetween(Path.of(includeFileName).toUri().toString(), start, end);
        }
    }

    /**
     * Parses the unit from its absolute path with the project's parser environment and charset. It
     * runs quietly, keeps the token stream and runs treeParser01, so root-scope symbols and
     * routines are filled in. The input stream is closed by try-with-resources.
     */
    private ParseUnit parseSource(BuildUnit entry) throws IOException {
        try (InputStream input = Files.newInputStream(entry.absolutePath)) {
            ParseUnit unit = new ParseUnit(input, entry.relativeName, index.proparseEnv, index.charset);
            unit.setQuiet(true);
            unit.keepStream();
            unit.treeParser01();
            return unit;
        }
    }

}
