/*
 * Holds one stack frame of a debugged session together with the variable references it hands out.
 * The constructor draws the frame id, then six scope ids, then one child id per system handle from
 * the server's shared counter, so the order of those draws fixes every id. The system-handle list
 * is built eagerly and stored as an already completed result under the syshandles id. All other
 * references are resolved on demand by requestVariables through VariableLoader2, with one future
 * cached per reference for the frame's lifetime.
 */
package eu.dalderix.openedge.debug;

import eu.dalderix.openedge.ls.builder.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * One debugger stack frame. Every reference id it hands out (frame, scopes, handle children) comes
 * from the shared session.server.variableRefs counter, so ids never collide across frames.
 */
public final class Frame {
	final int level;
	final int depth;
	final int kind;
	private final String procedureName;
	private final boolean external;
	final String sourceFile;
	final String moduleName;
	final String label;
	final String typeName;
	final int line;
	/**
	 * Pairs of (reference id, scope name) in the fixed order variables, parameters, buffers,
	 * temp-tables, datasets, syshandles.
	 */
	final List<Pair<Integer, String>> scopes;
	/**
	 * The constructor fills this with the 23 system handles.
	 */
	final List<DebugVariable> variables;
	final Set<Integer> referenceIds;
	/**
	 * Concurrent so requestVariables can be called from several threads and still load each
	 * reference only once.
	 */
	private final Map<Integer, Future<List<DebugVariable>>> pending;
	final Map<String, FutureTask<VariableValue>> variableCache;
	final int frameId;
	final DebugSession session;

	public Frame(DebugSession session, int level, int depth, String procedureName, boolean external, String sourceFile, int kind, String moduleName, String label, String typeName,
			int line) {
		this.session = session;
		this.scopes = new ArrayList<>();
		this.variables = new ArrayList<>();
		this.referenceIds = new HashSet<>();
		this.pending = new ConcurrentHashMap<>();
		this.variableCache = new ConcurrentHashMap<>();
		// The frame id is drawn before the scope ids, so it can never equal a scope or handle
		// reference.
		this.frameId = session.server.variableRefs.getAndIncrement();
		this.level = level;
		this.depth = depth;
		this.procedureName = procedureName;
		this.external = external;
		this.sourceFile = sourceFile;
		this.kind = kind;
		this.moduleName = moduleName;
		// The "*NO_LABEL*" marker is stored as an empty label.
		this.label = "*NO_LABEL*".equals(label) ? "" : label;
		this.typeName = typeName;
		this.line = line;
		// Each scope takes the next counter value in the order added, so the six scope ids are
		// consecutive.
		int varsRef = session.server.variableRefs.getAndIncrement();
		this.scopes.add(Pair.of(Integer.valueOf(varsRef), "variables"));
		this.scopes.add(Pair.of(Integer.valueOf(session.server.variableRefs.getAndIncrement()), "parameters"));
		this.scopes.add(Pair.of(Integer.valueOf(session.server.variableRefs.getAndIncrement()), "buffers"));
		this.scopes.add(Pair.of(Integer.valueOf(session.server.variableRefs.getAndIncrement()), "temp-tables"));
		this.scopes.add(Pair.of(Integer.valueOf(session.server.variableRefs.getAndIncrement()), "datasets"));
		// Worked example with the counter at 100: frame 100, scopes 101 to 106 (syshandles is
		// 106), handle children 107 to 129, and the counter ends at 130.
		int sysHandlesRef = session.server.variableRefs.getAndIncrement();
		this.scopes.add(Pair.of(Integer.valueOf(sysHandlesRef), "syshandles"));
		// Each handle gets its own child reference from createHandle, drawn after the six scope
		// ids.
		List<DebugVariable> handles = new ArrayList<>();
		// Each call both creates a variable and draws its child id, so the order of this list
		// fixes the order of the ids.
		handles.add(this.createHandle(sysHandlesRef, "active-window"));
		handles.add(this.createHandle(sysHandlesRef, "clipboard"));
		handles.add(this.createHandle(sysHandlesRef, "codebase-locator"));
		handles.add(this.createHandle(sysHandlesRef, "color-table"));
		handles.add(this.createHandle(sysHandlesRef, "compiler"));
		handles.add(this.createHandle(sysHandlesRef, "current-window"));
		handles.add(this.createHandle(sysHandlesRef, "debugger"));
		handles.add(this.createHandle(sysHandlesRef, "default-window"));
		handles.add(this.createHandle(sysHandlesRef, "error-status"));
		handles.add(this.createHandle(sysHandlesRef, "file-information"));
		handles.add(this.createHandle(sysHandlesRef, "focus"));
		handles.add(this.createHandle(sysHandlesRef, "font-table"));
		handles.add(this.createHandle(sysHandlesRef, "last-event"));
		handles.add(this.createHandle(sysHandlesRef, "log-manager"));
		handles.add(this.createHandle(sysHandlesRef, "profiler"));
		handles.add(this.createHandle(sysHandlesRef, "rcode-information"));
		handles.add(this.createHandle(sysHandlesRef, "self"));
		handles.add(this.createHandle(sysHandlesRef, "session"));
		handles.add(this.createHandle(sysHandlesRef, "source-procedure"));
		handles.add(this.createHandle(sysHandlesRef, "target-procedure"));
		handles.add(this.createHandle(sysHandlesRef, "this-object"));
		handles.add(this.createHandle(sysHandlesRef, "this-procedure"));
		handles.add(this.createHandle(sysHandlesRef, "web-context"));
		// The same handle objects serve both as frame variables and as the result of the
		// syshandles scope.
		this.variables.addAll(handles);
		// referenceIds holds every id this frame owns: the six scopes plus each handle's child
		// reference.
		this.scopes.forEach(pair -> this.referenceIds.add(pair.getO1()));
		handles.forEach(handle -> this.referenceIds.add(handle.reference));
		// The syshandles scope is pre-completed here because loadScope has no "syshandles" case
		// and throws IllegalStateException for it. This entry must exist before any request for
		// that id.
		this.pending.put(sysHandlesRef, CompletableFuture.completedFuture(handles));
	}

	/**
	 * The frameId parameter receives the syshandles scope id, so handles list under that scope.
	 * The handle name doubles as the GET-ATTRS path.
	 */
	private DebugVariable createHandle(int frameId, String name) {
		DebugVariable handle = new DebugVariable(this.session, frameId, name, "HANDLE", "[Handle]");
		handle.readOnly = true;
		// Each call draws a fresh id from the shared counter; the constructor then adds that id to
		// referenceIds.
		handle.setChildSource(VariableKind.HANDLE, name, this.session.server.variableRefs.getAndIncrement());
		return handle;
	}

	/**
	 * One future is cached per reference for the frame's lifetime. The task runs on the calling
	 * thread inside computeIfAbsent, so the returned future is already done. A loader exception is
	 * kept in it and resurfaces from get() on every later request.
	 */
	public final Future<List<DebugVariable>> requestVariables(int reference) {
		return this.pending.computeIfAbsent(reference, key -> {
			// The loader only runs for keys not yet mapped, so it is never asked for the
			// syshandles id that the constructor has already stored.
			FutureTask<List<DebugVariable>> task = new FutureTask<>(() -> new VariableLoader2(this.session, this).resolveReference(key));
			// task.run catches the loader's exception, so computeIfAbsent always gets a task back
			// and the key never stays unmapped; callers of the same key wait while the load runs.
			task.run();
			return task;
		});
	}
}
