/*
 * Builds and navigates the syntax tree: adopt and adoptFirst attach children and set each child's
 * parent and position index, and sibling navigation reads those two fields in constant time.
 * Queries walk the subtree depth-first with a predicate, and can stay inside the current
 * statement. Text, positions, file and hidden tokens come from the token, while the symbol and the
 * abbreviated flag are filled in later by the symbol pass.
 */
package org.quavirex.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.quavirex.core.nodetypes.IExpression;
import org.quavirex.core.nodetypes.IStatement;
import org.quavirex.core.nodetypes.IStatementBlock;
import org.quavirex.core.nodetypes.ProgramRootNode;
import org.quavirex.treeparser.symbols.Symbol;
import org.quavirex.treeparser.symbols.TableBuffer;

/**
 * A node of the syntax tree. A natural node carries a token of the source (keyword, name, operator...); a synthetic
 * one (FIELD_REF, PARAMETER_LIST, CODE_BLOCK...) carries a synthetic token at line 0 with the file index of its first
 * natural descendant. Positions are those of the node's own token: lines 1-based, columns 0-based. Statement heads
 * are {@link IStatement}s, blocks {@link IStatementBlock}s, expressions {@link IExpression}s.
 */
public class JPNode {
	private final ProToken token;
	private final ABLNodeType type;
	private JPNode parent;
	/**
	 * Position in the parent's children list, kept current by adopt; getNextSibling and
	 * getPreviousSibling depend on it.
	 */
	private int index;
	/**
	 * Starts as the shared immutable empty list; adopt swaps in an ArrayList before the first add.
	 */
	private List<JPNode> children = Collections.emptyList();
	private Symbol symbol;
	private boolean abbreviated;

	public JPNode(ProToken token, ABLNodeType type) {
		this.token = token;
		this.type = type;
	}

	/** Appends the nodes as children. */
	void adopt(List<JPNode> nodes) {
		// An empty list leaves the children untouched.
		if (nodes.isEmpty())
			return;
		if (children.isEmpty())
			children = new ArrayList<>();
		children.addAll(nodes);
		// Every child is renumbered, not only the new ones, because adoptFirst passes the whole
		// reordered list.
		for (int i = 0; i < children.size(); i++) {
			children.get(i).parent = this;
			children.get(i).index = i;
		}
		// A synthetic parent takes the file of its first natural descendant, so its file index
		// follows the source of its content.
		if (token.isSynthetic() && firstNaturalChild() != null)
			token.setFile(firstNaturalChild().getFileIndex(), firstNaturalChild().token.getFileName());
	}

	/** Inserts the nodes before the first child. */
	void adoptFirst(List<JPNode> nodes) {
		// Prepends by building the combined list and resetting children, so adopt creates a fresh
		// list and renumbers every index from 0.
		List<JPNode> l = new ArrayList<>(nodes);
		l.addAll(children);
		children = Collections.emptyList();
		adopt(l);
	}

	public ProToken getToken() {
		return token;
	}

	public ABLNodeType getNodeType() {
		return type;
	}

	/** Token type: the number of the token read (EOF is -1), for synthetic nodes their node type's. */
	public int getType() {
		return token.getType();
	}

	public String getText() {
		return token.getText();
	}

	public boolean isNatural() {
		return token.isNatural();
	}

	public int getLine() {
		return token.getLine();
	}

	public int getColumn() {
		return token.getCharPositionInLine();
	}

	public int getEndLine() {
		return token.getEndLine();
	}

	public int getEndColumn() {
		return token.getEndCharPositionInLine();
	}

	public int getFileIndex() {
		return token.getFileIndex();
	}

	public int getEndFileIndex() {
		return token.getEndFileIndex();
	}

	/** Abbreviated keyword, or (set by the symbol pass) abbreviated table or field name. */
	public boolean isAbbreviated() {
		// True if either the node flag or the token says so.
		return abbreviated || token.isAbbreviated();
	}

	public void setAbbreviated(boolean abbreviated) {
		this.abbreviated = abbreviated;
	}

	/** The symbol this node defines or refers to, set by the symbol pass. */
	public Symbol getSymbol() {
		return symbol;
	}

	public void setSymbol(Symbol symbol) {
		this.symbol = symbol;
	}

	public TableBuffer getTableBuffer() {
		return symbol instanceof TableBuffer b ? b : null;
	}

	public JPNode getParent() {
		return parent;
	}

	public JPNode getFirstChild() {
		return children.isEmpty() ? null : children.get(0);
	}

	public JPNode getNextSibling() {
		// Uses the cached index: a node at index 2 of 3 children has no next sibling.
		return parent != null && index + 1 < parent.children.size() ? parent.children.get(index + 1) : null;
	}

	public JPNode getPreviousSibling() {
		return parent != null && index > 0 ? parent.children.get(index - 1) : null;
	}

	/** The previous sibling, else the parent. */
	public JPNode getPreviousNode() {
		JPNode p = getPreviousSibling();
		return p != null ? p : parent;
	}

	/** The next node in a depth-first walk: first child, else next sibling of this node or of an ancestor. */
	public JPNode getNextNode() {
		// Pre-order step; once this subtree is exhausted it climbs the ancestors, so the walk can
		// leave the subtree and returns null only after the root's last descendant.
		if (!children.isEmpty())
			return children.get(0);
		for (JPNode n = this; n != null; n = n.parent) {
			JPNode s = n.getNextSibling();
			if (s != null)
				return s;
		}
		return null;
	}

	public JPNode getLastDescendant() {
		JPNode n = this;
		// Follows the last child down to a leaf; a childless node returns itself.
		while (!n.children.isEmpty())
			n = n.children.get(n.children.size() - 1);
		return n;
	}

	/** This node if natural, else its first natural descendant (null if none). */
	public JPNode firstNaturalChild() {
		if (isNatural())
			return this;
		// Children are tried in order, so the result is the first natural node of the subtree in
		// tree order.
		for (JPNode c : children) {
			JPNode n = c.firstNaturalChild();
			if (n != null)
				return n;
		}
		return null;
	}

	public List<JPNode> getDirectChildren() {
		// Read-only view; changes to children go through adopt.
		return Collections.unmodifiableList(children);
	}

	public List<JPNode> getDirectChildren(ABLNodeType type) {
		return children.stream().filter(c -> c.type == type).toList();
	}

	public JPNode findDirectChild(ABLNodeType type) {
		return children.stream().filter(c -> c.type == type).findFirst().orElse(null);
	}

	/** This node and its descendants of that type, in tree order. */
	public List<JPNode> query(ABLNodeType type) {
		return query2(n -> n.type == type);
	}

	public List<JPNode> query2(Predicate<JPNode> test) {
		List<JPNode> l = new ArrayList<>();
		walk(test, l, false);
		return l;
	}

	/** Statement heads of that type in this subtree. */
	public List<JPNode> queryStateHead(ABLNodeType type) {
		return query2(n -> n.type == type && n.isStatement());
	}

	/** Nodes of that type in this subtree, not entering nested statements and code blocks. */
	public List<JPNode> queryCurrentStatement(ABLNodeType type) {
		List<JPNode> l = new ArrayList<>();
		walk(n -> n.type == type, l, true);
		return l;
	}

	private void walk(Predicate<JPNode> test, List<JPNode> out, boolean stay) {
		// The node itself is always tested, even a statement head in stay mode; only its children
		// are filtered.
		if (test.test(this))
			out.add(this);
		for (JPNode c : children)
			if (!stay || !c.isStatement() && c.type != ABLNodeType.CODE_BLOCK)
				c.walk(test, out, stay);
	}

	/** The statement head this node is part of (itself for a head), null outside statements. */
	public JPNode getStatement() {
		JPNode n = this;
		while (n != null && !n.isStatement())
			n = n.parent;
		return n;
	}

	public ProgramRootNode getTopLevelParent() {
		JPNode n = this;
		while (n.parent != null)
			n = n.parent;
		// Null when the topmost node is not a ProgramRootNode, for example in a subtree not
		// attached to a program root.
		return n instanceof ProgramRootNode r ? r : null;
	}

	/** Hidden tokens (white space, comments, directives) right before this node's first token, in source order. */
	public List<ProToken> getHiddenTokens() {
		List<ProToken> l = new ArrayList<>();
		JPNode n = firstNaturalChild();
		// The hidden chain runs backwards from the token, so each token is inserted at index 0 to
		// give source order; a subtree without natural nodes gives an empty list.
		for (ProToken t = n == null ? null : n.token.getHiddenBefore(); t != null; t = t.getHiddenBefore())
			l.add(0, t);
		return l;
	}

	/** The first of {@link #getHiddenTokens()}, null if there are none. */
	public ProToken getHiddenFirst() {
		List<ProToken> l = getHiddenTokens();
		return l.isEmpty() ? null : l.get(0);
	}

	public boolean isStatement() {
		return this instanceof IStatement;
	}

	public boolean isIStatement() {
		// Gives the same answer as isStatement.
		return this instanceof IStatement;
	}

	public IStatement asIStatement() {
		return this instanceof IStatement s ? s : null;
	}

	public boolean isIStatementBlock() {
		return this instanceof IStatementBlock;
	}

	public IStatementBlock asIStatementBlock() {
		return this instanceof IStatementBlock b ? b : null;
	}

	public boolean isIExpression() {
		return this instanceof IExpression;
	}

	public IExpression asIExpression() {
		return this instanceof IExpression e ? e : null;
	}

	@Override
	public String toString() {
		// Synthetic nodes print only their type, since their token positions are not source
		// positions.
		return type + (isNatural() ? " \"" + getText() + "\" " + getFileIndex() + ":" + getLine() + ":" + getColumn() : "");
	}
}
