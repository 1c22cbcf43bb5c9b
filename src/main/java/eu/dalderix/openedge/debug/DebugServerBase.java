/*
 * Serves the Debug Adapter Protocol requests for one or more 4GL debugger sessions and keeps the
 * state they share. Execution verbs, stack, scope, variable and evaluation requests pick a session
 * from liveSessions by thread id, or scan each session's stack for a frame id or variable
 * reference. Most of them run off the caller's thread, so the protocol thread does not wait on the
 * debugger. Breakpoints are kept per source and sent as one complete break command to the
 * sessions. Sessions also read the project list, the id counters and the pending watches held
 * here, and debugger output flows back to the client through the send methods.
 */
package eu.dalderix.openedge.debug;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.eclipse.lsp4j.debug.Breakpoint;
import org.eclipse.lsp4j.debug.ConfigurationDoneArguments;
import org.eclipse.lsp4j.debug.ContinueArguments;
import org.eclipse.lsp4j.debug.ContinueResponse;
import org.eclipse.lsp4j.debug.EvaluateArguments;
import org.eclipse.lsp4j.debug.EvaluateResponse;
import org.eclipse.lsp4j.debug.NextArguments;
import org.eclipse.lsp4j.debug.OutputEventArguments;
import org.eclipse.lsp4j.debug.PauseArguments;
import org.eclipse.lsp4j.debug.ScopesArguments;
import org.eclipse.lsp4j.debug.ScopesResponse;
import org.eclipse.lsp4j.debug.SetBreakpointsArguments;
import org.eclipse.lsp4j.debug.SetBreakpointsResponse;
import org.eclipse.lsp4j.debug.SetExceptionBreakpointsArguments;
import org.eclipse.lsp4j.debug.SetExceptionBreakpointsResponse;
import org.eclipse.lsp4j.debug.SetVariableArguments;
import org.eclipse.lsp4j.debug.SetVariableResponse;
import org.eclipse.lsp4j.debug.Source;
import org.eclipse.lsp4j.debug.SourceBreakpoint;
import org.eclipse.lsp4j.debug.StackTraceArguments;
import org.eclipse.lsp4j.debug.StackTraceResponse;
import org.eclipse.lsp4j.debug.StepInArguments;
import org.eclipse.lsp4j.debug.StepOutArguments;
import org.eclipse.lsp4j.debug.ThreadsResponse;
import org.eclipse.lsp4j.debug.Variable;
import org.eclipse.lsp4j.debug.VariablesArguments;
import org.eclipse.lsp4j.debug.VariablesResponse;
import org.eclipse.lsp4j.debug.services.IDebugProtocolClient;
import org.eclipse.lsp4j.debug.services.IDebugProtocolServer;
import org.eclipse.lsp4j.jsonrpc.messages.Either;

/**
 * Shared state of a debug server: the projects, the breakpoints per source and the pending
 * watches, and the DAP requests, each served in the session of its thread (or the session that
 * owns its frame or reference). Subclasses provide the transport through writeRaw,
 * executeCommand and requestCommand. Execution control verbs: continue, next, step, step-out,
 * interrupt.
 */
public abstract class DebugServerBase implements IDebugProtocolServer {
    final DebugAdapter                        context;
    final List<ProjectBuilder>                projects;
    /**
     * Shared by all sessions so that variable references handed out by any session stay distinct;
     * numbering starts at 100.
     */
    final AtomicInteger                       variableRefs = new AtomicInteger(100);
    /**
     * Shared frame id counter, starting at 5, drawn once per frame each time a stop loads a stack.
     */
    final AtomicInteger                       frameIds     = new AtomicInteger(5);
    final IDebugProtocolClient                client;
    /**
     * Maps a source name to its requested lines; setBreakpoints replaces entries and
     * describeBreakpoints reads them, both while holding the lock on this server.
     */
    Map<String, Set<Integer>>                 breakpoints  = new HashMap<>();
    /**
     * Watch expressions already sent to the debugger, shared by every session; VariableLoader adds
     * to this list and fills in each watch's reference.
     */
    List<Watch>                               pending      = new ArrayList<>();
    /**
     * Sources already reported as not found, so the console warning in DebugSession.stackTrace
     * appears once per source.
     */
    final List<String>                        missingSources = new ArrayList<>();

    DebugServerBase(DebugAdapter context, ProjectBuilder currentProject, IDebugProtocolClient client, List<ProjectBuilder> others) {
        this.context = Objects.requireNonNull(context);
        this.client = Objects.requireNonNull(client);
        this.projects = new ArrayList<>();
        // The current project goes first, so every lookup below prefers it over the others.
        this.projects.add(currentProject);
        this.projects.addAll(others);
    }

    /**
     * Return a debugger command to set the requested breakpoints
     */
    final synchronized String describeBreakpoints() {
        StringBuilder sb = new StringBuilder();
        sb.append("break ");
        int idx = 1;
        for (Map.Entry<String, Set<Integer>> e : breakpoints.entrySet()) {
            for (Integer i : e.getValue()) {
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
        // Normalizing removes . and .. segments, so an absolute path can compare equal to a build
        // unit's absolutePath.
        Path np = Path.of(sourceName).normalize();
        if (np.isAbsolute()) {
            for (ProjectBuilder down : projects) {
                Optional<BuildUnit> bu = down.getFiles().stream().filter(m -> m.absolutePath.equals(np)).findFirst();
                if (bu.isPresent()) {
                    return Pair.of(down, Either.forLeft(bu.get()));
                }
            }

            // An absolute path outside every project still comes back, with a null project, so the
            // caller can point at the file itself.
            return Pair.of(null, Either.forRight(np));
        }

        // Backslashes become slashes on both sides of the comparison, so src\a.p matches a unit
        // named src/a.p.
        String relName = sourceName.replace('\\', '/');

        for (ProjectBuilder down : projects) {
            Predicate<BuildUnit> na = m -> relName.equals(m.relativeName.replace('\\', '/'));
            Predicate<BuildUnit> ph = m -> relName.equals(m.relativePath.replace('\\', '/'));
            // A unit matches on either its relative name or its relative path; the first project
            // with a match wins.
            Optional<BuildUnit> unit = down.getFiles().stream().filter(na.or(ph)).findFirst();
            if (unit.isPresent()) {
                return Pair.of(down, Either.forLeft(unit.get()));
            }
        }

        // Only when no build unit matches is the name resolved as a file, again in project order.
        for (ProjectBuilder down : projects) {
            Path resolved = down.resolveFile(relName);
            if (resolved != null) {
                return Pair.of(down, Either.forRight(resolved));
            }
        }

        return null;
    }

    /**
     * Asks the projects in list order for the build unit registered under this path; null when
     * none has it.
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

    /** Connects to the debugger and starts serving; returns once the connection is under way. */
    public abstract void run();

    /** Closes the connection to the debugger. */
    public abstract void disconnect();

    /** The sessions that have a thread, each with its thread id. */
    abstract Collection<DebugSession> liveSessions();

    abstract void writeRaw(String data);

    abstract void executeCommand(DebugSession session, String command);

    abstract CompletableFuture<RawResponse> requestCommand(DebugSession session, String command);

    /**
     * Reply for a request with no lines, which clears that source.
     */
    static SetBreakpointsResponse emptyBreakpoints() {
        SetBreakpointsResponse sb = new SetBreakpointsResponse();
        sb.setBreakpoints(new Breakpoint[0]);
        return sb;
    }

    /**
     * Every requested line is reported as verified at exactly that line, with the request's own
     * source echoed back.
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

    /** The session of a thread, the first one when the id is null or unknown. */
    final DebugSession session(Integer threadId) {
        // A thread id that matches no session falls back to the first live session; an
        // IllegalStateException is thrown only when no session is live. The null check comes
        // first, so a null Integer is never unboxed.
        return liveSessions().stream().filter(s -> threadId == null || s.threadId == threadId).findFirst()
                .orElseGet(() -> liveSessions().stream().findFirst().orElseThrow(() -> new IllegalStateException("No debug session")));
    }

    /**
     * Waits up to ten seconds for the stack loaded at the last stop; an interrupt keeps the
     * thread's interrupt flag, and failure or timeout both surface as IllegalStateException.
     */
    static FrameStack stack(DebugSession s) {
        try {
            return s.stackFuture.get(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException | TimeoutException e) {
            throw new IllegalStateException("No stack", e);
        }
    }

    /** The frame of a DAP frame id (or the top frame when null), else the frame that handed out the reference. */
    final Optional<Frame> frame(Integer frameId, int reference) {
        // Sessions are tried in turn, each waiting on its own stack.
        for (DebugSession s : liveSessions()) {
            FrameStack fs = stack(s);
            Optional<Frame> f = frameId == null ? fs.frames.stream().findFirst() : fs.findFrame(frameId);
            // A positive reference overrides the frame id: frame(null, 120) returns the frame
            // whose referenceIds hold 120, even though the top frame was found first. With
            // reference 0 the lookup by reference is only a fallback.
            if (reference > 0 || f.isEmpty())
                f = fs.findFrameByReference(reference);
            if (f.isPresent())
                return f;
        }
        return Optional.empty();
    }

    /** Sends the verb to the thread's debugger session, off the caller's thread. */
    final <T> CompletableFuture<T> resume(Integer threadId, String verb, T response) {
        // The given response object is returned unchanged once the command is sent; if no session
        // is live the future completes exceptionally.
        return CompletableFuture.supplyAsync(() -> {
            executeCommand(session(threadId), verb);
            return response;
        });
    }

    @Override
    public CompletableFuture<Void> configurationDone(ConfigurationDoneArguments args) {
        return CompletableFuture.completedFuture(null);
    }

    /**
     * Only the session of the given thread resumes, hence allThreadsContinued is false.
     */
    @Override
    public CompletableFuture<ContinueResponse> continue_(ContinueArguments args) {
        var r = new ContinueResponse();
        r.setAllThreadsContinued(false);
        return resume(args.getThreadId(), "continue", r);
    }

    @Override
    public CompletableFuture<Void> next(NextArguments args) {
        return resume(args.getThreadId(), "next", null);
    }

    @Override
    public CompletableFuture<Void> stepIn(StepInArguments args) {
        return resume(args.getThreadId(), "step", null);
    }

    @Override
    public CompletableFuture<Void> stepOut(StepOutArguments args) {
        return resume(args.getThreadId(), "step-out", null);
    }

    @Override
    public CompletableFuture<Void> pause(PauseArguments args) {
        return resume(args.getThreadId(), "interrupt", null);
    }

    @Override
    public CompletableFuture<ThreadsResponse> threads() {
        var r = new ThreadsResponse();
        // One DAP thread per live session, named by DebugSession.describe, for example "PID 1234 -
        // Session #2".
        r.setThreads(liveSessions().stream().map(s -> {
            var t = new org.eclipse.lsp4j.debug.Thread();
            t.setId(s.threadId);
            t.setName(s.describe());
            return t;
        }).toArray(org.eclipse.lsp4j.debug.Thread[]::new));
        return CompletableFuture.completedFuture(r);
    }

    @Override
    public CompletableFuture<StackTraceResponse> stackTrace(StackTraceArguments args) {
        // Runs off the caller's thread because stack blocks until the stack of the last stop has
        // loaded.
        return CompletableFuture.supplyAsync(() -> {
            var s = session(args.getThreadId());
            return s.stackTrace(stack(s));
        });
    }

    @Override
    public CompletableFuture<ScopesResponse> scopes(ScopesArguments args) {
        // The DAP frame id is the frame depth, so the first session whose stack has a frame at
        // that depth answers; when none does, an empty response is returned.
        return CompletableFuture.supplyAsync(() -> liveSessions().stream().map(DebugServerBase::stack)
                .filter(fs -> fs.hasFrame(args.getFrameId())).findFirst()
                .map(fs -> DebugSession.scopes(fs, args.getFrameId())).orElseGet(ScopesResponse::new));
    }

    @Override
    public CompletableFuture<VariablesResponse> variables(VariablesArguments args) {
        return CompletableFuture.supplyAsync(() -> {
            var r = new VariablesResponse();
            // The frame is found by the variables reference alone. When requestVariables fails or
            // passes ten seconds the client gets an important message, and an interrupt keeps the
            // flag; in both cases the lambda yields null, Optional.map turns that into empty, and
            // the reply holds no variables.
            r.setVariables(frame(null, args.getVariablesReference()).map(f -> {
                try {
                    return f.requestVariables(args.getVariablesReference()).get(10, TimeUnit.SECONDS).stream()
                            .map(DebugVariable::toVariable).toArray(Variable[]::new);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (ExecutionException | TimeoutException e) {
                    sendImportant("Unable to read variables: " + e.getMessage());
                }
                return null;
            }).orElse(new Variable[0]));
            return r;
        });
    }

    @Override
    public CompletableFuture<EvaluateResponse> evaluate(EvaluateArguments args) {
        return CompletableFuture.supplyAsync(() -> {
            // Reference 0 lets the frame id decide, or the top frame when no id is given; without
            // any frame the request fails with "Not stopped".
            var f = frame(args.getFrameId(), 0).orElseThrow(() -> new IllegalStateException("Not stopped"));
            var v = f.session.resolveVariable(f, args.getExpression());
            // An unresolved expression shows as ? with no children.
            return v == null ? MessageUtil.evaluateResponse("?", 0) : MessageUtil.evaluateResponse(v.value, v.reference);
        });
    }

    @Override
    public CompletableFuture<SetVariableResponse> setVariable(SetVariableArguments args) {
        return CompletableFuture.supplyAsync(() -> {
            // The reference of the variable's container locates the frame; the reply echoes the
            // value as sent, not a value read back from the debugger.
            var f = frame(null, args.getVariablesReference()).orElseThrow(() -> new IllegalStateException("Unknown reference"));
            var r = new SetVariableResponse();
            r.setValue(f.session.updateVariable(f, args.getVariablesReference(), args.getName(), args.getValue()));
            return r;
        });
    }

    /**
     * Keeps the lines under the source's name in the projects (its relative name, else the path as given) and sends the
     * whole list to every session.
     */
    @Override
    public CompletableFuture<SetBreakpointsResponse> setBreakpoints(SetBreakpointsArguments args) {
        var src = args.getSource();
        var unit = src.getPath() == null ? null : findSourceByPath(Path.of(src.getPath()));
        // When the request carries no path the source's name is the key, so two such sources with
        // the same name share one entry.
        var name = unit != null ? unit.getO2().relativeName.replace('\\', '/') : Objects.requireNonNullElse(src.getPath(), src.getName());
        var lines = args.getBreakpoints() == null ? List.<Integer>of()
                : Arrays.stream(args.getBreakpoints()).map(SourceBreakpoint::getLine).toList();
        synchronized (this) {
            // The set replaces the source's previous lines, dropping duplicates while keeping
            // request order; an empty list leaves an empty set.
            breakpoints.put(name, new LinkedHashSet<>(lines));
        }
        // The command is rebuilt from every source's lines and sent to each live session.
        liveSessions().forEach(s -> executeCommand(s, describeBreakpoints()));
        return CompletableFuture.completedFuture(lines.isEmpty() ? emptyBreakpoints() : breakpointsResponse(src, lines));
    }

    @Override
    public CompletableFuture<SetExceptionBreakpointsResponse> setExceptionBreakpoints(SetExceptionBreakpointsArguments args) {
        // Exception breakpoints are accepted, but nothing is sent to the debugger.
        return CompletableFuture.completedFuture(new SetExceptionBreakpointsResponse());
    }

    final void sendOutput(ByteBuffer data) {
        // Decoding consumes the buffer. Each non-blank line becomes its own stdout event, trimmed
        // and ended with one newline: "a\r\n\nb" yields "a\n" and "b\n".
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
        // Trimming and then adding one newline makes each console message end in exactly one line
        // break.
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
