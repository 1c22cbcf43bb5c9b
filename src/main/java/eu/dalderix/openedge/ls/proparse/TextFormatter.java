/*
 * Computes the LSP text edits that reformat an OpenEdge ABL document the client has open, or an
 * empty list when the text is missing or does not parse. The text is parsed once into a ParseUnit,
 * then a control-statement pass and an indentation pass add edits to one shared list, each inside
 * its own try so a failure keeps the edits already added. The indentation pass also handles
 * continuation lines, include references, blank lines, trailing whitespace and the file end. The
 * list is then sorted last-first, stripped of duplicate, nested and overlapping edits, and
 * optionally limited to a selected range.
 */
package eu.dalderix.openedge.ls.proparse;

import com.google.gson.GsonBuilder;

import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;
import eu.dalderix.openedge.ls.proparse.formatter.CommentState;
import eu.dalderix.openedge.ls.proparse.formatter.FormatOptions;
import eu.dalderix.openedge.ls.proparse.formatter.FormatRules;
import eu.dalderix.openedge.ls.proparse.formatter.IfStatementFormatter;
import eu.dalderix.openedge.ls.proparse.formatter.Indenter;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.TextEdit;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;
import org.quavirex.core.ProparseRuntimeException;
import org.quavirex.core.nodetypes.ProgramRootNode;
import org.quavirex.macrolevel.IncludeRef;
import org.quavirex.macrolevel.MacroEvent;
import org.quavirex.treeparser.ParseUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Formats OpenEdge ABL source: the text is parsed with ProParse, control-statement and
 * indentation edits are collected, and the edits are returned de-duplicated and sorted
 * from the last position to the first.
 */
public class TextFormatter {

    private static final Logger log = LoggerFactory.getLogger(TextFormatter.class);
    /**
     * Source of the document text: getOpenDocument returns a pair whose second element is the text
     * being formatted.
     */
    private final ClientConnection textStore;
    private final ProjectBuilder   builderContext;
    private final String           uri;
    private final FormatOptions    options;

    public TextFormatter(ClientConnection textStore, ProjectBuilder builderContext, String uri, FormatOptions options) {
        this.textStore = textStore;
        this.builderContext = builderContext;
        this.uri = uri;
        this.options = options;
    }

    /* =====================================================================
     *  Main format entry point
     * ===================================================================== */

    public final List<TextEdit> format(final Optional<Range> selectedRange) {
        // Options are serialised to JSON only when debug logging is on, so normal calls do not
        // build a Gson instance.
        if (log.isDebugEnabled())
            log.debug("Formatting options {}", new GsonBuilder().create().toJson(options));

        Pair<Integer, String> textPair = this.textStore.getOpenDocument(uri);
        // A null pair means no open text is known for this URI, so no edits are returned.
        if (textPair == null) {
            log.warn("[{}] No text found for URI: {}", builderContext.projectName, uri);
            return List.of();
        }

        long startTime = System.nanoTime();
        String text = textPair.getO2();

        // --- Parse ---
        ParseUnit pu = new ParseUnit(text, "unnamed.p", builderContext.proparseEnv, builderContext.charset);
        // treeParser01 runs on the tree built by parse, so the order matters; only the three
        // caught exception types produce the empty list, and any other exception reaches the
        // caller.
        try {
            pu.parse();
            pu.treeParser01();
        }
        catch (UncheckedIOException | ProparseRuntimeException | ParseCancellationException e) {
            log.error("[{}] Parse error during formatting", builderContext.projectName, e);
            return List.of();
        }

        List<TextEdit> edits = new ArrayList<>();

        // --- Structural edits (ProParse) ---
        try {
            IfStatementFormatter isf = new IfStatementFormatter(options);
            ProgramRootNode root = pu.getTopNode();
            // The rules must be applied to the root before collectEdits reads them; the cast on
            // the edits list holds because it was created as an ArrayList.
            isf.rules = new FormatRules();
            isf.rules.apply(root, -1);
            isf.collectEdits((ArrayList<TextEdit>) edits, root);
        }
        catch (RuntimeException e) {
            // The error is only logged, so the indentation pass still runs and keeps any
            // structural edits added before the failure.
            log.error("[{}] Error during control statement formatting", builderContext.projectName, e);
        }

        // --- Indentation ---
        try {
            Indenter indenter = new Indenter(options, text);
            ProgramRootNode root = pu.getTopNode();
            IncludeRef macroGraph = pu.getMacroGraph();

            // stateTracker.apply must run before its indentMap is copied into nodeIndents, which
            // every indent lookup below reads; the loops that follow also use statementsByLine,
            // lines, processedLines and keptLines as these calls leave them.
            indenter.stateTracker.apply(root, -1);
            indenter.nodeIndents.putAll(indenter.stateTracker.indentMap);
            indenter.collectStatements(root);
            indenter.collectAssignments(root);
            indenter.computeEdits(edits, root);

            // Continuation lines of multi-line statements
            for (Map.Entry<Integer, JPNode> entry :
                    indenter.statementsByLine.entrySet()) {
                int fl = entry.getKey();
                JPNode stmt = entry.getValue();
                int ll = stmt.getLastDescendant().getToken().getEndLine() - 1;
                if (ll > fl) {
                    // Continuation lines go one level deeper than their statement; a statement
                    // without a recorded indent maps to level 1, and the max keeps the level at
                    // least 1 if a negative indent is stored.
                    int bl = java.lang.Math.max(1, indenter.nodeIndents.getOrDefault(stmt, 0) + 1);
                    String ci = indenter.options.indent(bl);
                    for (int ln = fl + 1; ln <= ll; ln++) {
                        // Lines already given an edit are skipped so each line gets at most one
                        // indentation edit.
                        if (ln >= indenter.lines.length || indenter.processedLines.contains(ln)) continue;
                        String rawLine = indenter.lines[ln];
                        String ct = rawLine.trim();
                        // Blank lines, include or preprocessor lines starting with a brace or
                        // ampersand, and lines that look like comment text are left as they are.
                        if (ct.isEmpty() || ct.startsWith("{") || ct.startsWith("&")) continue;
                        if (ct.startsWith("/") || ct.startsWith("*") || "*/".equals(ct)) continue;
                        // Skip lines that lie inside a block comment opened on an earlier line
                        boolean il = false;
                        {
                            // Every line above the candidate is rescanned from the first line to
                            // track whether a block comment is still open; ib carries that state
                            // from line to line.
                            int i = 0;
                            boolean ib = false;
                            while (i < ln && i < indenter.lines.length) {
                                String ll2 = indenter.lines[i];
                                int ci2 = 0;
                                while (ci2 < ll2.length()) {
                                    if (ib) {
                                        int ei = ll2.indexOf("*/", ci2);
                                        if (ei >= 0) { ib = false; ci2 = ei + 2; }
                                        else { break; }
                                    } else {
                                        int bs = ll2.indexOf("/*", ci2);
                                        int ls = ll2.indexOf("//", ci2);
                                        CommentState r = (ls >= 0 && (bs < 0 || ls < bs))
                                            ? new CommentState(true, false, ci2)
                                            : bs < 0
                                                ? new CommentState(true, false, ci2)
                                                : (ll2.indexOf("*/", bs + 2) >= 0
                                                    ? new CommentState(false, false, ll2.indexOf("*/", bs + 2) + 2)
                                                    : new CommentState(true, true, ci2));
                                        if (r.done) { ci2 = r.offset; ib = r.inComment; break; }
                                        ci2 = r.offset;
                                    }
                                }
                                i++;
                            }
                            // If the scan ends with ib still set, the candidate line lies inside
                            // that open comment and is skipped.
                            if (ib) il = true;
                        }
                        if (il) continue;
                        {
                            boolean isOneLine = false;
                            int depth = 0;
                            {
                                String bl2 = indenter.lines[ln].trim();
                                // A line with more openings, as counted by countBraceBlocks, than
                                // closing braces is skipped; the inner startsWith test cannot
                                // succeed, because lines starting with a brace were already
                                // skipped above.
                                if (bl2.contains("{") && !bl2.startsWith("{&")) {
                                    if (indenter.countBraceBlocks(bl2) > indenter.countClosingBraces(bl2))
                                        isOneLine = true;
                                    else if (bl2.startsWith("{") && !bl2.startsWith("{&"))
                                        isOneLine = true;
                                }
                                if (!isOneLine) {
                                    // Walking upward, closings add and openings subtract, so a
                                    // negative depth means a brace opened on an earlier line is
                                    // still open here, for example a previous line "{inc.i" with
                                    // no closing brace; such lines are not re-indented.
                                    for (int b = ln - 1; b >= 0; b--) {
                                        String bl3 = indenter.lines[b].trim();
                                        depth += indenter.countClosingBraces(bl3);
                                        depth -= indenter.countBraceBlocks(bl3);
                                        if (depth < 0) { isOneLine = true; break; }
                                    }
                                }
                            }
                            if (isOneLine) continue;
                        }
                        if (!indenter.keptLines.contains(ln)) {
                            String lw = Indenter.leadingWhitespace(indenter.lines[ln]);
                            int ew = indenter.visualWidth(lw);
                            int cw = indenter.visualWidth(ci);
                            // An indentSize of 0 makes aligned false and avoids a modulo by zero.
                            boolean aligned = indenter.options.indentSize != 0
                                && ew % indenter.options.indentSize == 0;
                            // With indentSize 4 and a target width of 4: an existing width of 2 is
                            // raised to the target, 8 is reduced to it because it sits on the
                            // indent grid, 6 is kept as hand alignment, and width 4 made of other
                            // characters is replaced only when aligned.
                            boolean deeper = ew < cw
                                || (ew > cw && aligned)
                                || (ew == cw && !lw.equals(ci) && aligned);
                            if (deeper) {
                                indenter.processedLines.add(ln);
                                // Only the leading whitespace, columns 0 to its length, is
                                // replaced, so the line's content is untouched.
                                edits.add(new TextEdit(
                                    new Range(new Position(ln, 0), new Position(ln, lw.length())),
                                    ci));
                            }
                        }
                    }
                }
            }

            // Include reference lines ({file.i ...}), not preprocessor references ({&...})
            if (macroGraph != null && macroGraph.macroEventList != null) {
                // Only IncludeRef events are used; their 1-based line is converted to an index,
                // and events outside the text or on lines already edited are skipped.
                for (MacroEvent me : macroGraph.macroEventList) {
                    if (!(me instanceof IncludeRef))
                        continue;
                    IncludeRef ir = (IncludeRef) me;
                    int mLine = ir.getLine() - 1;
                    if (mLine < 0 || mLine >= indenter.lines.length)
                        continue;
                    if (indenter.processedLines.contains(mLine))
                        continue;
                    String mRawLine = indenter.lines[mLine];
                    String mTrimmed = mRawLine.trim();
                    // Only lines that start with a brace but not with "{&" are treated as include
                    // references.
                    if (mTrimmed.startsWith("{&") || !mTrimmed.startsWith("{"))
                        continue;

                    // The level stays 0 when no statement is found or when no suitable enclosing
                    // block exists.
                    int targetLevel = 0;
                    JPNode sibling = indenter.findStatementAt(root, mLine + 1);
                    if (sibling != null) {
                        int sibIndent = indenter.nodeIndents.getOrDefault(sibling, 0);
                        ABLNodeType sType = sibling.getNodeType();
                        boolean isBlockConstruct = switch (sType) {
                            case DO, REPEAT, FOR, CASE, CATCH, FINALLY,
                                 METHOD, CONSTRUCTOR, DESTRUCTOR, PROCEDURE, FUNCTION,
                                 CLASS, INTERFACE, PROPERTY,
                                 GET, SET -> true;
                            default -> false; };
                        ProToken st = sibling.getToken();
                        int sibLine = st != null ? st.getLine() : -1;
                        // A block starting before the include line: indent one level inside it
                        if (isBlockConstruct && sibLine < mLine + 1) {
                            targetLevel = sibIndent + 1;
                        } else {
                            // Otherwise use the nearest enclosing block that starts before the include line
                            for (JPNode parent = sibling.getParent(); parent != null; parent = parent.getParent()) {
                                // Only statement-block parents that begin on a line before the
                                // include count; the first such parent going upward sets the level
                                // one deeper than its own indent.
                                if (!parent.isIStatementBlock())
                                    continue;
                                if (parent.getEndFileIndex() == 0) {
                                    ProToken pt = parent.getToken();
                                    int pl = pt != null ? pt.getLine() : -1;
                                    if (pl > 0 && pl < mLine + 1) {
                                        targetLevel = indenter.nodeIndents.getOrDefault(parent, 0) + 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    String ci = indenter.options.indent(targetLevel);
                    String mlw = Indenter.leadingWhitespace(mRawLine);
                    // An edit is added only when the existing whitespace differs from the target,
                    // so correctly indented include lines produce no edit.
                    if (!mlw.equals(ci)) {
                        indenter.processedLines.add(mLine);
                        edits.add(new TextEdit(
                            new Range(new Position(mLine, 0), new Position(mLine, mlw.length())),
                            ci));
                    }
                }
            }

            // Whitespace-only lines: expand tabs to spaces when tabs are not used
            {
                int dLine = 0;
                for (String bl : indenter.lines) {
                    // Every whitespace-only line not yet edited is marked processed, even when no
                    // edit follows.
                    if (bl.trim().isEmpty() && !indenter.processedLines.contains(dLine)) {
                        indenter.processedLines.add(dLine);
                        if (!indenter.options.useTabs && bl.contains("\t")) {
                            StringBuilder sb = new StringBuilder();
                            int col = 0;
                            int tabSize = indenter.options.indentSize;
                            for (int i = 0; i < bl.length(); i++) {
                                if (bl.charAt(i) == '\t') {
                                    // Each tab is padded to the next multiple of indentSize: with
                                    // size 4, " \t" is at column 1 when the tab is reached, so the
                                    // tab becomes 3 spaces and the line becomes 4 spaces; with
                                    // size 0, tabs become nothing.
                                    int spaces = tabSize - (tabSize != 0 ? col % tabSize : 0);
                                    sb.append(" ".repeat(spaces));
                                    col += spaces;
                                } else {
                                    sb.append(bl.charAt(i));
                                    col++;
                                }
                            }
                            String expanded = sb.toString();
                            // CR and LF are removed from the replacement so it cannot add line
                            // breaks.
                            edits.add(new TextEdit(
                                new Range(new Position(dLine, 0), new Position(dLine,
                                    bl.length())),
                                expanded.replaceAll("\r\n|\r|\n", "")));
                        }
                    }
                    dLine++;
                }

                // Trailing whitespace, final newline and trailing blank lines
                {
                    int ln = 0;
                    // Starting prevLine at the first line means a blank first line is compared
                    // with itself.
                    String prevLine = indenter.lines[0];
                    boolean nonBlankLines = false;
                    int blankLines = 0;
                    for (String l : indenter.lines) {
                        // The flag is cleared by any non-blank line and survives only a run of
                        // blank lines, so at the end it reflects only the run that closes the
                        // file.
                        nonBlankLines = l.isBlank()
                            && nonBlankLines;
                        if (options.trimTrailingWhitespace) {
                            String trimmedl = l.stripTrailing();
                            if (trimmedl.length() < l.length()) {
                                // Remove trailing whitespace — delete from end of content to end of line
                                edits.add(
                                    new TextEdit(
                                        new Range(new Position(ln, trimmedl.length()), new Position(ln, l.length())), ""
                                    )
                                );
                            }
                        }
                        // Only a non-blank last line gets the newline, always "\n" whatever line
                        // endings the text uses.
                        if (options.insertFinalNewline && ln + 1 == indenter.lines.length && !l.isBlank()) {
                            // Add a newline at the end of file
                            edits.add(
                                new TextEdit(
                                    new Range(new Position(ln, l.length()), new Position(ln, l.length())), "\n"
                                )
                            );
                        }
                        // A second consecutive blank line starts a run and records the index of
                        // the run's first blank line in blankLines.
                        if (prevLine.isBlank() && l.isBlank() && nonBlankLines == false) {
                            nonBlankLines = true;
                            blankLines = ln - 1;
                        }
                        prevLine = l;
                        ln++;
                    }
                    if (indenter.options.trimFinalNewlines && nonBlankLines) {
                        edits.add(
                            new TextEdit(
                                new Range(
                                    new Position(blankLines, indenter.lines[blankLines].length()), new Position(indenter.lines.length - 1, indenter.lines[indenter.lines.length - 1].length())
                                ), ""
                            )
                        );
                    }
                }
            }
        }
        catch (RuntimeException e) {
            log.error("[{}] Error during indentation formatting", builderContext.projectName, e);
        }

        // --- Deduplicate edits ---
        // Sort edits by start position, last first.
        edits.sort((a, b) -> {
            // Edits are ordered by start, last first, so applying them in order does not shift the
            // positions of those still to apply.
            int lineCmp = Integer.compare(b.getRange().getStart().getLine(), a.getRange().getStart().getLine());
            if (lineCmp != 0) return lineCmp;
            return Integer.compare(b.getRange().getStart().getCharacter(), a.getRange().getStart().getCharacter());
        });
        // Remove duplicates if two edits target the exact same range
        List<TextEdit> deduped = new ArrayList<>();
        String lastKey = null;
        // List.sort is stable, so among edits with the same start the one added first, such as a
        // structural edit, comes first and survives an exact duplicate that directly follows it;
        // duplicates separated by another edit with the same start are not merged.
        for (TextEdit e : edits) {
            Range r = e.getRange();
            String key = r.getStart().getLine() + ":" + r.getStart().getCharacter()
                + "-" + r.getEnd().getLine() + ":" + r.getEnd().getCharacter();
            if (!key.equals(lastKey)) {
                deduped.add(e);
                lastKey = key;
            }
        }

        // When an edit's range contains the previous kept edit's range, the outer one replaces it;
        // an edit contained in the previous kept edit's range is dropped.
        List<TextEdit> nested;
        if (deduped.size() <= 1) {
            nested = new ArrayList<>(deduped);
        }
        else {
            nested = new ArrayList<>();
            TextEdit previous = null;
            for (TextEdit e : deduped) {
                Range r = e.getRange();
                if (previous == null) {
                    nested.add(e);
                    previous = e;
                    continue;
                }
                Range pr = previous.getRange();
                // Each edit is compared only with the last kept one: a range that contains it
                // replaces it, and a range contained in it is dropped.
                if (isWithin(r, pr)) {
                    nested.remove(nested.size() - 1);
                    nested.add(e);
                    previous = e;
                    continue;
                }
                if (!isWithin(pr, r)) {
                    nested.add(e);
                    previous = e;
                }
            }
        }

        // Of partially overlapping edits, keep the one that starts first.
        if (nested.size() <= 1) {
            edits = nested;
        }
        else {
            List<TextEdit> resolved = new ArrayList<>();
            for (TextEdit e : nested) {
                Range r = e.getRange();
                int line = r.getStart().getLine();
                int character = r.getStart().getCharacter();
                int overlapIndex = -1;
                // Ranges overlap only when each one ends strictly after the other starts, so edits
                // that merely touch at a boundary are both kept.
                for (int k = 0; k < resolved.size(); k++) {
                    Range other = resolved.get(k).getRange();
                    boolean endsAfterOtherStart = r.getEnd().getLine() > other.getStart().getLine()
                        || (r.getEnd().getLine() == other.getStart().getLine()
                            && r.getEnd().getCharacter() > other.getStart().getCharacter());
                    boolean otherEndsAfterStart = other.getEnd().getLine() > r.getStart().getLine()
                        || (other.getEnd().getLine() == r.getStart().getLine()
                            && other.getEnd().getCharacter() > r.getStart().getCharacter());
                    if (endsAfterOtherStart && otherEndsAfterStart) {
                        overlapIndex = k;
                        break;
                    }
                }
                if (overlapIndex == -1) {
                    resolved.add(e);
                }
                else {
                    Range other = resolved.get(overlapIndex).getRange();
                    boolean startsBefore = line < other.getStart().getLine()
                        || (line == other.getStart().getLine() && character < other.getStart().getCharacter());
                    // Because the list runs last-first, an overlapping edit usually starts earlier
                    // and replaces the kept one: (5:0-5:4) replaces a kept (5:2-5:8).
                    if (startsBefore)
                        resolved.set(overlapIndex, e);
                }
            }
            edits = resolved;
        }

        // --- Selected range filter ---
        List<TextEdit> result = new ArrayList<>();
        if (selectedRange.isPresent()) {
            Range re = selectedRange.get();
            for (TextEdit e : edits) {
                Range tr = e.getRange();
                // With a selection, only edits whose whole range lies inside it, endpoints
                // included, are returned; partly selected edits are dropped.
                boolean starts = tr.getStart().getLine() > re.getStart().getLine()
                    || (tr.getStart().getLine() == re.getStart().getLine()
                        && tr.getStart().getCharacter() >= re.getStart().getCharacter());
                boolean ends = tr.getEnd().getLine() < re.getEnd().getLine()
                    || (tr.getEnd().getLine() == re.getEnd().getLine()
                        && tr.getEnd().getCharacter() <= re.getEnd().getCharacter());
                if (starts && ends)
                    result.add(e);
            }
        }
        else
            result.addAll(edits);

        long executionTime = System.nanoTime() - startTime;
        // Elapsed nanoseconds are divided down to whole milliseconds, so runs under 1 ms report 0.
        log.debug("[{}] Formatted document in {} ms ({} edits)",
            builderContext.projectName, (executionTime / 1_000_000L), result.size());

        return result;
    }

    /**
     * Containment includes the endpoints, so two equal ranges are each within the other.
     */
    private static boolean isWithin(Range outer, Range inner) {
        boolean aStart = outer.getStart().getLine() < inner.getStart().getLine()
            || (outer.getStart().getLine() == inner.getStart().getLine()
                && outer.getStart().getCharacter() <= inner.getStart().getCharacter());
        boolean aEnd = outer.getEnd().getLine() > inner.getEnd().getLine()
            || (outer.getEnd().getLine() == inner.getEnd().getLine()
                && outer.getEnd().getCharacter() >= inner.getEnd().getCharacter());
        return aStart && aEnd;
    }

}
