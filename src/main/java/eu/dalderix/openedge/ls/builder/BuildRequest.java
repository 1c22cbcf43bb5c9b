/*
 * Pairs a build action with one unit, an immutable options map and a priority, and gives each
 * request its own future, reachable through getFuture, that carries the outcome.
 */
package eu.dalderix.openedge.ls.builder;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * A build task for a single unit.
 */
public final class BuildRequest implements BuildInputTask<BuildAction, BuildUnit> {

  final BuildAction context;
  final BuildUnit unit;
  final CompletableFuture result;
  final Map<String, Object> options;
  final Priority priority;

  public BuildRequest(BuildAction context, BuildUnit unit) {
    // Callers that give no priority or options get an empty map and LOW.
    this(context, unit, Map.of(), Priority.LOW);
  }

  public BuildRequest(BuildAction context, BuildUnit unit, Priority priority) {
    this(context, unit, Map.of(), priority);
  }

  public BuildRequest(BuildAction context, BuildUnit unit, Map<String, Object> options) {
    this(context, unit, options, Priority.LOW);
  }

  private BuildRequest(BuildAction context, BuildUnit unit, Map<String, Object> options, Priority priority) {
    this.context = context;
    this.unit = unit;
    // A null map becomes empty; any other map is copied, so later changes to the caller's map do
    // not reach this request.
    this.options = options == null ? Map.of() : Map.copyOf(options);
    // A null priority falls back to LOW, matching the constructors that omit it.
    this.priority = priority == null ? Priority.LOW : priority;
    this.result = new CompletableFuture();
  }

  @Override
  public final BuildAction getOutput() {
    return context;
  }

  @Override
  public final CompletableFuture getFuture() {
    return result;
  }
}
