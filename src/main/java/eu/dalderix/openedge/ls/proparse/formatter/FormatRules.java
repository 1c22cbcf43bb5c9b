/*
 * Assigns indent levels in one recursive walk: apply records a node's level, then visits each
 * direct child at the same level or one deeper. The whole tree must be applied from its root
 * before indentLevelOf is read; a node never reached reports level 0, and applying a node again
 * overwrites its earlier level.
 */
package eu.dalderix.openedge.ls.proparse.formatter;

import java.util.HashMap;
import java.util.Map;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;

/**
 * The indent level of each node of a tree: a node has the level of its statement; the statements
 * of a block body, the branches of a CASE, and a statement of a THEN, ELSE or OTHERWISE branch or
 * a property accessor starting on a later line than its keyword are one level deeper. A block's
 * END keeps its statement's level.
 */
public final class FormatRules {
    public final Map<JPNode, Integer> indentMap = new HashMap<>();

    public void apply(JPNode node, int level) {
        indentMap.put(node, level);
        ABLNodeType type = node.getNodeType();
        // DEFINE counts with the branch keywords, so a property accessor body on a later line is
        // indented like a THEN statement.
        boolean branch = type == ABLNodeType.THEN || type == ABLNodeType.ELSE || type == ABLNodeType.OTHERWISE || type == ABLNodeType.DEFINE;
        for (JPNode child : node.getDirectChildren()) {
            ABLNodeType ct = child.getNodeType();
            boolean deeper = type == ABLNodeType.PROGRAM_ROOT || ct == ABLNodeType.CODE_BLOCK
                    || type == ABLNodeType.CASE && (ct == ABLNodeType.WHEN || ct == ABLNodeType.OTHERWISE)
                    || branch && child.isStatement() && child.firstNaturalChild() != null
                            && child.firstNaturalChild().getLine() > node.getEndLine();
            apply(child, deeper ? level + 1 : level);
        }
    }

    public int indentLevelOf(JPNode node) {
        return indentMap.getOrDefault(node, 0);
    }
}
