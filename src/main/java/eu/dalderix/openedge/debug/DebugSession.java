/*
 * Tracks one 4GL debugger session: its thread, process and session identity, the stack loaded at
 * each stop, and the commands that move the debugger between frames and read or assign variables.
 * reportStopped replaces the stack future and notifies the client; stackTrace, scopes and the
 * server's frame lookups wait on that future, which holds an empty stack until the first stop.
 * Variable lookups go through a per-frame cache filled by VariableLoader, and assignments and
 * loads call updatePosition first so the debugger's selected level matches the frame. The
 * new...Variable methods draw child references from the server's shared counter.
 */
package eu.dalderix.openedge.debug;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;
import eu.dalderix.pct.RCodeInfo;
import eu.dalderix.pct.elements.PrimitiveDataType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import org.eclipse.lsp4j.debug.Scope;
import org.eclipse.lsp4j.debug.ScopesResponse;
import org.eclipse.lsp4j.debug.Source;
import org.eclipse.lsp4j.debug.StackFrame;
import org.eclipse.lsp4j.debug.StackTraceResponse;
import org.eclipse.lsp4j.debug.StoppedEventArguments;
import org.eclipse.lsp4j.jsonrpc.messages.Either;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represent a 4GL debug session.
 */
public class DebugSession {
    static final Logger                            logger       = LoggerFactory.getLogger(DebugSession.class);
    /**
     * Matches an entry like "12 (Class Foo)": digits, whitespace, then a parenthesised part
     * starting with Class.
     */
    private static final Pattern                   classPattern = Pattern.compile("^\\d+\\s+\\(Class\\s.*\\)$");
    final DebugServerBase                          server;
    final int                                      threadId;
    final int                                      processId;
    final UUID                                     sessionId;
    final int                                      sessionNumber;
    /**
     * Starts as an already completed empty stack, so requests before the first stop get no frames
     * instead of waiting.
     */
    Future<FrameStack>                             stackFuture  = CompletableFuture
            .<FrameStack>completedFuture(new FrameStack(this, List.of(), 0));
    /**
     * Cleared at the first stop, when the breakpoint command is sent to this session.
     */
    boolean                                        firstStop    = true;

    /**
     * A session with thread 0, no session UUID and process -1, which toString shows as AVM and
     * describe as ABL.
     */
    public DebugSession(LaunchRequest server, int sessionNumber) {
        this(server, 0, null, sessionNumber, -1);
    }

    public DebugSession(DebugServerBase server, int threadId, UUID sessionId, int sessionNumber,
                        int processId) {
        this.server = server;
        this.threadId = threadId;
        this.sessionId = sessionId;
        this.sessionNumber = sessionNumber;
        this.processId = processId;
    }

    @Override
    public String toString() {
        if (sessionId == null) {
            return "AVM";
        } else {
            // For example LS3 P1234 S2 for thread 3, process 1234, session 2.
            return "LS" + threadId + " P" + processId + " S" + sessionNumber;
        }
    }

    /**
     * Generate a human meaningful message to describe the current session
     */
    public final String describe() {
        if (processId == -1) {
            return "ABL";
        } else {
            return "PID " + processId + " - Session #" + sessionNumber;
        }
    }

    /**
     * Perform a variable assignation in the given frame. {@code value} is the new value.
     */
    final String updateVariable(Frame frame, int ref, String name, String value) {
        // The debugger is moved to the frame's level first, so the assignment applies to that
        // frame's variables.
        updatePosition(frame);
        // The variable must belong to the container with this reference, names compared ignoring
        // case; for a variable whose path is x and a value of 42 the command is "assign x = 42".
        var v = frame.variables.stream().filter(vt -> vt.frameId == ref && vt.name.equalsIgnoreCase(name))
                .findAny();
        if (v.isEmpty()) {
            logger.error("Unable to update variable {} -- Not found", name);
        } else {
            server.executeCommand(this, "assign " + v.get().path + " = " + value);
        }
        // The value is returned as given whether or not the variable was found.
        return value;
    }

    final VariableValue resolveVariable(Frame frame, String name) {
        while (true) {
            // The load runs inside computeIfAbsent before the task is stored, so the cached task
            // is already done and later lookups of the same name in this frame reuse it without
            // debugger commands. A null from the loader is cached like any other value.
            var ft = frame.variableCache.computeIfAbsent(name, x -> {
                FutureTask<VariableValue> task = new FutureTask<>(() -> new VariableLoader(this, frame).load(x));
                task.run();
                return task;
            });

            try {
                return ft.get();
            } catch (CancellationException | ExecutionException ex1) {
                logger.error("Error during task execution", ex1);
                // A failed load is removed from the cache, so a later lookup loads it again, and
                // null is returned.
                frame.variableCache.remove(name);
                return null;
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the lookup is tried again.
                Thread.currentThread().interrupt();
            }
        }
    }

    public final StackTraceResponse stackTrace(FrameStack fs) {
        StackTraceResponse response = new StackTraceResponse();
        StackFrame[] frames = new StackFrame[fs.frames.size()];

        int idx = 0;
        for (Frame f : fs.frames) {
            logger.debug("Frame {} - Procedure: {} --> {}:{}", idx, f.moduleName, f.typeName, f.line);

            frames[idx] = new StackFrame();
            // The depth doubles as the DAP frame id, which scopes and FrameStack.hasFrame look up.
            frames[idx].setId(f.depth);
            frames[idx].setName((f.label.isBlank() ? "" : "[" + f.label + "] ") + f.moduleName);
            Source src = new Source();
            frames[idx].setSource(src);
            Pair<ProjectBuilder, Path> url = null;
            // First choice: a frame with a type name and a positive line is resolved as a file in
            // each project in order, keeping the debugger's line.
            if (!f.typeName.isBlank() && f.line > 0) {
                for (ProjectBuilder project : server.projects) {
                    Path path = project.resolveFile(f.typeName);
                    if (path != null) {
                        url = Pair.of(project, path);
                        break;
                    }
                }
            }
            Pair<ProjectBuilder, Either<BuildUnit, Path>> found;
            if (url != null) {
                logger.debug("  File found in project {} --> {}", url.getO1().rootDir, url.getO2());
                src.setPath(url.getO2().toString());
                src.setName(f.typeName);
                frames[idx].setLine(f.line);
            } else if ((found = server.findSource(f.sourceFile)) != null) {
                if (found.getO2().isLeft()) {
                    logger.debug("  Project: {} -- Source entry: {} -- RCode: {}",
                            found.getO1().rootDir, found.getO2().getLeft().relativeName,
                            found.getO2().getLeft().rcodePath);
                    // For a build unit its rcode file is read; when resolveFromPropath returns a
                    // path it becomes the source path, otherwise the frame points at
                    // placeholder.txt under the project's .builder directory and no line is set.
                    try (InputStream is = Files.newInputStream(found.getO2().getLeft().rcodePath)) {
                        eu.dalderix.pct.c reader = new eu.dalderix.pct.c(is);
                        eu.dalderix.pct.d map = reader.a(f.kind);
                        Path p = found.getO1().resolveFromPropath(map.a);
                        logger.debug("  Mapping for line {} --> {}:{}", f.kind, map.a, map.b);
                        if (p != null) {
                            src.setPath(p.toString());
                            frames[idx].setLine(map.b);
                        } else {
                            src.setPath(found.getO1().rootDir.resolve(".builder").resolve("placeholder.txt").toString());
                        }
                    } catch (RCodeInfo.InvalidRCodeException | IOException e) {
                        // When the rcode can't be read, f.kind is used as the line of the source.
                        src.setPath(found.getO2().getLeft().absolutePath.toString());
                        frames[idx].setLine(f.kind);
                        logger.error("Unable to read rcode", e);
                    }
                } else {
                    logger.debug("  Project: {} -- Path: {}", found.getO1(), found.getO2().getRight());
                    src.setPath(found.getO2().getRight().toString());
                    // A resolved file that is not a build unit gets the frame's kind value as its
                    // line, with no rcode read.
                    frames[idx].setLine(f.kind);
                }
            } else {
                // Last resort: the raw source name with no line, and a console warning the first
                // time each source is missing.
                src.setPath(f.sourceFile);
                if (!server.missingSources.contains(f.sourceFile)) {
                    server.missingSources.add(f.sourceFile);
                    server.client.output(MessageUtil.consoleOutput("Can't find "
                            + f.sourceFile + " in propath, line numbers will be incorrect\n"));
                }
            }
            idx += 1;
        }
        response.setStackFrames(frames);
        // All frames are returned at once, so the total equals the array length.
        response.setTotalFrames(frames.length);
        return response;
    }

    /**
     * Each scope pair of the frame at this depth gives the variables reference (first) and the
     * name (second); an unknown depth yields an empty scope list.
     */
    static ScopesResponse scopes(FrameStack fs, int frame) {
        ScopesResponse response = new ScopesResponse();

        List<Scope> scopes = new ArrayList<>();
        var o = fs.frames.stream().filter(f -> f.depth == frame).findFirst();
        if (o.isPresent()) {
            o.get().scopes.forEach(p -> {
                Scope scope = new Scope();
                scope.setName(p.getO2());
                scope.setVariablesReference(p.getO1());
                scope.setExpensive(false);
                scopes.add(scope);
            });
        }
        response.setScopes(scopes.toArray(new Scope[0]));
        return response;
    }

    /**
     * OpenEdge debugger just stopped as a breakpoint has been hit.
     */
    final void reportStopped() {
        // The stack loads asynchronously and the new future replaces the old one at once, so later
        // requests wait for this stop's stack. The reply must be of type STACK-IDE within five
        // seconds; any failure yields an empty stack rather than an exception.
        stackFuture = CompletableFuture.supplyAsync(() -> {
            CompletableFuture<RawResponse> stack = server.requestCommand(this, "show stack-ide");
            try {
                RawResponse cat = stack.get(5, TimeUnit.SECONDS);
                if (!"STACK-IDE".equals(cat.type)) {
                    logger.error("Invalid response for stack-ide");
                    return new FrameStack(this, new ArrayList<>(), 0);
                }

                ByteBuffer buffer = cat.buffer;
                List<String[]> elements = new ArrayList<>();
                // Each record is nine strings; parsing stops when ten bytes or fewer remain.
                while (buffer.remaining() > 10) {
                    String[] parts = new String[9];
                    for (int i = 0; i <= 8; i++) {
                        parts[i] = MessageUtil.readString(buffer);
                    }
                    elements.add(parts);
                }
                // After reversing, depth 0 goes to the last record of the reply, and each frame
                // draws a fresh id from the server's shared counter.
                Collections.reverse(elements);
                int depth = 0;
                List<Frame> frames = new ArrayList<>();
                for (String[] parts : elements) {
                    frames.add(new Frame(this, depth++, this.server.frameIds.getAndIncrement(), parts[2],
                            "Y".equals(parts[3]), parts[4], Integer.parseInt(parts[1]), parts[5],
                            parts[6], parts[7], Integer.parseInt(parts[8])));
                }
                return new FrameStack(this, frames, 0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException | TimeoutException e) {
                logger.error("Error in stack-ide request of session {}", this, e);
            }

            return new FrameStack(this, new ArrayList<>(), 0);
        });
        // Breakpoints reach this session at its first stop; later changes come through
        // setBreakpoints, which sends them to each live session.
        if (firstStop) {
            server.executeCommand(this, server.describeBreakpoints());
            firstStop = false;
        }
        // The stopped event goes out before the stack has loaded; stackTrace waits on the future.
        StoppedEventArguments args = new StoppedEventArguments();
        args.setReason("breakpoint");
        args.setThreadId(threadId);
        server.client.stopped(args);
    }

    void updatePosition(Frame frame) {
        try {
            FrameStack stack = this.stackFuture.get(5, TimeUnit.SECONDS);
            // The selected level moves by the difference: with currentDepth 0 and a frame at level
            // 2 this sends "up 2", and going back from 2 to 0 sends "down 2".
            if (stack.currentDepth == frame.level) {
                logger.debug("  Stack: ok");
            } else if (frame.level > stack.currentDepth) {
                logger.debug("  Stack: going up");
                server.executeCommand(this, "up " + (frame.level - stack.currentDepth));
            } else {
                logger.debug("  Stack: going down");
                server.executeCommand(this, "down " + (stack.currentDepth - frame.level));
            }
            // Recorded on the current stack, which the next stop replaces with a new one at depth
            // 0.
            stack.currentDepth = frame.level;
        } catch (ExecutionException | TimeoutException e) {
            logger.info("Unable to update position");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * True only when the name equals a PrimitiveDataType constant exactly, so the match is
     * case-sensitive.
     */
    static boolean isPrimitiveType(String t) {
        try {
            PrimitiveDataType.valueOf(t);
            return true;
        } catch (IllegalArgumentException iae) {
            return false;
        }
    }

    static boolean isClassEntry(String entry) {
        return classPattern.matcher(entry).matches();
    }

    final DebugVariable newVariable(int frame, String name, String label, String value, boolean view,
                                    String prefix, String kind) {
        var f = new DebugVariable(this, frame, name, label, value);
        f.hintKind = kind;
        f.readOnly = view;
        // A plain variable's path is the prefix plus its name, which assign commands use.
        f.path = prefix + name;
        return f;
    }

    final DebugVariable newArrayVariable(int frame, String name, String label, String value, boolean view,
                                         String prefix, String kind) {
        DebugVariable var = new DebugVariable(this, frame, name, label, value);
        // The child source gets a fresh reference from the server's counter, unique across
        // sessions.
        var.setChildSource(VariableKind.ARRAY, prefix + var.name, server.variableRefs.getAndIncrement());
        var.hintKind = kind;
        var.readOnly = view;
        return var;
    }

    final DebugVariable newHandleVariable(int frame, String name, String handle, boolean view, String prefix, String kind) {
        // Handle 17 shows as "[Handle #17]", with HANDLE as its label.
        DebugVariable var = new DebugVariable(this, frame, name, "HANDLE", "[Handle #" + handle + "]");
        var.setChildSource(VariableKind.HANDLE, prefix + var.name, server.variableRefs.getAndIncrement());
        var.hintKind = kind;
        var.readOnly = view;
        return var;
    }

    final DebugVariable newObjectVariable(int frame, String name, String label, String value,
                                          boolean view, String prefix, String kind) {
        // Only the text before the first space is shown: "1234 (Class Foo)" becomes "[Object
        // #1234]"; a value without a space is shown whole.
        int idx = value.indexOf(' ');
        DebugVariable var = new DebugVariable(this, frame, name, label,
                "[Object #" + (idx == -1 ? value : value.substring(0, value.indexOf(' '))) + "]");
        var.setChildSource(VariableKind.OBJECT, prefix + var.name, server.variableRefs.getAndIncrement());
        var.hintKind = kind;
        var.readOnly = view;
        return var;
    }
}
