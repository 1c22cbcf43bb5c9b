/*
 * Loads one watch expression's value in a frame by asking the debugger. The expression is
 * registered as a watch unless a pending one already carries a reference; show watch then lists
 * every watch, and each entry becomes a value, with handles and objects turned into child
 * variables registered on the frame. Pending watches live on the server and get their references
 * here.
 */
package eu.dalderix.openedge.debug;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

final class VariableLoader implements Function<String, VariableValue> {
    private Frame         frame;
    private DebugSession  session;

    public VariableLoader(DebugSession session, Frame frame) {
        this.session = session;
        this.frame = frame;
    }

    public final VariableValue load(String identifier) {
        // The debugger is moved to the frame first, so the watch is evaluated there.
        session.updatePosition(frame);
        Optional<Watch> pw = this.session.server.pending.stream()
                .filter(w -> w.expression.equals(identifier) && w.reference != -1).findAny();

        if (pw.isEmpty()) {
            this.session.server.pending.add(new Watch(identifier));
            this.session.server.executeCommand(session, "watch " + identifier);
        }

        CompletableFuture<RawResponse> fourGL = this.session.server.requestCommand(session, "show watch");
        try {
            ByteBuffer buffer = fourGL.get(5, TimeUnit.SECONDS).buffer;

            List<VariableValue> values = new ArrayList<>();
            // Each entry is six strings: reference, name, type, two ignored fields, then the
            // value; parsing stops when five bytes or fewer remain.
            while (buffer.remaining() > 5) {
                String reference = MessageUtil.readString(buffer);
                String name = MessageUtil.readString(buffer);
                String type = MessageUtil.readString(buffer);
                MessageUtil.skipString(buffer);
                MessageUtil.skipString(buffer);
                String value = MessageUtil.readString(buffer);

                int varRef = 0;
                String actualValue;
                // A handle or object with a known value becomes a child variable; its reference is
                // added to the frame so later variables requests find this frame.
                if (!"?".equals(value) && "HANDLE".equals(type)) {
                    DebugVariable handle = this.session.newHandleVariable(frame.frameId, name, value, true, "", "");
                    this.frame.variables.add(handle);
                    this.frame.referenceIds.add(handle.reference);
                    varRef = handle.reference;
                    actualValue = handle.value;
                } else if (!"?".equals(value) && "Progress.Lang.Object".equals(type)) {
                    DebugVariable handle = this.session.newObjectVariable(frame.frameId, name, type, value, true, "", "");
                    this.frame.variables.add(handle);
                    this.frame.referenceIds.add(handle.reference);
                    varRef = handle.reference;
                    actualValue = handle.value;
                } else {
                    actualValue = value;
                }

                values.add(new VariableValue(this.session, name, actualValue, varRef));
                // A listed watch that matches a pending expression is marked evaluated and takes
                // the debugger's reference number.
                var patch = this.session.server.pending.stream().filter(w -> w.expression.equals(name)).findAny();

                if (patch.isPresent()) {
                    patch.get().evaluated = true;
                    patch.get().reference = Integer.parseInt(reference);
                }
            }

            // Only the entry named exactly like the identifier is returned; null when it is
            // absent, and also when the reply fails or takes longer than five seconds.
            return values.stream().filter(v -> v.name.equals(identifier)).findAny().orElse(null);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException | TimeoutException e) {
        }
        return null;
    }

    @Override
    public final VariableValue apply(String t) {
        return load(t);
    }
}
