/*
 * Accepts connections on a port the system picks and hands each socket to a new ProjectWorker on
 * the builder's worker pool, sharing its compile queue. The loop runs until stopped is set, either
 * by more than five timeouts or by an IOException.
 */
package eu.dalderix.openedge.ls.builder;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple socket listener.
 */
public class SocketListener implements Runnable {

  private static final Logger LOGGER = LoggerFactory.getLogger(SocketListener.class);
  private final ProjectBuilder context;
  final ServerSocket serverSocket;
  boolean stopped;
  private int timeoutCount = 0;

  public SocketListener(ProjectBuilder manager) throws IOException {
    context = manager;
    serverSocket = new ServerSocket(0);
    // A timeout of zero makes accept block with no limit.
    serverSocket.setSoTimeout(0);
  }

  @Override
  public void run() {
    while (!stopped) {
      try {
        Socket socket = serverSocket.accept();
        LOGGER.info("[{}] Connection accepted, creating worker", context.projectName);
        context.workerPool.execute(new ProjectWorker(context, socket, context.compileQueue));
      } catch (SocketTimeoutException e) {
        LOGGER.debug("[{}] Unexpected timeout #{}", context.projectName, ++timeoutCount);
        // The sixth timeout stops the listener.
        if (timeoutCount > 5) {
          LOGGER.error("[{}] Unexpected ServerSocket timeout...", context.projectName);
          stopped = true;
        }
      } catch (IOException e) {
        // Once stopped is set, a following IOException ends the loop without an error log.
        if (!stopped) {
          LOGGER.error("[{}] Server Socket stopped", context.projectName, e);
          stopped = true;
        }
      }
    }
    LOGGER.debug("[{}] Exit", context.projectName);
  }

}
