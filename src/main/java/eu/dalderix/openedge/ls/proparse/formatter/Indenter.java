/*
 * Computes LSP TextEdits that re-indent ABL source lines from a parsed node tree.
 * collectAssignments fills keptLines with the lines of assignment right-hand sides, whose
 * hand-made layout is then left alone, so it has to run before computeEdits to have any effect.
 * computeEdits walks the tree in pre-order: for the first node that begins each unclaimed line, it
 * picks an anchor statement, derives an indent level, re-indents comments placed just above the
 * node, and replaces the line's leading whitespace. processedLines is shared by all of these steps
 * so that each line gets at most one indent decision, and only tokens with file index 0 are
 * considered. Token lines are one-based and are converted to zero-based indices into lines and
 * into LSP positions.
 */
package eu.dalderix.openedge.ls.proparse.formatter;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.TextEdit;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;

public final class Indenter {

  public final FormatOptions options;
  /**
   * Split on "\n" only, so CRLF text keeps a trailing "\r" on each entry; the -1 limit keeps
   * trailing empty lines so indices match document line numbers.
   */
  public final String[] lines;
  public final FormatRules stateTracker;
  /**
   * Base indent levels per node, read with a default of 0 when a node has no entry.
   */
  public final Map<JPNode, Integer> nodeIndents;
  /**
   * Zero-based lines already given an indent decision, either as a node line or as a comment line.
   */
  public final Set<Integer> processedLines;
  public final Map<Integer, JPNode> statementsByLine;
  /**
   * Zero-based lines inside assignment right-hand sides whose indentation is preserved unless a
   * larger indent is required.
   */
  public final Set<Integer> keptLines;
  /**
   * Node types that stop findOutermostStatement from climbing further up the tree.
   */
  private final Set blockNodeTypes =
      EnumSet.of(ABLNodeType.PROGRAM_ROOT, ABLNodeType.METHOD, ABLNodeType.PROCEDURE,
          ABLNodeType.FUNCTION, ABLNodeType.CLASS);

  public Indenter(FormatOptions opts, String sourceCode) {
    this.options = opts;
    this.lines = sourceCode.split("\n", -1);
    this.stateTracker = new FormatRules();
    this.nodeIndents = new HashMap<>();
    this.processedLines = new HashSet<>();
    this.statementsByLine = new HashMap<>();
    this.keptLines = new HashSet<>();
  }

  /**
   * Maps the zero-based line of each statement's first token to the statement; a later statement
   * visited on the same line overwrites an earlier one.
   */
  public void collectStatements(JPNode node) {
    if (node == null) return;

    if (node.isStatement()) {
      ProToken tk;
      if (node.isNatural()) {
        tk = node.getToken();
      } else {
        // A synthetic statement node has no source position of its own, so its first natural child
        // supplies the line.
        tk = node.firstNaturalChild().getToken();
      }
      if (tk != null && tk.getFileIndex() == 0) {
        int line = tk.getLine() - 1;
        statementsByLine.put(line, node);
      }
    }

    for (JPNode child : node.getDirectChildren()) {
      collectStatements(child);
    }
  }

  /**
   * Finds every "=" pair directly under an ASSIGN node, at any depth, and marks the lines its
   * values span.
   */
  public void collectAssignments(JPNode node) {
    if (node == null) return;
    if (node.getNodeType() == ABLNodeType.ASSIGN) {
      for (JPNode child : node.getDirectChildren()) {
        JPNode child2 = child;
        if (child2.getNodeType() == ABLNodeType.EQUAL) {
          markAssignment(child2);
        }
      }
    }
    for (JPNode child : node.getDirectChildren()) {
      collectAssignments(child);
    }
  }

  private void markAssignment(JPNode equalNode) {
    ProToken eqToken = equalNode.getToken();
    // Stays -1 when the "=" token comes from another file, so the same-line test in
    // markAssignedLines can never match.
    int assignStartLine = -1;
    if (eqToken != null && eqToken.getFileIndex() == 0) {
      assignStartLine = eqToken.getLine() - 1;
    }

    for (JPNode child : equalNode.getDirectChildren()) {
      JPNode child2 = child;
      // The assignment target is skipped, so only the lines holding values become kept lines.
      if (child2.getNodeType() == ABLNodeType.LEFT_PART) continue;
      markAssignedLines(child2, assignStartLine, equalNode);
    }
  }

  /**
   * Adds a value node's line to keptLines when the node begins its line, or when it sits on the
   * "=" line and the "=" itself begins that line.
   */
  private void markAssignedLines(JPNode node, int assignStartLine, JPNode equalNode) {
    if (node == null) return;
    // Nodes belonging to a nested synthetic ASSIGN statement are not marked, and their children
    // are not visited.
    if (node.getStatement() != null && node.getStatement().getNodeType() == ABLNodeType.ASSIGN
        && !node.getStatement().isNatural()) {
      return;
    }

    ProToken tk;
    if (node.isNatural()) {
      tk = node.getToken();
    } else {
      tk = node.firstNaturalChild().getToken();
    }
    if (tk != null && tk.getFileIndex() == 0) {
      int line = tk.getLine() - 1;
      if (line >= 0) {
        if (startsLine(node) || (startsLine(equalNode) && line == assignStartLine)) {
          keptLines.add(line);
        }
      }
    }

    for (JPNode child : node.getDirectChildren()) {
      markAssignedLines(child, assignStartLine, equalNode);
    }
  }

  /**
   * Pre-order traversal means the outermost node that begins a line claims that line first; deeper
   * nodes on the same line are then rejected through processedLines.
   */
  public void computeEdits(List edits, JPNode node) {
    if (node == null) return;

    if (canIndentNode(node)) {
      indentNode(edits, node);
    }

    for (JPNode child : node.getDirectChildren()) {
      computeEdits(edits, child);
    }
  }

  private boolean canIndentNode(JPNode node) {
    ProToken tk = node.getToken();
    if (tk == null || tk.getFileIndex() != 0) return false;

    int line = tk.getLine() - 1;
    if (line < 0 || line >= lines.length || processedLines.contains(line)) return false;

    return startsLine(node);
  }

  private void indentNode(List edits, JPNode node) {
    ProToken tk = node.getToken();
    int line = tk.getLine() - 1;
    // The line is claimed before the skip check, so a skipped line is also never reconsidered for
    // another node.
    processedLines.add(line);
    ABLNodeType nt = node.getNodeType();
    JPNode parent = findIndentAnchor(node);
    int indentLevel = computeIndentLevel(node, parent, line);
    // Comment edits are added before the skip check, so comments above a preprocessor line or a
    // kept line are still re-indented.
    addCommentEdits(edits, node, indentLevel);
    if (isLineSkipped(line, nt)) return;
    addLineEdit(edits, line, indentLevel, node);
  }

  // Nested IF statements (and their THEN/ELSE branches) indent relative to the outermost statement
  private JPNode findIndentAnchor(JPNode node) {
    JPNode parent = findEnclosingStatement(node);
    if (parent != null && parent.getNodeType() == ABLNodeType.IF && !isTopLevelStatement(parent)) {
      JPNode outermost = findOutermostStatement(node);
      if (outermost != null && outermost != parent) {
        return outermost;
      }
    }

    if (parent != null && (parent.getNodeType() == ABLNodeType.THEN
        || parent.getNodeType() == ABLNodeType.ELSE)) {
      JPNode grandParent = parent.getParent();
      if (grandParent != null && grandParent.getNodeType() == ABLNodeType.IF
          && !isTopLevelStatement(grandParent)) {
        JPNode outermost = findOutermostStatement(node);
        if (outermost != null && outermost != parent) {
          return outermost;
        }
      }
    }

    return parent;
  }

  private int computeIndentLevel(JPNode node, JPNode anchor, int line) {
    int indentLevel = nodeIndents.getOrDefault(node, 0);
    if (!isIndentable(node, anchor, node.getNodeType())) {
      return indentLevel;
    }

    JPNode anchorStmt;
    if (anchor.isNatural()) {
      anchorStmt = anchor;
    } else {
      anchorStmt = anchor.firstNaturalChild();
    }
    int anchorLine = anchorStmt != null ? anchorStmt.getToken().getLine() - 1 : -1;
    if (anchorLine >= 0 && anchorLine != line) {
      return nodeIndents.getOrDefault(anchorStmt, 0) + 1;
    }
    return indentLevel;
  }

  /**
   * A node gets an anchor-relative indent only if it is a continuation rather than a statement or
   * block keyword. Nested IF, THEN and ELSE are the exception, while THEN or ELSE of a top-level
   * IF keep their base level.
   */
  private boolean isIndentable(JPNode node, JPNode anchor, ABLNodeType nt) {
    if (anchor == null || anchor == node) return false;

    boolean isIfOrBranch = isIfBranch(nt) && !isTopLevelStatement(node);
    boolean anchorOnItsOwnLine =
        (nt == ABLNodeType.THEN || nt == ABLNodeType.ELSE) && anchor.getNodeType() == ABLNodeType.IF
            && isTopLevelStatement(anchor);
    if (anchorOnItsOwnLine) return false;

    boolean isStatement = node.isStatement() && !isIfOrBranch;
    if (isStatement) return false;

    boolean isBlockStart = isBlockStart(nt);
    if (isBlockStart && !isIfOrBranch) return false;

    return true;
  }

  /**
   * Lines whose trimmed text starts with "&" (preprocessor directives) are never touched. Kept
   * assignment lines are skipped unless the node is a keyword that opens indentation.
   */
  private boolean isLineSkipped(int line, ABLNodeType nodeType) {
    String currentLine = lines[line];
    if (currentLine.trim().startsWith("&")) return true;

    boolean indentsLine = isIndentingKeyword(nodeType);
    if (keptLines.contains(line) && !indentsLine) return true;

    return false;
  }

  /**
   * An indent that is too narrow is always widened. One that is too wide, or has the right width
   * but different characters, is replaced only when the line is not kept. For example, with
   * indentSize 4, a "\t" where four spaces are expected has equal width and is rewritten unless
   * kept.
   */
  private void addLineEdit(List edits, int line, int indentLevel, JPNode node) {
    String currentLine = lines[line];
    String expectedIndent = options.indent(indentLevel);
    String currentIndent = leadingWhitespace(currentLine);
    int currentWidth = visualWidth(currentIndent);
    int expectedWidth = visualWidth(expectedIndent);
    boolean isKept = keepsIndent(currentWidth, node, line);

    if (currentWidth < expectedWidth) {
      Range range = new Range(new Position(line, 0), new Position(line, currentIndent.length()));
      edits.add(new TextEdit(range, expectedIndent));
    } else if (currentWidth > expectedWidth && !isKept) {
      Range range = new Range(new Position(line, 0), new Position(line, currentIndent.length()));
      edits.add(new TextEdit(range, expectedIndent));
    } else if (currentWidth == expectedWidth) {
      if (!currentIndent.equals(expectedIndent) && !isKept) {
        Range range = new Range(new Position(line, 0), new Position(line, currentIndent.length()));
        edits.add(new TextEdit(range, expectedIndent));
      }
    }
  }

  private boolean keepsIndent(int currentWidth, JPNode node, int line) {
    FormatOptions opts = this.options;
    // An indentSize of 0 returns early, which also keeps the modulo below from dividing by zero.
    if (opts.indentSize == 0) return true;

    // With a nonzero indentSize, the result comes down to whether the line is in keptLines.
    boolean isMisaligned = currentWidth % opts.indentSize != 0;
    boolean isAssignment =
        node.getStatement() != null && node.getStatement().getNodeType() == ABLNodeType.ASSIGN;
    boolean isKept = keptLines.contains(line);

    if (isMisaligned && isAssignment && isKept) {
      return true;
    } else if (isKept) {
      return true;
    }

    return false;
  }

  private static JPNode findEnclosingStatement(JPNode node) {
    JPNode parent = node.getParent();
    while (parent != null) {
      if (parent.isStatement()) return parent;
      parent = parent.getParent();
    }
    return null;
  }

  /**
   * Climbs to the highest statement ancestor, stopping at the first block-type ancestor. The
   * statement check runs before the break, so a block node that is itself a statement can be the
   * result.
   */
  private JPNode findOutermostStatement(JPNode node) {
    JPNode parent = node.getParent();
    JPNode outermost = null;
    while (parent != null) {
      if (parent.isStatement()) {
        outermost = parent;
      }
      if (blockNodeTypes.contains(parent.getNodeType())) break;
      parent = parent.getParent();
    }
    return outermost;
  }

  private static boolean isBlockStart(ABLNodeType type) {
    switch (type) {
      case DO:
      case REPEAT:
      case FOR:
      case END:
      case IF:
      case ELSE:
      case THEN:
      case CASE:
      case WHEN:
      case CATCH:
      case FINALLY:
      case METHOD:
      case CONSTRUCTOR:
      case DESTRUCTOR:
      case PROCEDURE:
      case FUNCTION:
      case CLASS:
      case INTERFACE:
        return true;
      default:
        return false;
    }
  }

  private static boolean isIfBranch(ABLNodeType type) {
    boolean result;
    if (type != ABLNodeType.IF && type != ABLNodeType.THEN && type != ABLNodeType.ELSE) {
      result = false;
    } else {
      result = true;
    }

    return result;
  }

  private static boolean isIndentingKeyword(ABLNodeType nt) {
    switch (nt) {
      case DO:
      case REPEAT:
      case FOR:
      case IF:
      case ELSE:
      case THEN:
      case CASE:
      case WHEN:
        return true;
      default:
        return false;
    }
  }

  /**
   * A statement counts as top-level when the first ancestor that is either a statement block or a
   * statement is a block, or when no such ancestor exists.
   */
  private static boolean isTopLevelStatement(JPNode node) {
    if (!node.isStatement()) return false;
    JPNode parent = node.getParent();
    while (parent != null) {
      if (parent.isIStatementBlock()) return true;
      if (parent.isStatement()) return false;
      parent = parent.getParent();
    }
    return true;
  }

  /**
   * True when only whitespace precedes the token's column on its line, or when the whole trimmed
   * line begins with "{"; Math.min guards columns past the line's end.
   */
  private boolean startsLine(JPNode node) {
    ProToken tk = node.getToken();
    if (tk == null) return false;

    int line = tk.getLine() - 1;
    if (line < 0 || line >= this.lines.length) return false;

    String lineText = this.lines[line];
    int col = tk.getCharPositionInLine();
    String before = lineText.substring(0, Math.min(col, lineText.length()));
    return before.trim().isEmpty() || lineText.trim().startsWith("{");
  }

  private void addCommentEdits(List edits, JPNode node, int indentLevel) {
    ProToken tk = node.getToken();
    if (tk == null || tk.getFileIndex() != 0) return;

    int nodeLine = tk.getLine() - 1;
    for (ProToken hidden : node.getHiddenTokens()) {
      ProToken token = hidden;

      if (isCommentBefore(token, nodeLine)) {
        addCommentEdit(edits, node, token, nodeLine, indentLevel);
      }
    }
  }

  /**
   * Only comments from the main file that end on a line above the node qualify.
   */
  private static boolean isCommentBefore(ProToken token, int nodeLine) {
    if (token.getNodeType() != ABLNodeType.COMMENT) return false;
    if (token.getFileIndex() != 0) return false;
    int commentEnd = token.getEndLine() - 1;
    return commentEnd < nodeLine;
  }

  private void addCommentEdit(
      List edits, JPNode node, ProToken commentToken, int nodeLine, int indentLevel) {
    int commentLine = commentToken.getLine() - 1;
    int commentEndLine = commentToken.getEndLine() - 1;
    // A trailing comment after code on its own line is left where it is.
    if (hasCodeBefore(commentToken, commentLine)) return;
    if (hasPreprocessorBetween(node, nodeLine, commentLine)) return;
    markLineRange(commentLine, commentEndLine);
    reindentLines(edits, commentLine, commentEndLine, indentLevel);
  }

  private boolean hasCodeBefore(ProToken token, int line) {
    if (line < 0 || line >= this.lines.length) return false;
    int col = token.getCharPositionInLine();
    String lineText = this.lines[line];
    String before = lineText.substring(0, Math.min(col, lineText.length()));
    return !before.trim().isEmpty();
  }

  /**
   * tLine is zero-based, but the upper test compares the one-based t.getLine() with the zero-based
   * commentLine. A preprocessor token on the comment's first line therefore already counts as
   * lying between the comment and the node.
   */
  private static boolean hasPreprocessorBetween(JPNode node, int nodeLine, int commentLine) {
    for (ProToken hidden : node.getHiddenTokens()) {
      ProToken t = hidden;
      int tLine = t.getLine() - 1;
      boolean isPreproc =
          t.getNodeType() == ABLNodeType.PREPROEXPR_TRUE || t.getText().startsWith("&");
      if (isPreproc && tLine < nodeLine && t.getLine() > commentLine) {
        return true;
      }
    }
    return false;
  }

  private void markLineRange(int startLine, int endLine) {
    for (int i = startLine; i <= endLine && i < this.lines.length; i++) {
      this.processedLines.add(i);
    }
  }

  // The first comment line gets the target indent; following lines keep their offset relative to it
  private void reindentLines(List edits, int startLine, int endLine, int indentLevel) {
    String indent = options.indent(indentLevel);
    int firstVis = visualWidth(indent);
    String origIndent = "";
    if (startLine >= 0 && startLine < lines.length) {
      origIndent = leadingWhitespace(lines[startLine]);
    }
    int origVis = visualWidth(origIndent);
    // For example, if the target indent is 4 columns and the comment's first line had 2 columns,
    // the offset is +2, so a continuation line at 3 columns becomes 5 spaces.
    int relativeOffset = firstVis - origVis;
    for (int i = startLine; i <= endLine && i < lines.length; i++) {
      String line = lines[i];
      if (line.trim().isEmpty()) continue;

      String currentWs = leadingWhitespace(line);
      String desiredWs = indentText(i, startLine, indent, firstVis, relativeOffset, currentWs);

      if (!currentWs.equals(desiredWs)) {
        Range r = new Range(new Position(i, 0), new Position(i, currentWs.length()));
        edits.add(new TextEdit(r, desiredWs));
      }
    }
  }

  /**
   * The first comment line uses the configured indent string when tabs are on, and otherwise
   * spaces of the same width. Later lines are always rebuilt with spaces, clamped at zero columns.
   */
  private String indentText(
      int i,
      int startLine,
      String indent,
      int firstVis,
      int relativeOffset,
      String currentWs) {
    if (i == startLine) {
      FormatOptions opts = this.options;
      if (opts.useTabs) {
        return indent;
      } else {
        return " ".repeat(firstVis);
      }
    } else {
      int currentVis = visualWidth(currentWs);
      int targetVis = Math.max(0, currentVis + relativeOffset);
      return " ".repeat(targetVis);
    }
  }

  /**
   * Only spaces and tabs are counted; a "\r" or any other whitespace ends the prefix.
   */
  public static String leadingWhitespace(String line) {
    int i = 0;
    while (i < line.length() && (line.charAt(i) == ' ' || line.charAt(i) == '\t')) i++;
    return line.substring(0, i);
  }

  /**
   * Each tab counts as indentSize columns regardless of its position, so "\t  " with indentSize 4
   * measures 6.
   */
  public int visualWidth(String ws) {
    int width = 0;
    for (int i = 0; i < ws.length(); i++) {
      if (ws.charAt(i) == '\t') {
        FormatOptions opts = this.options;
        width += opts.indentSize;
      } else {
        width++;
      }
    }
    return width;
  }

  /**
   * Counts opening braces outside comments. Comment spans reported by scanCommentAt are jumped
   * over, and a line-comment result stops the count for the rest of the line.
   */
  public int countBraceBlocks(String line) {
    int count = 0;
    int i = 0;
    while (i < line.length()) {
      CommentScan cs = scanCommentAt(line, i);
      if (cs.isLineComment) break;

      if (cs.isBlockComment) {
        i = cs.nextIndex;
        continue;
      }

      if (line.charAt(i) == '{') {
        BraceScan bs = scanBraceAt(line, i);
        if (bs.isBlockOpen) {
          count++;
        }
        i = bs.nextIndex;
        continue;
      }

      i++;
    }

    return count;
  }

  private static CommentScan scanCommentAt(String line, int i) {
    if (i + 1 >= line.length()) return new CommentScan(false, false, i);

    if (line.charAt(i) == '/' && line.charAt(i + 1) == '*') {
      int end = line.indexOf("*/", i + 2);

      if (end >= 0) return new CommentScan(true, false, end + 2);

      return new CommentScan(true, true, i);
    } else if (line.charAt(i) == '/' && line.charAt(i + 1) == '/') {
      return new CommentScan(true, true, i);
    }
    return new CommentScan(false, false, i);
  }

  // A "{&...}" preprocessor reference is skipped and does not count as a block brace
  private static BraceScan scanBraceAt(String line, int i) {
    if (i + 1 < line.length() && line.charAt(i + 1) == '&') {
      int close = line.indexOf('}', i + 2);

      if (close >= 0) return new BraceScan(false, close + 1);
    }

    // A "{&" with no later "}" on the line falls through here and counts as a block opening.
    return new BraceScan(true, i + 1);
  }

  // Closing braces of "{&...}" preprocessor references are not counted
  public int countClosingBraces(String line) {
    int count = 0;
    int i = 0;
    boolean inPreprocessorBrace = false;
    while (i < line.length()) {
      CommentScan cs = scanCommentAt(line, i);
      if (cs.isLineComment) break;

      if (cs.isBlockComment) {
        i = cs.nextIndex;
        continue;
      }

      char c = line.charAt(i);

      if (c == '{' && i + 1 < line.length() && line.charAt(i + 1) == '&') {
        inPreprocessorBrace = true;
        // Advancing by one leaves '&' to be scanned next; the first "}" after a "{&" then clears
        // the flag instead of being counted, so "{&X} }" yields 1.
        i++;
        continue;
      }
      if (c == '}') {
        if (inPreprocessorBrace) {
          inPreprocessorBrace = false;
        } else {
          count++;
        }
      }
      i++;
    }

    return count;
  }

  public JPNode findStatementAt(JPNode node, int targetLine) {
    if (node == null) return null;
    ProToken tk = node.getToken();
    if (tk != null && tk.getFileIndex() == 0 && node.isStatement()) {
      int startLine = tk.getLine();
      int endLine = startLine;
      // The last descendant's token end line gives the statement's extent; without one, the
      // statement is treated as ending on its start line.
      JPNode lastDesc = node.getLastDescendant();
      if (lastDesc != null && lastDesc.getToken() != null) {
        endLine = lastDesc.getToken().getEndLine();
      }
      if (startLine < targetLine && endLine >= targetLine) {
        for (JPNode child : node.getDirectChildren()) {
          JPNode childResult = findStatementAt(child, targetLine);
          if (childResult != null) return childResult;
        }
        return node;
      }
    }
    for (JPNode child : node.getDirectChildren()) {
      JPNode childResult2 = findStatementAt(child, targetLine);
      if (childResult2 != null) return childResult2;
    }
    return null;
  }
}
