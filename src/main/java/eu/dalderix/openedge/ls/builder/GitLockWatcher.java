/*
 * Watches for events on index.lock and uses them to open or close the project's refresh gate.
 * Creating or modifying the lock closes the gate. Deleting it reopens the gate and signals all
 * threads waiting on the gate's condition. Gate fields are changed only while holding the gate's
 * lock. The loop ends on interruption, when the watch service is closed, or when the key becomes
 * invalid.
 */
package eu.dalderix.openedge.ls.builder;

import java.nio.file.ClosedWatchServiceException;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GitLockWatcher implements Runnable {

  private static final Logger LOG = LoggerFactory.getLogger(GitLockWatcher.class);
  
  private final ProjectBuilder project;
  private final WatchService watchService;
  /**
   * Read and written only by the thread executing run().
   */
  private boolean stopped = false;

  public GitLockWatcher(ProjectBuilder project, WatchService watchService) {
    this.project = project;
    this.watchService = watchService;
  }

  @Override
  public void run() {
    while (!stopped) {
      WatchKey key = null;
      try {
        // Blocks until a signalled key is available.
        key = watchService.take();
      } catch (InterruptedException e) {
        // Restores the interrupt flag so the running thread still sees the interruption after the
        // loop exits.
        Thread.currentThread().interrupt();
        stopped = true;
      } catch (ClosedWatchServiceException e) {
        LOG.debug("[{}] Git lock watch service now closed: {}", project.projectName, e.getMessage());
        stopped = true;
      }
      // Goes back to the loop check, so a null key is never used.
      if (stopped) continue;
      for (var event : key.pollEvents()) {
        var kind = event.kind();
        // OVERFLOW events carry no file name and are skipped.
        if (kind == StandardWatchEventKinds.OVERFLOW) continue;
        Object object = event.context();
        if (object instanceof Path && "index.lock".equals(((Path) object).getFileName().toString())) {
          if (event.kind() == StandardWatchEventKinds.ENTRY_DELETE) {
            // Lock file removed: reopen the gate and wake up waiting threads
            var gate = project.refreshTracker;
            gate.lock.lock();
            try {
              // Signals only when the gate changes from closed to open, so repeated deletes wake
              // nobody.
              if (!gate.open) {
                gate.open = true;
                gate.openCondition.signalAll();
              }
            } finally {
              gate.lock.unlock();
            }
            LOG.debug("[{}] Git operation completed", project.projectName);
          } else {
            LOG.debug("[{}] Git operation in progress", project.projectName);
            var gate = project.refreshTracker;
            gate.lock.lock();
            try {
              gate.open = false;
            } finally {
              gate.lock.unlock();
            }
          }
        }
      }
      // The key must be reset to receive further events. A false result means it is no longer
      // valid, which ends the loop.
      var valid = key.reset();
      if (!valid) {
        stopped = true;
      }
    }
    LOG.debug("[{}] GitLockWatcher - Out of eternal loop", project.projectName);
  }
}
