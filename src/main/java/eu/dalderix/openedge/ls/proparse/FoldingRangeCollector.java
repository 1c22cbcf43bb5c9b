/*
 * Walks a parsed ABL statement tree and builds LSP folding ranges, which it appends to the
 * caller's list. Runs of two or more consecutive USING statements become an imports range.
 * Statement blocks and IF THEN/ELSE blocks become region ranges. Long comments attached to
 * statements become comment ranges. collectFoldingRanges drives the walk and recurses into nested
 * blocks, handing IF statements to collectIfFoldingRanges, which recurses back into it for each
 * branch. All lines are converted from the parser's 1-based numbering to LSP's 0-based numbering.
 */
package eu.dalderix.openedge.ls.proparse;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.lsp4j.FoldingRange;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.ProToken;
import org.quavirex.core.nodetypes.IStatement;
import org.quavirex.core.nodetypes.IStatementBlock;
import org.quavirex.core.nodetypes.IfStatementNode;
import org.quavirex.treeparser.ParseUnit;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;

public final class FoldingRangeCollector {
    private final ProjectBuilder settings;
    private final BuildUnit context;
    final ParseUnit parseUnit;

    public FoldingRangeCollector(@Nonnull ProjectBuilder settings, @Nonnull BuildUnit context, ParseUnit unit) {
        // settings and context are rejected with NullPointerException when null; unit is stored
        // without a check.
        this.settings = Objects.requireNonNull(settings);
        this.context = Objects.requireNonNull(context);
        this.parseUnit = unit;
    }

    static void collectFoldingRanges(IStatementBlock block, List ranges) {
        IStatement stmt = block.getFirstStatement();

        // Statements are taken in order through getNextStatement; the USING branch advances stmt
        // to the end of its run itself, so the loop step then continues after the run.
        for (; stmt != null; stmt = stmt.getNextStatement()) {
            if (stmt.asJPNode().getNodeType() == ABLNodeType.USING) {
                int count = 1;
                IStatement last = stmt;
                IStatement next = stmt.getNextStatement();
                while (next != null && next.asJPNode().getNodeType() == ABLNodeType.USING) {
                    count += 1;
                    last = next;
                    next = next.getNextStatement();
                }
                // A lone USING gives no range.
                if (count > 1) {
                    FoldingRange fr = new FoldingRange();
                    fr.setKind("imports");
                    fr.setStartLine(stmt.asJPNode().getLine() - 1);
                    fr.setEndLine(last.asJPNode().getLine() - 1);
                    ranges.add(fr);
                }
                // Checks the comments of every USING in the run except the last, which the common
                // call at the end of the loop body handles, so each is checked once.
                for (IStatement s = stmt; s != last; s = s.getNextStatement())
                    collectCommentFoldingRanges(s, ranges);
                stmt = last;
            } else if (stmt instanceof IfStatementNode) {
                collectIfFoldingRanges((IfStatementNode) stmt, ranges);
            } else if (stmt.asJPNode().isIStatementBlock()) {
                IStatementBlock sb = stmt.asJPNode().asIStatementBlock();
                // A region is added only when the block and its last descendant both have file
                // index 0, but the block is descended into either way, so nested blocks get their
                // own check.
                if (sb.asJPNode().getFileIndex() == 0
                        && sb.asJPNode().getLastDescendant().getFileIndex() == 0) {
                    FoldingRange fr = new FoldingRange();
                    fr.setKind("region");
                    fr.setStartLine(sb.asJPNode().getLine() - 1);
                    fr.setEndLine(sb.asJPNode().getLastDescendant().getLine() - 1);
                    ranges.add(fr);
                }
                collectFoldingRanges(sb, ranges);
            }
            collectCommentFoldingRanges(stmt, ranges);
        }
    }

    private static void collectCommentFoldingRanges(IStatement stmt, List ranges) {
        Iterator tokens = stmt.asJPNode().getHiddenTokens().iterator();
        while (tokens.hasNext()) {
            ProToken hidden = (ProToken) tokens.next();
            if (hidden.getNodeType() == ABLNodeType.COMMENT
                    && hidden.getFileIndex() == 0 && hidden.getEndFileIndex() == 0
                    && hidden.getEndLine() > hidden.getLine() + 2) {
                FoldingRange fr = new FoldingRange();
                fr.setKind("comment");
                fr.setStartLine(hidden.getLine() - 1);
                fr.setEndLine(hidden.getEndLine() - 1);
                ranges.add(fr);
            }
        }
    }

    /**
     * Collect folding ranges in IF statements.
     * @param node Node to process.
     * @param ranges Collected ranges list.
     */
    private static void collectIfFoldingRanges(IfStatementNode node, List ranges) {
        // THEN folds only when it is a statement block rather than a single statement, and its
        // contents are then walked like any other block.
        if (node.getThenBlockOrNode().asJPNode().isIStatementBlock()) {
            IStatementBlock tb = node.getThenBlockOrNode().asJPNode().asIStatementBlock();
            if (tb.asJPNode().getFileIndex() == 0 && tb.asJPNode().getLastDescendant().getFileIndex() == 0) {
                FoldingRange fr = new FoldingRange();
                fr.setKind("region");
                fr.setStartLine(tb.asJPNode().getLine() - 1);
                fr.setEndLine(tb.asJPNode().getLastDescendant().getLine() - 1);
                ranges.add(fr);
            }
            collectFoldingRanges(tb, ranges);
        }
        // An absent ELSE, or one that is a single statement, contributes nothing.
        if (node.getElseBlockOrNode() != null && node.getElseBlockOrNode().asJPNode().isIStatementBlock()) {
            IStatementBlock eb = node.getElseBlockOrNode().asJPNode().asIStatementBlock();
            // An ELSE that is itself an IF, as in an ELSE IF chain, gets no region of its own; its
            // branches are handled by recursion instead.
            if (eb instanceof IfStatementNode)
                collectIfFoldingRanges((IfStatementNode) eb, ranges);
            else {
                if (eb.asJPNode().getFileIndex() == 0 && eb.asJPNode().getLastDescendant().getFileIndex() == 0) {
                    FoldingRange fr = new FoldingRange();
                    fr.setKind("region");
                    fr.setStartLine(eb.asJPNode().getLine() - 1);
                    fr.setEndLine(eb.asJPNode().getLastDescendant().getLine() - 1);
                    ranges.add(fr);
                }
                collectFoldingRanges(eb, ranges);
            }
        }
    }
}
