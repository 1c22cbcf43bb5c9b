/*
 * Parses the text of an open document and walks its syntax tree, and optionally its preprocessor
 * token stream, asking a subclass for at most one text edit per node or token. collectEdits drives
 * the work: it parses with the project's environment and charset, gathers node edits depth-first
 * through collectNodeEdits, and then appends token edits after them. Subclasses supply
 * visitNodeEdit and visitTokenEdit and can call isKeywordReference. That method uses
 * isMethodOrAttributeRef and isHandleExpression to decide, from a node's parent and from the type
 * of the left side of a member reference, whether a keyword or identifier counts as a keyword.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;
import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.PrimitiveDataType;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.eclipse.lsp4j.TextEdit;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;
import org.quavirex.core.ProparseRuntimeException;
import org.quavirex.core.nodetypes.ArrayReferenceNode;
import org.quavirex.core.nodetypes.AttributeReferenceNode;
import org.quavirex.core.nodetypes.FieldRefNode;
import org.quavirex.core.nodetypes.LocalMethodCallNode;
import org.quavirex.core.nodetypes.MethodCallNode;
import org.quavirex.core.nodetypes.SystemHandleNode;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.symbols.Event;
import org.quavirex.treeparser.symbols.Variable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Visits the syntax tree (and optionally the preprocessor tokens) of a document to collect edits.
 *
 */
public abstract class AbstractKeywordVisitor {

    private static final Logger logger = LoggerFactory.getLogger(AbstractKeywordVisitor.class);
    private ProjectBuilder context;
    protected final ClientConnection server;
    private String uri;

    protected AbstractKeywordVisitor(ClientConnection conn, ProjectBuilder proj, String textDocUri) {
        server = conn;
        context = proj;
        uri = textDocUri;
    }

    /**
     * Returns an empty list when the document is not open, or when parsing fails with an I/O,
     * Proparse or cancellation error, so callers never see those exceptions. Otherwise the list
     * holds all node edits followed by all preprocessor token edits, each in visit order.
     */
    public final List collectEdits(boolean visitPreproc) {
        Pair info;
        if ((info = server.getOpenDocument(uri)) == null)
            return new ArrayList<>();
        long t1 = System.nanoTime();
        // The text is the second element of the open-document pair, and the parse always uses the
        // fixed name unnamed.p rather than the URI.
        ParseUnit pu = new ParseUnit((String) info.getO2(), "unnamed.p", context.proparseEnv, context.charset);
        try {
            pu.parse();
            pu.treeParser01();
            List edits = collectNodeEdits(pu.getTopNode());
            if (visitPreproc) {
                TokenSource tds = pu.preprocess();
                List edits2 = new ArrayList<>();
                // The first token is read and visited before the loop because the loop fetches its
                // next token before checking it. If the first token is already EOF, the loop body
                // never runs.
                ProToken token = (ProToken) tds.nextToken();
                if (token.getNodeType().isPreprocessor()) {
                    Optional edit = visitTokenEdit(token);
                    if (edit.isPresent())
                        edits2.add((TextEdit) edit.get());
                }
                // The loop stops only after visiting the EOF token, which is tested for a
                // preprocessor type like any other token.
                while (token.getNodeType() != ABLNodeType.EOF_ANTLR4) {
                    token = (ProToken) tds.nextToken();
                    if (token.getNodeType().isPreprocessor()) {
                        Optional edit = visitTokenEdit(token);
                        if (edit.isPresent())
                            edits2.add((TextEdit) edit.get());
                    }
                }
                // Token edits are appended after all node edits, so the combined list is not
                // ordered by document position.
                edits.addAll(edits2);
            }
            // Elapsed nanoseconds divided by 1,000,000 give whole milliseconds, so 2,500,000 ns
            // logs as 2 ms.
            logger.debug("[{}] Visited keywords in {} ms", context.projectName, (System.nanoTime() - t1) / 1000000);
            return edits;
        } catch (UncheckedIOException | ProparseRuntimeException | ParseCancellationException e) {
            logger.error("[{}] Proparse error...", context.projectName, e);
        }
        return new ArrayList<>();
    }

    /**
     * Called for every node of the tree, parent before children. An empty Optional adds nothing,
     * and a present value must be a TextEdit because it is cast.
     */
    abstract Optional visitNodeEdit(JPNode node);

    /**
     * Called only for tokens whose node type is a preprocessor type, and only when collectEdits is
     * asked to visit tokens.
     */
    abstract Optional visitTokenEdit(ProToken token);

    /**
     * Pre-order recursive walk: a node's edit comes before those of its children, children follow
     * getDirectChildren order, and recursion depth equals tree depth.
     */
    private List collectNodeEdits(JPNode node) {
        List edits = new ArrayList<>();
        Optional edit = visitNodeEdit(node);
        if (edit.isPresent())
            edits.add((TextEdit) edit.get());
        for (JPNode child : node.getDirectChildren()) {
            edits.addAll(collectNodeEdits(child));
        }
        return edits;
    }

    /**
     * Find if node is keyword reference or not.
     * 
     * @param node
     *            JPNode to check
     * @return True if it's a keyword id, false if it's a keyword reference
     */
    protected static boolean isKeywordReference(JPNode node) {
        // Keyword nodes return true unless the context shows a member name. SUPER directly under a
        // METHOD_REF always returns true, and any keyword under NAMED_MEMBER returns false. Under
        // a method or attribute reference, the method returns true only when the left side is a
        // handle expression or matches none of the static-reference cases below.
        if (node.getNodeType().isKeyword()) {
            // Check if SUPER is used in method reference
            JPNode parent = node.getParent();
            if (parent != null && parent.getNodeType() == ABLNodeType.METHOD_REF && node.getNodeType() == ABLNodeType.SUPER) {
                return true;
            }
            // Keyword used as named member
            if (parent != null && parent.getNodeType() == ABLNodeType.NAMED_MEMBER) {
                return false;
            }
            // Check if static reference or not
            if (isMethodOrAttributeRef(parent)) {
                if (isHandleExpression(parent))
                    return true;
                // Branches are tried in order, so an expression of CLASS or COMPONENT_HANDLE type
                // is matched before the node-class tests. A left side matching none of them leaves
                // the flag false and the method returns true. Example: a FieldRefNode variable
                // whose primitive is not CLASS keeps the flag false, so the result is true.
                boolean isStaticRef = false;
                if (parent.getFirstChild().isIExpression() && parent.getFirstChild().asIExpression().getDataType() != null
                        && (parent.getFirstChild().asIExpression().getDataType().getPrimitive() == PrimitiveDataType.CLASS
                                || parent.getFirstChild().asIExpression().getDataType().getPrimitive() == PrimitiveDataType.COMPONENT_HANDLE)) {
                    isStaticRef = true;
                } else if (parent.getFirstChild() instanceof ArrayReferenceNode) {
                    isStaticRef = true;
                } else if (parent.getFirstChild() instanceof AttributeReferenceNode) {
                    isStaticRef = true;
                } else if (parent.getFirstChild() instanceof MethodCallNode) {
                    isStaticRef = true;
                } else if (parent.getFirstChild() instanceof LocalMethodCallNode) {
                    isStaticRef = true;
                } else if (parent.getFirstChild() instanceof SystemHandleNode) {
                    // SUPER:meth or THISOBJECT:meth
                    if (parent.getFirstChild().getFirstChild().getNodeType() == ABLNodeType.SUPER
                            || parent.getFirstChild().getFirstChild().getNodeType() == ABLNodeType.THISOBJECT) {
                        isStaticRef = true;
                    } else {
                        isStaticRef = false;
                    }
                } else if (parent.getFirstChild() instanceof FieldRefNode && ((FieldRefNode) parent.getFirstChild()).isStaticReference()) {
                    isStaticRef = true;
                } else if (parent.getFirstChild() instanceof FieldRefNode && ((FieldRefNode) parent.getFirstChild()).getSymbol() instanceof Variable) {
                    isStaticRef = ((Variable) ((FieldRefNode) parent.getFirstChild()).getSymbol()).getDataType().getPrimitive() == PrimitiveDataType.CLASS;
                } else if (parent.getFirstChild() instanceof FieldRefNode && ((FieldRefNode) parent.getFirstChild()).getSymbol() instanceof Event) {
                    isStaticRef = true;
                }
                if (isStaticRef)
                    return false;
            }
            return true;
        } else if (node.getNodeType() == ABLNodeType.ID) {
            if (ABLNodeType.isFormerUnreservedKeyword(node.getText())) {
                JPNode idNode = node;
                boolean isInterface = idNode.getNodeType() == ABLNodeType.ID && idNode.getParent() != null
                        && idNode.getParent().getNodeType() == ABLNodeType.EVENT_LIST;
                if (isInterface)
                    return true;
            }
            JPNode parent = node.getParent();
            if (ABLNodeType.isFormerUnreservedKeyword(node.getText()) && isMethodOrAttributeRef(parent) && isHandleExpression(parent)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Check if node is a method or attribute reference
     * 
     * @param node
     *            JPNode to check
     * @return True if it's a method or attribute reference
     */
    private static boolean isMethodOrAttributeRef(JPNode node) {
        // The check is null-safe, so a node without a parent simply yields false.
        return node != null && (node.getNodeType() == ABLNodeType.METHOD_REF || node.getNodeType() == ABLNodeType.ATTRIBUTE_REF);
    }

    /**
     * Find whether a METHOD_REF or ATTRIBUTE_REF node uses a handle as source or not.
     * 
     * @param node
     *            Method or Attribute ref node
     * @return True if handle is used, false if not
     */
    private static boolean isHandleExpression(JPNode node) {
        // Precondition: the node has a first child, and when that child is an expression it has
        // its own first child, since both are dereferenced unchecked. The result is true only for
        // a HANDLE data type whose reference does not start with SUPER or THISOBJECT. A null data
        // type or a non-expression child gives false.
        if (node.getFirstChild().isIExpression()) {
            DataType dType = node.getFirstChild().asIExpression().getDataType();
            ABLNodeType refType = node.getFirstChild().getFirstChild().getNodeType();
            return (dType != null && dType.getPrimitive() == PrimitiveDataType.HANDLE && refType != ABLNodeType.SUPER && refType != ABLNodeType.THISOBJECT);
        } else
            return false;
    }

}
