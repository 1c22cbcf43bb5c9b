/*
 * Finds the locations that reference a variable, attribute, method, type or routine. Each search
 * starts in the current build unit, using its parse tree, and then goes through every other
 * project file whose recorded property, method or class keys contain a matching key such as
 * "Type:name". Other files are parsed from disk only when needed and are cached in parsedUnits for
 * the life of the instance. One resultCount is shared by all calls, so maxResults limits the
 * results taken from other files across the whole instance. Results from the current file are
 * added without the limit and don't count toward it.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.eclipse.lsp4j.Location;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProparseRuntimeException;
import org.quavirex.core.nodetypes.AbstractMethodCallNode;
import org.quavirex.core.nodetypes.AttributeReferenceNode;
import org.quavirex.core.nodetypes.TypeNameNode;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.symbols.ISymbol;
import org.quavirex.treeparser.symbols.Routine;
import org.quavirex.treeparser.symbols.Variable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReferenceFinder {
    static final Logger         LOG = LoggerFactory.getLogger(ReferenceFinder.class);
    @Nonnull
    private final ProjectBuilder session;
    @Nonnull
    private final BuildUnit     file;
    /**
     * Parse tree of the current file; attribute and symbol searches read its root scope and top
     * node directly.
     */
    final ParseUnit             parseUnit;
    /**
     * Limit on locations collected from other files, measured against resultCount, which is never
     * reset.
     */
    private final int           maxResults;
    private int                 resultCount;
    /**
     * Per-instance cache of parse trees for other files. A parse that fails returns null,
     * computeIfAbsent then records nothing, and the file is parsed again on the next lookup.
     */
    private final Map<BuildUnit, ParseUnit> parsedUnits = new HashMap<>();

    public ReferenceFinder(@Nonnull ProjectBuilder session, @Nonnull BuildUnit file, ParseUnit parseUnit, int maxResults) {
        this.session = Objects.requireNonNull(session);
        this.file = Objects.requireNonNull(file);
        this.parseUnit = parseUnit;
        this.maxResults = maxResults;
        this.resultCount = 0;
    }

    /**
     * Converts a variable's read/write references to Location objects.
     * Each reference resolves to the identifier node: either the natural node itself
     * or its first direct ID child.
     */
    private static List<Location> collectReadWriteRefs(Variable var, String uniqueKey) {
        // Non-natural reference nodes are replaced by their first direct ID child, so that child
        // must exist.
        return var.getReadWriteReferences().stream()
            .map(rw -> ProparseUtils.locationOfNode(uniqueKey,
                rw.getNode().isNatural() ? rw.getNode()
                    : rw.getNode().getDirectChildren(ABLNodeType.ID).get(0)))
            .toList();
    }

    private boolean limitReached() {
        // When maxResults is 0 or less, this is true from the start, so no other file is ever
        // searched.
        return resultCount >= maxResults;
    }

    private void addLimited(List<Location> results, List<Location> newLocs) {
        // Example: maxResults 10, resultCount 8 and five new locations give remaining 2, so only
        // the first two are added and resultCount becomes 10.
        int remaining = maxResults - resultCount;
        if (remaining <= 0) return;
        if (newLocs.size() <= remaining) {
            results.addAll(newLocs);
            resultCount += newLocs.size();
        } else {
            results.addAll(newLocs.subList(0, remaining));
            resultCount = maxResults;
        }
    }

    /**
     * Resolves in the current file first, trying three ways in order, then adds matches from other
     * files keyed by the attribute's type, or by the file's own type or parent type when the
     * reference has no type.
     */
    List<Location> findAttributeReferences(AttributeReferenceNode attributeRef) {
        final List<Location> result = new ArrayList<>();
        String attrName = attributeRef.getAttributeName();
        ITypeInfo attrType = attributeRef.getTypeInfo();
        LOG.debug("attributeRefDefRef {} - {}", attrName, attrType);

        // Look for a root scope symbol with the same name
        // If it is a variable: collect definition + all read/write refs
        Optional<JPNode> optAttributeRefNode = parseUnit.getRootScope()
            .getAllSymbols().stream()
            .filter(p -> p.getName().equals(attrName))
            .filter(p -> p.getDefineNode() != null)
            .map(ISymbol::getDefineNode)
            .findFirst();
        // A root-scope symbol of that name that is a Variable supplies its definition plus every
        // read and write reference.
        if (optAttributeRefNode.isPresent() && optAttributeRefNode.get().getSymbol() instanceof Variable var) {
            result.add(ProparseUtils.locationOfNode(file.uniqueKey, optAttributeRefNode.get()));
            result.addAll(collectReadWriteRefs(var, file.uniqueKey));
        } else {
            // A name clash with a non-variable root symbol still falls through to the attribute
            // node's own symbol.
            if (attributeRef.getSymbol() != null && attributeRef.getSymbol() instanceof Variable var) {
                // use symbol from attributeReference node
                result.addAll(collectReadWriteRefs(var, file.uniqueKey));
            } else {
                // Fallback: match attribute references by name and type
                List<Location> attrRefs = parseUnit.getTopNode().query(ABLNodeType.ID).stream()
                        .filter(p -> p.getFileIndex() == 0)
                        .filter(p -> p.getParent() instanceof AttributeReferenceNode)
                        .filter(p -> ((AttributeReferenceNode) p.getParent()).getAttributeName().equals(attrName))
                        .filter(p -> Objects.equals(((AttributeReferenceNode) p.getParent()).getTypeInfo(), attrType))
                        .map(p -> ProparseUtils.locationOfNode(file.uniqueKey, p)).toList();
                // Only ID nodes with file index 0 whose parent attribute reference has the same
                // name and equal type info (both may be null) are kept.
                result.addAll(attrRefs);
            }
        }

        // No type information on reference node: try to use current file type information
        ITypeInfo attrTypeInfo = attrType != null ? attrType : file.typeInfo;
        // With no type on either the reference or the file, other files are never searched.
        // Example: type pkg.Customer and attribute Name give the key "pkg.Customer:Name".
        if (attrTypeInfo != null) {
            // Only search files that reference this property
            String propertyKey = attrTypeInfo.getTypeName() + ":" + attrName;
            session.getFiles().stream()
                .filter(p -> p != this.file)
                .filter(p -> p.referencedProperties.contains(propertyKey))
                .forEach(p -> {
                    // The limit is checked for each file; once it is reached, the remaining files
                    // are skipped without being parsed.
                    if (!limitReached()) {
                        addLimited(result, findAttributeInFile(p, attrName, attrTypeInfo));
                    }
                });
        }
        // Can run in addition to the search above when the reference has no type but the file
        // does. It then looks under the parent type's key, with the parent's type info from the
        // session.
        if (attrType == null && attributeRef.getSymbol() != null && file.typeInfo != null) {
            // No type information on reference node: try to use current file parent
            // type information. Maybe the reference is a property from that parent type.
            String propertyKey = file.typeInfo.getParentTypeName() + ":" + attrName;

            session.getFiles().stream()
                .filter(p -> p != this.file)
                .filter(p -> p.referencedProperties.contains(propertyKey))
                .forEach(p -> {
                    if (!limitReached()) {
                        addLimited(result, findAttributeInFile(p, attrName, session.getTypeInfo(file.typeInfo.getParentTypeName())));
                    }
                });
        }

        return result;
    }

    /**
     * Returns an empty list for nodes without a symbol; otherwise it collects the definition and
     * read/write references in this file, then searches other files only if this file has type
     * info.
     */
    List<Location> findSymbolReferences(JPNode refNode) {

        final List<Location> result = new ArrayList<>();

        // No symbol: nothing to search
        if (refNode.getSymbol() == null) {
            return result;
        }

        // Current file definitions
        if (refNode.getSymbol().getDefineNode() != null) {
            result.add(ProparseUtils.locationOfNode(file.uniqueKey, refNode.getSymbol().getDefineNode()));
        }
        if (refNode.getSymbol() instanceof Variable var) {
            result.addAll(collectReadWriteRefs(var, file.uniqueKey));
        }

        // No type information on current file, nothing to search outside
        if (file.typeInfo == null) {
            // Without type info there is no "Type:name" key to match against other files.
            return result;
        }

        // Symbol defined in the root scope of current file
        if (refNode.getSymbol().getDefineNode() != null
                && refNode.getSymbol().getScope() == parseUnit.getRootScope()) {
            // A root-scope definition is looked up in other files under this file's type name and
            // type info.
            String propertyKey = file.typeInfo.getTypeName() + ":" + refNode.getSymbol().getName();
            session.getFiles().stream()
                .filter(p -> p != this.file)
                .filter(p -> p.referencedProperties.contains(propertyKey))
                .forEach(p -> {
                    if (!limitReached()) {
                        addLimited(result, findAttributeInFile(p, refNode.getSymbol().getName(), file.typeInfo));
                    }
                });
        } else if (refNode.getSymbol().getDefineNode() == null) {
            // A symbol with no definition here is treated as coming from the parent type and is
            // searched under the parent type's key. Symbols defined in a non-root scope match
            // neither branch and get no cross-file search.
            String propertyKey = file.typeInfo.getParentTypeName() + ":" + refNode.getSymbol().getName();

            session.getFiles().stream()
                .filter(p -> p != this.file)
                .filter(p -> p.referencedProperties.contains(propertyKey))
                .forEach(p -> {
                    if (!limitReached()) {
                        addLimited(result, findAttributeInFile(p, refNode.getSymbol().getName(), session.getTypeInfo(file.typeInfo.getParentTypeName())));
                    }
                });
        }

        return result;
    }

    /**
     * Matches method call nodes by type name and full signature. Other files are preselected only
     * by "Type:methodName", so overloads pass the preselection and the predicate then separates
     * them by signature.
     */
    List<Location> findMethodReferences(ITypeInfo sourceType, IMethodElement sourceElement) {
        LOG.debug("Find references to {}:{}", sourceType.getTypeName(), sourceElement.getSignature());
        List<Location> result = new ArrayList<>();

        // Nodes without type info or a method element never match.
        Predicate<JPNode> searchNode = p -> {
            if (p instanceof AbstractMethodCallNode refNode) {
                if (refNode.getTypeInfo() != null && refNode.getMethodElement() != null) {
                    if (sourceType.getTypeName().equals(refNode.getTypeInfo().getTypeName())
                            && sourceElement.getSignature().equals(refNode.getMethodElement().getSignature())) {
                        return true;
                    }
                }
            }
            return false;
        };

        // Current file definitions
        result.addAll(findNodesInFile(file, searchNode));

        // The key uses the method name, not the signature, to match the keys stored in
        // referencedMethods.
        String propertyKey = sourceType.getTypeName() + ":" + sourceElement.getName();

        session.getFiles().stream()
            .filter(p -> p != this.file)
            .filter(p -> p.referencedMethods.contains(propertyKey))
            .forEach(p -> {
                if (!limitReached()) {
                    addLimited(result, findNodesInFile(p, searchNode));
                }
            });

        return result;
    }

    List<Location> findTypeReferences(TypeNameNode sourceType) {
        // Falls back to the node text when there is no qualified name, while the predicate still
        // compares against other nodes' qualified names. So a node whose qualified name is null
        // can never match itself.
        String propertyKey = sourceType.getQualName() != null ? sourceType.getQualName() : sourceType.getText();
        List<Location> result = new ArrayList<>();

        Predicate<JPNode> searchNode = p -> {
            if (p instanceof TypeNameNode refNode) {
                if (propertyKey.equals(refNode.getQualName())) {
                    return true;
                }
            }
            return false;
        };

        // Current file definitions
        result.addAll(findNodesInFile(file, searchNode));

        session.getFiles().stream()
            .filter(p -> p != this.file)
            .filter(p -> p.referencedClasses.contains(propertyKey))
            .forEach(p -> {
                if (!limitReached()) {
                    addLimited(result, findNodesInFile(p, searchNode));
                }
            });

        return result;
    }

    /**
     * Only a Routine with a method element, in a file with type info, is searched as a method of
     * the current type; every other case returns an empty immutable list.
     */
    List<Location> findRoutineReferences(JPNode refNode) {

        if (refNode.getSymbol() instanceof Routine routine) {
            if (file.typeInfo != null && routine.getMethodElement() != null) {
                return findMethodReferences(file.typeInfo, routine.getMethodElement());
            }
        } else {
            LOG.debug("No routine found on method node");
            return List.of();
        }

        return List.of();
    }

    /**
     * Reads the file from its absolute path on disk, runs parse() and then treeParser01(), and
     * caches the result. The callers query both the node tree and the root-scope symbols of what
     * is returned.
     */
    private ParseUnit parseFile(BuildUnit toParse) {
        return parsedUnits.computeIfAbsent(toParse, p -> {
            try(InputStream inputStream = Files.newInputStream(p.absolutePath)) {
                ParseUnit parseUnit = new ParseUnit(inputStream, "unnamed.p", this.session.proparseEnv, this.session.charset);
                parseUnit.parse();
                parseUnit.treeParser01();
                return parseUnit;
            } catch (IOException | UncheckedIOException | ProparseRuntimeException | ParseCancellationException e) {
                // Read and parse failures are logged and turned into null, which the callers treat
                // as a file with no results.
                LOG.error("[{}] Parse error during references lookup", this.session.projectName, e);
            }
            return null;
        });
    }

    /**
     * Applies the first and last cases of findAttributeReferences to another file. The type info
     * is only used by the name-based fallback, and the parameter file shadows the field of the
     * same name.
     */
    private List<Location> findAttributeInFile(BuildUnit file, String attrName, ITypeInfo attrTypeInfo) {
        List<Location> result = new ArrayList<>();

        ParseUnit itemToSearch = parseFile(file);
        if (itemToSearch == null) {
            return result;
        }

        Optional<JPNode> optAttributeRefNode = itemToSearch.getRootScope()
            .getAllSymbols().stream()
            .filter(p -> p.getName().equals(attrName))
            .filter(p -> p.getDefineNode() != null)
            .map(ISymbol::getDefineNode)
            .findFirst();
        // Locations are built with the searched file's uniqueKey, not the current file's.
        if (optAttributeRefNode.isPresent() && optAttributeRefNode.get().getSymbol() instanceof Variable var) {
            result.add(ProparseUtils.locationOfNode(file.uniqueKey, optAttributeRefNode.get()));
            result.addAll(collectReadWriteRefs(var, file.uniqueKey));
        } else {
            List<Location> attrRefs = itemToSearch.getTopNode().query(ABLNodeType.ID).stream()
                    .filter(p -> p.getFileIndex() == 0)
                    .filter(p -> p.getParent() instanceof AttributeReferenceNode)
                    .filter(p -> ((AttributeReferenceNode) p.getParent()).getAttributeName().equals(attrName))
                    .filter(p -> Objects.equals(((AttributeReferenceNode) p.getParent()).getTypeInfo(), attrTypeInfo))
                    .map(p -> ProparseUtils.locationOfNode(file.uniqueKey, p)).toList();
            result.addAll(attrRefs);
        }

        return result;
    }

    /**
     * Returns an empty list when the file can't be parsed.
     */
    private List<Location> findNodesInFile(BuildUnit file, Predicate<JPNode> searchNode) {
        ParseUnit itemToSearch = parseFile(file);
        if (itemToSearch == null) {
            return List.of();
        }
        // Each matching node with file index 0 is narrowed to its direct ID child, or else to its
        // first natural child, so the location points at the name.
        return itemToSearch.getTopNode().query2(searchNode).stream()
            .filter(p -> p.getFileIndex() == 0)
            .map(p -> p.findDirectChild(ABLNodeType.ID) != null ? p.findDirectChild(ABLNodeType.ID) : p.firstNaturalChild())
            .map(p -> ProparseUtils.locationOfNode(file.uniqueKey, p))
            .toList();
    }

}
