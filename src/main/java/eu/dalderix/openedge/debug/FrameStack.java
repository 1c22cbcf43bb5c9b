/*
 * Holds the frames loaded at one stop together with the debugger's selected depth, which starts at
 * 0. Frames are found by depth, which is the DAP frame id, or by a variable reference they handed
 * out.
 */
package eu.dalderix.openedge.debug;

import java.util.List;
import java.util.Optional;

public final class FrameStack {
    final List<Frame>     frames;
    int                   currentDepth;
    private DebugSession  session;

    FrameStack(DebugSession session, List<Frame> frames, int currentDepth) {
        this.session = session;
        this.frames = frames;
        this.currentDepth = 0;
    }

    public final boolean hasFrame(int id) {
        return frames.stream().anyMatch(f -> f.depth == id);
    }

    public final Optional<Frame> findFrame(int depth) {
        return this.frames.stream().filter(f -> f.depth == depth).findFirst();
    }

    public final Optional<Frame> findFrameByReference(int refId) {
        return this.frames.stream().filter(f -> f.referenceIds.contains(refId)).findFirst();
    }
}
