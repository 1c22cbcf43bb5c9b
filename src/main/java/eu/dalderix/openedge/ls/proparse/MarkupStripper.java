package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.lsp4j.ApplyWorkspaceEditParams;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.ResourceOperation;
import org.eclipse.lsp4j.SnippetTextEdit;
import org.eclipse.lsp4j.TextDocumentEdit;
import org.eclipse.lsp4j.TextEdit;
import org.eclipse.lsp4j.VersionedTextDocumentIdentifier;
import org.eclipse.lsp4j.WorkspaceEdit;
import org.eclipse.lsp4j.jsonrpc.messages.Either;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Strips AppBuilder markup from ABL source files and applies the result as a workspace edit
 * on the client.
 */
public class MarkupStripper {

    private static final Logger LOG = LoggerFactory.getLogger(MarkupStripper.class);

    private final ClientConnection client;
    private final ProjectBuilder session;
    private final String uri;

    public MarkupStripper(ClientConnection client, ProjectBuilder session, String uri) {
        this.client = client;
        this.session = session;
        this.uri = uri;
    }

    /**
     * Processes the URI. A directory is walked recursively and every regular file inside it
     * is processed; a single file is processed directly.
     *
     * @return false when the URI is invalid, the directory can't be listed or the single file
     *         can't be processed
     */
    public final boolean processUri() {
        try {
            // The URI is normalized to an absolute path, so the directory check and the build unit
            // lookup see the same form.
            Path target = Path.of(new URI(uri)).normalize().toAbsolutePath();
            if (Files.isDirectory(target)) {
                return processDirectory(target);
            }
            return processFile(target, uri);
        } catch (URISyntaxException e) {
            LOG.error("Invalid URI: {}", uri, e);
            return false;
        }
    }

    private boolean processDirectory(Path dir) {
        // The walk stream is closed by try-with-resources. Results of individual files are
        // ignored, so a listed directory always returns true.
        try (Stream<Path> files = Files.walk(dir)) {
            files.filter(Files::isRegularFile)
                .forEach(file -> processFile(file, file.toUri().toASCIIString()));
            return true;
        } catch (IOException e) {
            LOG.error("Unable to list files from {}", dir, e);
            return false;
        }
    }

    private boolean processFile(Path file, String lspUri) {
        // An open editor buffer takes precedence over the disk copy, and its version is sent with
        // the edit. A file that is only on disk needs a build unit; an open buffer does not.
        Pair<Integer, String> buffer = client.getOpenDocument(lspUri);
        BuildUnit unit = session.getFileByPath(file);
        if (buffer == null) {
            if (unit == null) {
                return false;
            }
            try {
                // Passing a null version yields an unversioned document edit.
                return stripAndApply(Files.readString(file, session.charset), unit, unit.uniqueKey, null);
            } catch (IOException e) {
                LOG.error("Unable to open file {}", file, e);
                return false;
            }
        }
        return stripAndApply(buffer.getO2(), unit, lspUri, buffer.getO1());
    }

    private boolean stripAndApply(String content, BuildUnit unit, String lspUri, Integer version) {
        final long start = System.nanoTime();
        String stripped = stripMarkup(content);
        // No edit is sent when nothing was stripped.
        if (!content.equals(stripped)) {
            Range range = wholeDocumentRange(content);
            List<Either<TextEdit, SnippetTextEdit>> edits = new ArrayList<>();
            edits.add(Either.forLeft(new TextEdit(range, stripped)));
            Either<TextDocumentEdit, ResourceOperation> replaceText =
                Either.forLeft(new TextDocumentEdit(new VersionedTextDocumentIdentifier(lspUri, version), edits));
            List<Either<TextDocumentEdit, ResourceOperation>> listReplaceText = new ArrayList<>();
            listReplaceText.add(replaceText);
            client.languageClient.applyEdit(new ApplyWorkspaceEditParams(new WorkspaceEdit(listReplaceText), "ABL Language Server: Strip AppBuilder Markup"));
        }
        final long elapsedNanos = System.nanoTime() - start;
        LOG.info("[{}] Stripped AppBuilder markup from {} in {} ms", session.projectName,
            unit == null ? lspUri : unit.relativePath, elapsedNanos / 1_000_000L);
        return true;
    }

    private static Range wholeDocumentRange(String text) {
        // The limit of -1 keeps trailing empty strings. For example, "a\nb\n" gives 3 lines, so
        // the range ends at (2,0), after the final newline.
        String[] lines = text.split("\r?\n", -1);
        int lastLine = lines.length - 1;
        return new Range(new Position(0, 0), new Position(lastLine, lines[lastLine].length()));
    }

    /**
     * Removes AppBuilder generated markup from an ABL source:
     * <ul>
     *   <li>lines starting with {@code &ANALYZE-} or {@code /* _UIB-} (leading whitespace
     *       ignored);</li>
     *   <li>block comments starting with {@code /* Settings for THIS};</li>
     *   <li>block comments containing the {@code (used by the UIB)} marker.</li>
     * </ul>
     * Block comments are removed with nesting depth tracking.
     *
     * @param content the raw file content
     * @return the content without AppBuilder markup
     */
    private static String stripMarkup(String content) {
        if (content == null || content.isEmpty()) {
            return content;
        }
        // Keep the original line separator
        String eol = content.contains("\r\n") ? "\r\n" : "\n";

        // First pass: drop the whole lines that are markup themselves.
        String[] lines = content.split("\r?\n", -1);
        // Splitting with -1 keeps a trailing empty line, so the join keeps the final newline.
        // Mixed separators are rewritten to the detected eol.
        List<String> kept = new ArrayList<>();
        for (String line : lines) {
            String ltrim = line.stripLeading();
            if (ltrim.startsWith("&ANALYZE-") || ltrim.startsWith("/* _UIB-")) {
                continue;
            }
            kept.add(line);
        }
        String code = String.join(eol, kept);

        // Second pass: remove the "Settings for THIS" comment blocks
        String stripped = removeBlockComments(code, "/* Settings for THIS", false);
        // Last pass: remove the comments containing (used by the UIB)
        stripped = removeBlockComments(stripped, "/*", true);
        return stripped;
    }

    /**
     * Removes every block comment starting with {@code marker}, honoring nesting. When
     * {@code check} is set, only comments containing {@code (used by the UIB)} are removed.
     */
    private static String removeBlockComments(String code, String marker, boolean check) {
        StringBuilder out = new StringBuilder(code.length());
        int i = 0;
        for (;;) {
            int start = code.indexOf(marker, i);
            if (start == -1) {
                out.append(code, i, code.length());
                break;
            }
            // Find the end of that comment
            int depth = 1;
            int j = start + 2;
            int end = -1;
            while (depth > 0) {
                int open = code.indexOf("/*", j);
                int close = code.indexOf("*/", j);
                if (close == -1) {
                    break;
                }
                if (open != -1 && open < close) {
                    depth++;
                    j = open + 2;
                } else {
                    depth--;
                    end = close;
                    j = close + 2;
                }
            }
            if (end == -1) {
                // Unterminated comment: keep the rest of the file untouched
                out.append(code, i, code.length());
                break;
            }
            end += 2;
            // With check off, every match is removed. With check on, a comment without the UIB
            // text is copied whole, and scanning resumes after its end.
            if (!check || code.substring(start, end).contains("(used by the UIB)")) {
                // Copy up to the comment and skip the comment
                out.append(code, i, start);
                i = end;
            } else {
                // Copy everything until comment end
                out.append(code, i, end);
                i = end;
            }
        }
        return out.toString();
    }
}
