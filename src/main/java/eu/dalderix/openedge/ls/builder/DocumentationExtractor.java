/*
 * Builds a ClassDocumentation for a parsed class from its doc comments and Deprecated annotations,
 * then stores it in the build context's class docs. The class statement, each routine and each
 * property are handled the same way. collectComments gathers comment tokens from the statement and
 * from any annotation nodes just before it. extractComments keeps only comments that open in the
 * configured style and strips their delimiters and leading asterisks. Routine entries are keyed
 * "M#" plus the signature, and property entries "P#" plus the name.
 */
package eu.dalderix.openedge.ls.builder;

import com.google.common.base.Splitter;

import eu.dalderix.openedge.ls.builder.ClassDocumentation.DeprecatedInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.nodetypes.IStatement;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.symbols.Routine;
import org.quavirex.treeparser.symbols.Variable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentationExtractor implements UnaryOperator<BuildUnit> {

  /**
   * The class has no instance fields, so this one shared instance serves every unit.
   */
  public static final DocumentationExtractor INSTANCE = new DocumentationExtractor();
  
  private static final Logger LOG = LoggerFactory.getLogger(DocumentationExtractor.class);

  @Override
  public BuildUnit apply(BuildUnit buildUnit) {
    LOG.debug("[{}] Extracting documentation from {}", buildUnit.context.projectName, buildUnit.relativeName);
    var startTime = System.nanoTime();
    // Returns the unit untouched, with no docs stored, when type info, parse data, a non-blank
    // class name or a root scope is missing, or when the parse has syntax errors. The null check
    // runs before isBlank.
    if (buildUnit.typeInfo == null
        || buildUnit.parseUnit == null
        || buildUnit.parseUnit.getClassName() == null 
        || buildUnit.parseUnit.getRootScope() == null
        || buildUnit.parseUnit.getClassName().isBlank()
        || buildUnit.parseUnit.hasSyntaxError()) {
      return buildUnit;
    }
    ParseUnit unit = buildUnit.parseUnit;
    DocCommentStyle style = buildUnit.context.options;
    // Only the first CLASS statement is used. Without one, classDoc stays unset.
    var classNode = unit.getTopNode()
        .queryStateHead(ABLNodeType.CLASS)
        .stream()
        .findFirst()
        .orElse(null);
    var classDoc = classNode != null 
        ? collectComments(classNode, style)
        : new ArrayList<String>();
    var result = new ClassDocumentation(buildUnit.typeInfo.getTypeName());
    if (!classDoc.isEmpty()) {
      result.classDoc = classDoc.stream().collect(Collectors.joining("\n"));
      LOG.debug("[{}] Class classDoc ==> {}", buildUnit.context.projectName, result.classDoc);
    }
    for (Routine routine : unit.getRootScope().getRoutines()) {
      // Skipped when there is no define statement, because both the comments and the annotations
      // are read from that statement.
      if (routine.getDefineNode() == null || routine.getDefineNode().getStatement() == null) continue;
      var comments = collectComments(routine.getDefineNode().getStatement(), style);
      var deprecated = parseDeprecated(routine.getDefineNode().getStatement().asIStatement());
      // An entry is added when either text or a deprecation exists. The text is empty when only
      // the annotation is present.
      if (comments.isEmpty() && deprecated == null) continue;
      String key = "M#" + routine.getSignature();
      result.objectDoc.put(
          key, 
          Pair.of(comments.stream().collect(Collectors.joining("\n")), deprecated)
      );
    }
    for (Variable var : unit.getRootScope().getVariables()) {
      // Only properties are documented; other root-scope variables are ignored.
      if (var.getType() != Variable.Type.PROPERTY) continue;
      if (var.getDefineNode() == null || var.getDefineNode().getStatement() == null) continue;
      var comments = collectComments(var.getDefineNode().getStatement(), style);
      var deprecated = parseDeprecated(var.getDefineNode().getStatement().asIStatement());
      if (comments.isEmpty() && deprecated == null) continue;
      String key = "P#" + var.getName();
      result.objectDoc.put(
          key, 
          Pair.of(comments.stream().collect(Collectors.joining("\n")), deprecated)
      );      
    }
    buildUnit.context.docsDirty = true;
    buildUnit.context.classDocs.put(result.className, result);
    buildUnit.context.docsDirty = true;
    var duration = System.nanoTime() - startTime;
    LOG.debug("[{}] Time spent extracting include: {} ms", buildUnit.context.projectName, duration / 1_000_000);
    return buildUnit;
  }
  
  /**
   * The statement's own hidden comment tokens come first, followed by those of each preceding
   * annotation, nearest first. Non-comment hidden tokens are dropped.
   */
  private static List<String> collectComments(JPNode node, DocCommentStyle style) {
    var raws = new ArrayList<String>();
    for (var ht : node.getHiddenTokens()) {
      if (ht.getNodeType() != ABLNodeType.COMMENT) continue;
      raws.add(ht.getText());
    }
    var prev = node.getPreviousNode();
    // Walks back over consecutive annotation nodes, so comments written above the annotations
    // still count for the statement.
    while (prev.getNodeType() == ABLNodeType.ANNOTATION) {
      for (var ht : prev.getHiddenTokens()) {
        if (ht.getNodeType() != ABLNodeType.COMMENT) continue;
        raws.add(ht.getText());
      }
      prev = prev.getPreviousNode();
    }
    return extractComments(raws, style);
  }
  
  private DeprecatedInfo parseDeprecated(IStatement stmt) {
    var annotList = stmt.getAnnotations();
    if (annotList == null) return null;
    for (var annot : annotList) {
      if ("@Deprecated".equalsIgnoreCase(annot)) {
        return new DeprecatedInfo("", "");
      }
      if (annot.startsWith("@Deprecated(")) {
        var inner = annot.substring(annot.indexOf('(') + 1, annot.lastIndexOf(')'));
        var tokens = inner.split(",");
        String since = "";
        String message = "";
        for (var token : tokens) {
          // Tokens without '=' or with other keys are ignored. A repeated key keeps its last
          // value.
          if (token.indexOf('=') >= 0 && "since".equalsIgnoreCase(token.substring(0, token.indexOf('=')).trim())) {
            since = unquote(token.substring(token.indexOf('=') + 1).trim());
          } else if (token.indexOf('=') >= 0 && "message".equalsIgnoreCase(token.substring(0, token.indexOf('=')).trim())) {
            message = unquote(token.substring(token.indexOf('=') + 1).trim());
          }
        }
        return new DeprecatedInfo(since, message);
      }
    }
    return null;
  }

  /** Strips 'xxx' or "xxx" if text starts and ends with this quote type. */
  private static String unquote(String text) {
    // The length check keeps a lone quote character from being stripped to an empty string.
    if (text.length() > 1 && text.charAt(0) == '\'' && text.charAt(text.length() - 1) == '\'') {
      return text.substring(1, text.length() - 1);
    }
    if (text.length() > 1 && text.charAt(0) == '"' && text.charAt(text.length() - 1) == '"') {
      return text.substring(1, text.length() - 1);
    }
    return text;
  }  
  
  private static List<String> extractComments(List<String> comments, DocCommentStyle style) {
    var result = new ArrayList<String>();
    for (var comment : comments) {
      var lines = extractCommentLines(comment, style);
      result.addAll(lines);
    }
    return result;
  }

  private static List<String> extractCommentLines(String comment, DocCommentStyle style) {
    var result = new ArrayList<String>();
    var block = comment.trim();
    if (!isDocStart(block, style)) return result;
    block = block.substring(style == DocCommentStyle.CONSULTINGWERK ? 3 : 2);
    if (block.endsWith("*/")) block = block.substring(0, block.length() - 2);
    var rawLines = Splitter.on('\n').splitToList(block);
    for (int i = 0; i < rawLines.size(); ++i) {
      var s = rawLines.get(i).trim();
      if (i == 0) {
        s = s.replaceFirst("^\\*+", "").trim();
      } else if (s.startsWith("*")) {
        s = s.substring(1).trim();
      }
      // Decoration is removed only on the first and last line, so blank or ruler lines inside the
      // body are kept.
      if ((i == 0 || i == rawLines.size() - 1) && isDecorationLine(s)) continue;
      result.add(s);
    }
    return result;
  }

  private static boolean isDecorationLine(String s) {
    return s.chars().allMatch(c -> c == '*' || c == '-' || c == '=');
  }
  
  private static boolean isDocStart(String text, DocCommentStyle style) {
    if (style == DocCommentStyle.JAVADOC) return text.startsWith("/**");
    if (style == DocCommentStyle.SIMPLE) return text.startsWith("/*");
    if (style == DocCommentStyle.CONSULTINGWERK) return text.startsWith("/*-");
    return false;
  }
}
