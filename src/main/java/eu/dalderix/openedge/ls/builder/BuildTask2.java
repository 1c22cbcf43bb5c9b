/*
 * Exposes a build action together with an untyped future for one build task.
 */
package eu.dalderix.openedge.ls.builder;

import java.util.concurrent.CompletableFuture;

public interface BuildTask2 {
  BuildAction getOutput();
  CompletableFuture getFuture();
}
