package eu.dalderix.openedge.debug;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.eclipse.lsp4j.debug.Breakpoint;
import org.eclipse.lsp4j.debug.OutputEventArguments;
import org.eclipse.lsp4j.debug.SetBreakpointsResponse;
import org.eclipse.lsp4j.debug.Source;
import org.eclipse.lsp4j.debug.services.IDebugProtocolClient;
import org.eclipse.lsp4j.debug.services.IDebugProtocolServer;
import org.eclipse.lsp4j.jsonrpc.messages.Either;

/**
 * Shared state of a debug server: the projects, the breakpoints per source and the pending
 * watches. Subclasses provide the transport through writeRaw, executeCommand and requestCommand.
 */
public abstract class DebugServerBase implements IDebugProtocolServer {
    final DebugAdapter                        context;
    final List<ProjectBuilder>                projects;
    /**
     * Both counters are shared by every session of this server, so variable references and frame
     * ids stay unique across sessions. Variable references start at 100 and frame ids at 5.
     */
    final AtomicInteger                       variableRefs = new AtomicInteger(100);
    final AtomicInteger                       frameIds     = new AtomicInteger(5);
    final IDebugProtocolClient                client;
    /**
     * Keyed by source name, each with a set of line numbers, so one line is never listed twice for
     * the same source.
     */
    Map<String, Set<Integer>>                 breakpoints  = new HashMap<>();
    List<Watch>                               pending      = new ArrayList<>();
    /**
     * Sources already reported as not found, so the console message is printed only once per name.
     */
    final List<String>                        missingSources = new ArrayList<>();

    DebugServerBase(DebugAdapter context, ProjectBuilder currentProject, IDebugProtocolClient client, List<ProjectBuilder> others) {
        this.context = Objects.requireNonNull(context);
        this.client = Objects.requireNonNull(client);
        this.projects = new ArrayList<>();
        // The current project is searched first, then the others in the given order.
        this.projects.add(currentProject);
        this.projects.addAll(others);
    }

    /**
     * Return a debugger command to set the requested breakpoints
     */
    final String describeBreakpoints() {
        StringBuilder sb = new StringBuilder();
        sb.append("break ");
        int idx = 1;
        for (Map.Entry<String, Set<Integer>> e : breakpoints.entrySet()) {
            for (Integer i : e.getValue()) {
                // Breakpoints are numbered from 1 in iteration order. For example, lines 10 and 20
                // in "a.p" give "break B;1;E;a.p;10; ;B;2;E;a.p;20; ;". With no breakpoints only
                // "break " is returned.
                sb.append(String.format("B;%d;E;%s;%d; ;", idx++, e.getKey(), i));
            }
        }

        return sb.toString();
    }

    public final DebugAdapter getContext() {
        return context;
    }

    /**
     * Find a source file in the projects: by absolute path, by relative name or path of a build unit,
     * or by resolving the name in a project. An absolute path always returns a pair, otherwise
     * <code>null</code> is returned when nothing is found.
     */
    public final Pair<ProjectBuilder, Either<BuildUnit, Path>> findSource(String sourceName) {
        // normalize() drops "." and ".." segments before the path is compared with build unit
        // paths.
        Path np = Path.of(sourceName).normalize();
        if (np.isAbsolute()) {
            for (ProjectBuilder down : projects) {
                Optional<BuildUnit> bu = down.getFiles().stream().filter(m -> m.absolutePath.equals(np)).findFirst();
                if (bu.isPresent()) {
                    return Pair.of(down, Either.forLeft(bu.get()));
                }
            }

            // An absolute path that is not in any project still returns the path, paired with a
            // null project.
            return Pair.of(null, Either.forRight(np));
        }

        // Backslashes become slashes on both sides, so names written with either separator match.
        String relName = sourceName.replace('\\', '/');

        for (ProjectBuilder down : projects) {
            Predicate<BuildUnit> na = m -> relName.equals(m.relativeName.replace('\\', '/'));
            Predicate<BuildUnit> ph = m -> relName.equals(m.relativePath.replace('\\', '/'));
            Optional<BuildUnit> unit = down.getFiles().stream().filter(na.or(ph)).findFirst();
            if (unit.isPresent()) {
                return Pair.of(down, Either.forLeft(unit.get()));
            }
        }

        // Project resolution is only tried after no build unit matched in any project.
        for (ProjectBuilder down : projects) {
            Path resolved = down.resolveFile(relName);
            if (resolved != null) {
                return Pair.of(down, Either.forRight(resolved));
            }
        }

        return null;
    }

    /**
     * Returns the first project, in list order, that has a build unit for this path, or null.
     */
    public final Pair<ProjectBuilder, BuildUnit> findSourceByPath(Path path) {
        for (ProjectBuilder down : projects) {
            BuildUnit unit = down.getFileByPath(path);
            if (unit != null) {
                return Pair.of(down, unit);
            }
        }

        return null;
    }

    public final IDebugProtocolClient getClient() {
        return client;
    }

    abstract void writeRaw(String data);

    abstract void executeCommand(DebugSession session, String command);

    abstract CompletableFuture<RawResponse> requestCommand(DebugSession session, String command);

    /**
     * Returns an empty array rather than leaving the breakpoints unset.
     */
    static SetBreakpointsResponse emptyBreakpoints() {
        SetBreakpointsResponse sb = new SetBreakpointsResponse();
        sb.setBreakpoints(new Breakpoint[0]);
        return sb;
    }

    /**
     * Every requested line is reported back as verified.
     */
    final SetBreakpointsResponse breakpointsResponse(Source source, List<Integer> numbers) {
        SetBreakpointsResponse sb = new SetBreakpointsResponse();
        sb.setBreakpoints(numbers.stream().map(i -> {
            Breakpoint bp = new Breakpoint();
            bp.setSource(source);
            bp.setLine(i);
            bp.setVerified(true);
            return bp;
        }).toArray(Breakpoint[]::new));

        return sb;
    }

    final void sendOutput(ByteBuffer data) {
        // Each non-blank line becomes its own output event, trimmed and ended by a single "\n", so
        // "\r\n" endings lose their "\r".
        for (String s : StandardCharsets.UTF_8.decode(data).toString().split("\n")) {
            if (!s.isBlank()) {
                OutputEventArguments arg = new OutputEventArguments();
                arg.setCategory("stdout");
                arg.setOutput(s.trim() + "\n");
                client.output(arg);
            }
        }
    }

    final void sendConsole(String data) {
        OutputEventArguments arg = new OutputEventArguments();
        arg.setCategory("console");
        arg.setOutput(data.trim() + "\n");

        client.output(arg);
    }

    final void sendImportant(String data) {
        OutputEventArguments arg = new OutputEventArguments();
        arg.setCategory("important");
        arg.setOutput(data.trim() + "\n");

        client.output(arg);
    }
}
