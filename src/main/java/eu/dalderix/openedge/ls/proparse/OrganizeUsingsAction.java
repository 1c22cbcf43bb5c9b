/*
 * Builds one text edit that replaces the USING statements of the main file with a freshly sorted
 * list of every class the parse resolved. organizeUsings parses the open document and finds the
 * span from the first to the last USING statement located in the main file. It then renders one
 * line per class, or per package when grouping is on, with keyword case and FROM ASSEMBLY or FROM
 * PROPATH suffixes chosen from server and project settings. Parse errors and an unopened document
 * both give an empty list.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.TextEdit;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProparseRuntimeException;
import org.quavirex.treeparser.ParseUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sort USING statements.
 * 
 */
public class OrganizeUsingsAction {

    private static final Logger logger = LoggerFactory.getLogger(OrganizeUsingsAction.class);
    private final ClientConnection server;
    private final ProjectBuilder context;
    private final String uri;

    /**
     * Constructor.
     */
    public OrganizeUsingsAction(ClientConnection server, ProjectBuilder proj, String textDocUri) {
        this.server = server;
        context = proj;
        uri = textDocUri;
    }

    /**
     * Organize USING statements.
     * 
     * @return List of edits to apply
     */
    public final List organizeUsings() {
        Pair info;
        if ((info = server.getOpenDocument(uri)) == null)
            return new ArrayList<>();
        long t1 = System.nanoTime();
        ParseUnit pu = new ParseUnit((String) info.getO2(), "unnamed.p", context.proparseEnv, context.charset);
        try {
            pu.parse();
            pu.treeParser01();
            // Keyword case follows the server's uppercaseKeywords flag, giving USING or using.
            final String usingKeyword = server.uppercaseKeywords ? "USING " : "using ";
            final String fromAssembly = server.uppercaseKeywords ? " FROM ASSEMBLY" : " from assembly";
            final String fromPropath = server.uppercaseKeywords ? " FROM PROPATH" : " from propath";
            // A suffix is added only when the project has assemblies: FROM ASSEMBLY when the
            // catalog knows the class, otherwise FROM PROPATH. Example with uppercase and no
            // assemblies: pkg.MyClass becomes "USING pkg.MyClass.".
            UnaryOperator<String> classUsing = className -> {
                boolean resolved = context.getCatalogTypeInfo(className) != null;
                return usingKeyword + className + (context.settings.hasAssemblies() ? (resolved ? fromAssembly : fromPropath) : "") + ".";
            };
            UnaryOperator<String> packageUsing = packageName -> {
                // A package counts as resolved when any cataloged type has exactly that package
                // name.
                boolean resolved = context.catalogCache.listTypes().stream().anyMatch(t -> packageName.equals(t.getPackageName()));
                return usingKeyword + packageName + ".*" + (context.settings.hasAssemblies() ? (resolved ? fromAssembly : fromPropath) : "") + ".";
            };
            List<JPNode> usings = pu.getTopNode().queryStateHead(ABLNodeType.USING);
            // File index 0 is the main file, so USING statements from include files are left out
            // of the range; first is the earliest main-file statement.
            Optional<JPNode> first = usings.stream().filter(node -> {
                if (node.getFileIndex() == 0)
                    return true;
                return false;
            }).findFirst();
            // last is the final statement whose last descendant is in the main file, found by
            // keeping the second element of every pair.
            Optional<JPNode> last = usings.stream().filter(node -> {
                if (node.getLastDescendant().getFileIndex() == 0)
                    return true;
                return false;
            }).reduce((a, b) -> b);
            Range range = (first.isPresent() && last.isPresent()) ? new Range(
                    new Position(first.get().getToken().getLine() - 1, first.get().getToken().getCharPositionInLine()),
                    new Position(last.get().getLastDescendant().getToken().getLine() - 1,
                            last.get().getLastDescendant().getToken().getCharPositionInLine() + 1))
                    : ProparseUtils.createRange(0, 0, 0, 0);
            List<String> usedClasses = pu.getSupport().getAllResolvedClasses();
            String newUsings;
            // Sorting ignores case. In grouped mode each class maps to its package and distinct
            // drops repeats, so a.B, a.C and D give "USING a.*." and "USING D."; a name without a
            // dot stays a class line.
            if (server.groupUsingsByPackage)
                newUsings = usedClasses.stream().sorted((a, b) -> a.toLowerCase().compareTo(b.toLowerCase()))
                        .map(s -> s.lastIndexOf('.') < 0 ? classUsing.apply(s) : packageUsing.apply(s.substring(0, s.lastIndexOf('.'))))
                        .distinct().collect(Collectors.joining(System.lineSeparator()));
            else
                newUsings = usedClasses.stream().sorted((a, b) -> a.toLowerCase().compareTo(b.toLowerCase())).map(classUsing)
                        .collect(Collectors.joining(System.lineSeparator()));
            List<TextEdit> retVal = new ArrayList<>();
            // No edit is produced when there are no resolved classes and no existing USING range.
            // With existing statements but no classes, the edit replaces them with empty text.
            boolean isEmpty = usedClasses.isEmpty() && range.equals(ProparseUtils.createRange(0, 0, 0, 0));
            if (!isEmpty)
                retVal.add(new TextEdit(range, newUsings));
            logger.info("[{}] Organize usings in {} ms", context.projectName, (System.nanoTime() - t1) / 1000000);
            return retVal;
        } catch (UncheckedIOException | ProparseRuntimeException | ParseCancellationException e) {
            logger.error("[{}] Proparse error...", context.projectName, e);
        }
        return new ArrayList<>();
    }

}
