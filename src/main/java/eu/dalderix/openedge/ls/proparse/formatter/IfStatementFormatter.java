package eu.dalderix.openedge.ls.proparse.formatter;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.TextEdit;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles formatting decisions for IF statements and statements following THEN/ELSE.
 *
 * <p>Implements settings: - keepIfThenInOneLine: Keep THEN on same line as expression - keepThenInNewLine: Place THEN on new line after
 * expression - keepElseAndIfInSeparateLine: Keep ELSE and IF on separate lines - keepElseIfInOneLine: Keep ELSE IF on one line -
 * keepSimpleIfThenStatementInSameLine: Keep simple THEN statements inline - keepSimpleElseStatementInSameLine: Keep simple ELSE statements
 * inline
 */
public class IfStatementFormatter {
	private static final Logger log = LoggerFactory.getLogger(IfStatementFormatter.class);

	/** Statement types that can be kept on the same line as THEN or ELSE. */
	private static final Set<ABLNodeType> statementTypes = EnumSet.of(ABLNodeType.ASSIGN, ABLNodeType.SET,
	                                                                  ABLNodeType.UPDATE, ABLNodeType.MESSAGE, ABLNodeType.FORMAT,
	                                                                  ABLNodeType.DISPLAY, ABLNodeType.IMPORT, ABLNodeType.EXPORT,
	                                                                  ABLNodeType.ENABLE, ABLNodeType.DISABLE, ABLNodeType.PUT,
	                                                                  ABLNodeType.CHOOSE, ABLNodeType.PROMPTFOR, ABLNodeType.ACCUMULATE,
	                                                                  ABLNodeType.UNDERLINE, ABLNodeType.INSERT, ABLNodeType.COLOR);

	public FormatRules rules;

	/** Formatting options controlling output. */
	private final FormatOptions options;

	/**
	 * Create a new IfStatementFormatter with the given options.
	 *
	 * @param options The formatting options controlling output.
	 */
	public IfStatementFormatter(FormatOptions options) {
		this.options = options;
	}

	/**
	 * Recursively collect text edits for IF statement formatting.
	 *
	 * @param edits Output list to collect TextEdit objects
	 * @param node Current node to format
	 */
	public void collectEdits(List<TextEdit> edits, JPNode node) {
		// The node is handled before its children, so edits are collected parent-first in tree
		// order.
		formatIfOrStatement(edits, node);
		for (JPNode child : node.getDirectChildren()) {
			collectEdits(edits, child);
		}
	}

	/**
	 * Apply IF/ELSE/THEN formatting.
	 *
	 * @param edits List to collect TextEdit objects
	 * @param node Current node to format
	 */
	private void formatIfOrStatement(List<TextEdit> edits, JPNode node) {
		// Handle IF statements: keepElseAndIfInSeparateLine, keepElseIfInOneLine, THEN placement
		if (node.getNodeType() == ABLNodeType.IF && isIfStatement(node)) {
			JPNode parent = node.getParent();
			// An ELSE IF appears either with the IF nested under ELSE or with ELSE as the
			// preceding sibling. Both shapes go through formatElseIf.
			if (parent != null && parent.getNodeType() == ABLNodeType.ELSE) {
				formatElseIf(edits, node, parent);
			}
			else {
				JPNode prev = node.getPreviousSibling();
				if (prev != null && prev.getNodeType() == ABLNodeType.ELSE) {
					formatElseIf(edits, node, prev);
				}
			}
			// This runs for every IF statement, ELSE IF included. Such an IF can get both an
			// ELSE/IF edit and an IF/THEN edit, and the two cover different gaps.
			formatIfThen(edits, node);
		}

		// Handle statements following THEN or ELSE for inline formatting
		if (isFormattableStatement(node)) {
			// A statement joins THEN/ELSE either as that node's next sibling or, when it has no
			// previous sibling, as its first child. If the previous sibling is anything else, no
			// join happens, whatever the parent is.
			JPNode prev = node.getPreviousSibling();
			if (prev != null) {
				boolean prevIsKeepSingleLine = isKeepSingleLineBranch(prev);
				if (prevIsKeepSingleLine) {
					joinBranchToPrevious(edits, node, prev);
				}
			}
			else {
				JPNode parent = node.getParent();
				if (parent != null && isKeepSingleLineBranch(parent)) {
					joinBranchToPrevious(edits, node, parent);
				}
			}
		}
	}

	/**
	 * Check whether a THEN/ELSE node has the "keep single line" setting enabled.
	 *
	 * @param branchNode The THEN or ELSE node to check
	 * @return true if the corresponding setting is enabled
	 */
	private boolean isKeepSingleLineBranch(JPNode branchNode) {
		// Only THEN and ELSE can qualify; every other node type returns false.
		return (branchNode.getNodeType() == ABLNodeType.THEN && options.settings.keepSimpleIfThenStatementInSameLine)
		    || (branchNode.getNodeType() == ABLNodeType.ELSE && options.settings.keepSimpleElseStatementInSameLine);
	}

	/**
	 * Handle ELSE IF formatting: checks whether ELSE and IF are on the same line or separate lines based on settings.
	 *
	 * @param edits List to collect TextEdit objects
	 * @param ifNode The IF node (nested inside ELSE)
	 * @param prevNode The ELSE node
	 */
	private void formatElseIf(List<TextEdit> edits, JPNode ifNode, JPNode prevNode) {
		// Determine if newline exists by comparing line numbers of the tokens
		ProToken elseToken = prevNode.isNatural()
		    ? prevNode.getToken()
		    : prevNode.firstNaturalChild().getToken();
		ProToken ifToken = ifNode.isNatural()
		    ? ifNode.getToken()
		    : ifNode.firstNaturalChild().getToken();
		boolean newlineExists = isOnLaterLine(elseToken, ifToken);

		// Determine which setting takes priority
		if (options.settings.keepElseIfInOneLine && newlineExists && !hasCommentBefore(ifNode)) {
			Range range = rangeBetweenNodes(prevNode, ifNode);
			if (range != null) {
				// The whole gap between ELSE and IF becomes a single space.
				edits.add(new TextEdit(range, " "));
			}
		}
		else if (options.settings.keepElseAndIfInSeparateLine && !newlineExists && !hasCommentBefore(ifNode)) {
			Range range = rangeBetweenNodes(prevNode, ifNode);
			if (range != null) {
				// Only a newline is inserted, with no indentation after it.
				edits.add(new TextEdit(range, "\n"));
			}
		}
	}

	/**
	 * Handle IF-THEN formatting: checks whether THEN goes on a new line after the expression.
	 *
	 * @param edits List to collect TextEdit objects
	 * @param ifNode The IF node
	 */
	private void formatIfThen(List<TextEdit> edits, JPNode ifNode) {
		// Find THEN node in IF's children
		JPNode thenNode = findChild(ifNode, ABLNodeType.THEN);
		if (thenNode == null) {
			log.debug("handleIfThenFormatting: No THEN node found for IF at line {}",
			          ifNode.getToken() != null ? ifNode.getToken().getLine() : "?");
			return;
		}

		// Get the expression node (sibling before THEN)
		JPNode expNode = thenNode.getPreviousSibling();
		if (expNode == null) {
			log.debug("handleIfThenFormatting: No expression node found before THEN");
			return;
		}

		// Find the last token of the expression
		ProToken lastExpToken = findLastToken(expNode);
		if (lastExpToken == null) {
			log.debug("handleIfThenFormatting: No last token found for expression");
			return;
		}

		// Check if newline exists between expression and THEN
		ProToken thenToken = thenNode.isNatural()
		    ? thenNode.getToken()
		    : thenNode.firstNaturalChild().getToken();

		// Determine whether expression and THEN are on the same line or different lines
		boolean newlineExists = isOnLaterLine(lastExpToken, thenToken);
		log.debug("handleIfThenFormatting: IF at line {}, lastExpToken at line {}, THEN at line {}, newLineExists={}, keepIfThenInOneLine={}",
		          ifNode.getToken() != null ? ifNode.getToken().getLine() : "?",
		          lastExpToken.getLine(),
		          thenToken != null ? thenToken.getLine() : "?",
		          newlineExists,
		          options.settings.keepIfThenInOneLine);

		// Determine which setting to use
		if (options.settings.keepThenInNewLine && !newlineExists) {
			// Add NEWLINE + indentation between last expression token and THEN
			Range range = rangeBetween(lastExpToken, thenNode);
			if (range != null) {
				// Calculate indentation based on IF node for THEN
				int indentLevel = rules.indentLevelOf(ifNode);
				String indent = options.indent(indentLevel);
				edits.add(new TextEdit(range, "\n" + indent));
				log.debug("handleIfThenFormatting: Added NEWLINE + indentation edit (level={}, indent='{}')", indentLevel, indent);
			}
		}
		else if (options.settings.keepIfThenInOneLine && newlineExists && !hasCommentBefore(thenNode)) {
			// Add a space between the last expression token and THEN
			Range range = rangeBetween(lastExpToken, thenNode);
			log.debug("handleIfThenFormatting: Attempting to add SPACE edit, range={}", range);
			if (range != null) {
				edits.add(new TextEdit(range, " "));
				log.debug("handleIfThenFormatting: Added SPACE edit at range {}", range);
			}
			else {
				log.debug("handleIfThenFormatting: range is null, no edit added");
			}
		}
	}

	/**
	 * Join a statement to its preceding THEN/ELSE by inserting a space.
	 *
	 * @param edits List to collect TextEdit objects
	 * @param curNode The statement node following THEN/ELSE
	 * @param precedingNode The THEN/ELSE node
	 */
	private void joinBranchToPrevious(List<TextEdit> edits, JPNode curNode, JPNode precedingNode) {
		// Get the leading token of the preceding node
		ProToken lastPrecToken = leadingToken(precedingNode);

		boolean newlineExists = isOnLaterLine(lastPrecToken, curNode.isNatural()
		    ? curNode.getToken()
		    : curNode.firstNaturalChild().getToken());

		// This only joins a statement that sits on a later line. A statement already on the
		// THEN/ELSE line is left untouched.
		if (newlineExists && !hasCommentBefore(curNode)) {
			// Add SPACE before the statement
			Range range = rangeBetween(lastPrecToken, curNode);
			if (range != null) {
				edits.add(new TextEdit(range, " "));
			}
		}
	}

	/**
	 * Find the leading token for a THEN/ELSE/statement node.
	 *
	 * @param node The JPNode to get the token from
	 * @return The ProToken token
	 */
	private static ProToken leadingToken(JPNode node) {
		return (node.getNodeType() == ABLNodeType.THEN || node.getNodeType() == ABLNodeType.ELSE)
		    ? (node.isNatural() ? node.getToken() : node.firstNaturalChild().getToken())
		    : (node.isNatural() ? node.getToken() : node.firstNaturalChild().getToken());
	}

	/**
	 * Find the first direct child node of the given type.
	 *
	 * @param parent Parent node to search in
	 * @param type Node type to find
	 * @return First matching child, or null
	 */
	private static JPNode findChild(JPNode parent, ABLNodeType type) {
		for (JPNode child : parent.getDirectChildren()) {
			if (child.getNodeType() == type) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Check if this node is a formattable statement for THEN/ELSE inline placement.
	 *
	 * @param node The node to check
	 * @return True if this node is a statement that can be kept with THEN/ELSE
	 */
	private static boolean isFormattableStatement(JPNode node) {
		// This requires a statement head, so a listed keyword that is not itself a statement is
		// not joined.
		if (!node.isStatement()) {
			return false;
		}
		ABLNodeType type = node.getNodeType();
		return statementTypes.contains(type);
	}

	/**
	 * Check if node is an IF statement.
	 *
	 * @param node The node to check
	 * @return True if this is an IF statement
	 */
	private static boolean isIfStatement(JPNode node) {
		// First check if proparse identified this as a statement
		if (node.isStatement()) {
			log.debug("isIfStatement: IF at line {} is a statement (proparse)", node.getToken() != null ? node.getToken().getLine() : "?");
			return true;
		}
		// Check for THEN or ELSE parent - these indicate an IF statement
		JPNode parent = node.getParent();
		if (parent == null) {
			log.debug("isIfStatement: IF at line {} has no parent", node.getToken() != null ? node.getToken().getLine() : "?");
			return false;
		}
		ABLNodeType parentType = parent.getNodeType();
		log.debug("isIfStatement: IF at line {}, parent type = {}", node.getToken() != null ? node.getToken().getLine() : "?", parentType);
		// THEN and ELSE indicate an IF statement
		if (parentType == ABLNodeType.THEN || parentType == ABLNodeType.ELSE) {
			return true;
		}
		// Control structure parents indicate IF statement (where as expressions get different parents)
		List<ABLNodeType> structureParents = Arrays.asList(ABLNodeType.DO, ABLNodeType.REPEAT, ABLNodeType.FOR, ABLNodeType.CASE,
		                                                   ABLNodeType.WHEN, ABLNodeType.CATCH, ABLNodeType.FINALLY, ABLNodeType.METHOD,
		                                                   ABLNodeType.PROCEDURE, ABLNodeType.FUNCTION, ABLNodeType.CONSTRUCTOR,
		                                                   ABLNodeType.DESTRUCTOR);
		if (structureParents.contains(parentType)) {
			return true;
		}
		// If parent is not a recognized IF statement parent, it's likely an expression context
		log.debug("isIfStatement: IF at line {} is NOT a statement (parent type {} not recognized)",
		          node.getToken() != null ? node.getToken().getLine() : "?", parentType);
		return false;
	}

	/**
	 * Check if tok2 starts on a later line than the one tok1 ends on.
	 *
	 * @param tok1 First token (earlier)
	 * @param tok2 Second token (later)
	 * @return True if tok2's line number > tok1's end line number
	 */
	private static boolean isOnLaterLine(ProToken tok1, ProToken tok2) {
		// A missing token counts as "same line".
		if (tok1 == null || tok2 == null) {
			return false;
		}
		// This uses the end line of tok1, so a token spanning lines counts from where it ends. For
		// example, tok1 on lines 3–4 and tok2 on line 4 gives false.
		int line1 = tok1.getEndLine();
		int line2 = tok2.getLine();
		return (line2 > line1);
	}

	/**
	 * Check if the node (start token) has a comment before it.
	 *
	 * @param node The node to check
	 * @return True if a comment exists before the node's start token
	 */
	private static boolean hasCommentBefore(JPNode node) {
		// Check if there's a comment token before the start token
		ProToken startTok = node.isNatural()
		    ? node.getToken()
		    : node.firstNaturalChild().getToken();
		if (startTok == null) {
			return false;
		}
		// This walks the whole chain of hidden tokens before the start token. Any comment in that
		// chain makes the caller skip the edit.
		ProToken prev = startTok.getHiddenBefore();
		while (prev != null) {
			if (prev.getNodeType() == ABLNodeType.COMMENT) {
				return true;
			}
			prev = prev.getHiddenBefore();
		}
		return false;
	}

	/**
	 * Find the first natural token in the subtree.
	 *
	 * @param node Node to search
	 * @return First natural token
	 */
	private ProToken findFirstToken(JPNode node) {
		ProToken firstToken;
		firstToken = node.isNatural()
		    ? node.getToken()
		    : node.firstNaturalChild().getToken();
		for (JPNode child : node.getDirectChildren()) {
			ProToken childTok = findFirstToken(child);
			// Only natural tokens with file index 0 can become the first token. Tokens with
			// another file index never supply a position.
			boolean isNatural = childTok != null && childTok.isNatural() && childTok.getFileIndex() == 0;
			boolean isOnSameLineBefore = isNatural && firstToken != null && (childTok.getLine() == firstToken.getLine()) && (childTok.getCharPositionInLine() < firstToken.getCharPositionInLine());
			// Earliest wins: a lower line first, then a lower column on the same line.
			if (isNatural && ((firstToken == null) || (childTok.getLine() < firstToken.getLine()) || isOnSameLineBefore)) {
				firstToken = childTok;
			}
		}
		return firstToken;
	}

	/**
	 * Find the last natural token in the subtree.
	 *
	 * @param node Node to search
	 * @return Last natural token
	 */
	private ProToken findLastToken(JPNode node) {
		// This starts from the node's own token, even if it is synthetic. Any child token in file
		// 0 that lies later replaces it.
		ProToken lastTok = node.getToken();
		for (JPNode child : node.getDirectChildren()) {
			ProToken childTok = findLastToken(child);
			if (isAfter(childTok, lastTok)) {
				lastTok = childTok;
			}
		}
		return lastTok;
	}

	/**
	 * Check if tok1 comes after tok2 (by line/column).
	 *
	 * @param tok1 First token
	 * @param tok2 Second token
	 * @return True if tok1 is after tok2
	 */
	private static boolean isAfter(ProToken tok1, ProToken tok2) {
		// A null candidate, or one from another file index, never counts as later. A null current
		// token always loses to a valid candidate.
		if (tok1 == null || tok1.getFileIndex() != 0) {
			return false;
		}
		if (tok2 == null) {
			return true;
		}
		if (tok1.getLine() != tok2.getLine()) {
			return tok1.getLine() > tok2.getLine();
		}
		// On equal line and column this returns false, so the token seen first is kept.
		return tok1.getCharPositionInLine() > tok2.getCharPositionInLine();
	}

	/**
	 * Create a Range between tok1's end position and node's subtree first token.
	 *
	 * @param tok1 First token (range starts at end position of this token)
	 * @param node Node whose first token is tok2 (range ends at start position of this token)
	 * @return Range in LSP coordinates, or null if positions are invalid
	 */
	private Range rangeBetween(ProToken tok1, JPNode node) {
		ProToken tok2 = findFirstToken(node);
		if (tok1 == null || tok2 == null) {
			log.debug("getRangeBetweenTokenAndNode: tok1={}, tok2={}", tok1, tok2);
			return null;
		}
		// Edits address one document, so positions from another file index are rejected.
		if (tok1.getFileIndex() != 0 || tok2.getFileIndex() != 0) {
			log.debug("getRangeBetweenTokenAndNode: fileIndex mismatch tok1.fileIndex={}, tok2.fileIndex={}", tok1.getFileIndex(),
			          tok2.getFileIndex());
			return null;
		}
		// Progress 1-based -> LSP 0-based
		int tok1EndLine = tok1.getEndLine() - 1;
		int tok1EndCol = tok1.getEndCharPositionInLine();
		int tok2Line = tok2.getLine() - 1;
		int tok2Col = tok2.getCharPositionInLine();
		log.debug("getRangeBetweenTokenAndNode: tok1 ends at ({}, {}), tok2 starts at ({}, {})", tok1EndLine, tok1EndCol, tok2Line,
		          tok2Col);
		// A line below 1 in the token yields a negative LSP line, so no range is built.
		if (tok1EndLine < 0 || tok2Line < 0) {
			log.debug("getRangeBetweenTokenAndNode: negative line number");
			return null;
		}
		return new Range(new Position(tok1EndLine, tok1EndCol), new Position(tok2Line, tok2Col));
	}

	/**
	 * Create a Range between the end of node1's leading natural token and the start of node2's leading natural token.
	 *
	 * @param node1 Node where the range starts
	 * @param node2 Node where the range ends
	 * @return Range in LSP coordinates, or null if positions are invalid
	 */
	private static Range rangeBetweenNodes(JPNode node1, JPNode node2) {
		// This uses each node's leading natural token, not a subtree search as rangeBetween does.
		JPNode n1 = node1.isNatural() ? node1 : node1.firstNaturalChild();
		ProToken tok1 = n1 != null ? n1.getToken() : null;
		JPNode n2 = node2.isNatural() ? node2 : node2.firstNaturalChild();
		ProToken tok2 = n2 != null ? n2.getToken() : null;
		if (tok1 == null || tok2 == null || tok1.getFileIndex() != 0 || tok2.getFileIndex() != 0) {
			return null;
		}
		int tok1EndLine = tok1.getEndLine() - 1;
		int tok1EndCol = tok1.getEndCharPositionInLine();
		int tok2Line = tok2.getLine() - 1;
		int tok2Col = tok2.getCharPositionInLine();
		if (tok1EndLine < 0 || tok2Line < 0) {
			return null;
		}
		return new Range(new Position(tok1EndLine, tok1EndCol), new Position(tok2Line, tok2Col));
	}
}
