/*
 * Listens on a WebSocket to a PASOE server for DebugAdapter2 and decodes little-endian binary
 * messages by their leading int type. On open it sends an identification request, and the server's
 * identification reply is answered with a login. Once the login is accepted, the client is told
 * the adapter is initialized. Agent registration messages maintain adapter.agents under agentLock,
 * and session state messages create or remove DebugSession entries in adapter.sessions, keyed
 * "uuid---sessionId". Debugger messages are either forwarded to the client console or used to
 * complete the oldest matching pending request in that session's queue in adapter.pendingQueues,
 * while compressed messages are inflated and fed back through onMessage.
 */
package eu.dalderix.openedge.debug;

import static eu.dalderix.openedge.debug.DebugAdapter2.identificationBytes;
import static eu.dalderix.openedge.debug.DebugAdapter2.logger;
import static eu.dalderix.openedge.debug.DebugAdapter2.loginBytes;
import static eu.dalderix.openedge.debug.DebugAdapter2.stripHeader;
import static eu.dalderix.openedge.debug.MessageUtil.dumpBuffer;
import static eu.dalderix.openedge.debug.MessageUtil.getIntItem;
import static eu.dalderix.openedge.debug.MessageUtil.getItemBuffer;
import static eu.dalderix.openedge.debug.MessageUtil.getStringItem;
import static eu.dalderix.openedge.debug.MessageUtil.getUuidItem;

import eu.dalderix.openedge.ls.builder.Pair;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.eclipse.lsp4j.debug.ExitedEventArguments;

final class PasoeWebSocketListener extends WebSocketListener {

  /**
   * Shared adapter whose agents, sessions, pending queues and client connection this listener
   * reads and changes from WebSocket callbacks.
   */
  private DebugAdapter2 adapter;

  PasoeWebSocketListener(DebugAdapter2 adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onOpen(WebSocket webSocket, Response response) {
    logger.info("WebSocket open - Sending identification request");
    adapter.sendConsole("Connected. Sending ID request");
    // The identification request starts the handshake; the server answers with a type 7000
    // message, handled in onMessage.
    webSocket.send(ByteString.of(identificationBytes()));
  }

  @Override
  public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
    // The throwable and the response may each be null; msg starts empty so the HTTP code can still
    // be appended.
    String msg = (t == null ? "" : t.getMessage());
    if (response != null) {
      msg += " -- HTTP " + response.code();
    }
    logger.info("Connection failure between debug adapter and PASOE: {}", msg);
    adapter.sendImportant("Connection failure: " + msg);
    // Any transport failure ends the debug connection through adapter.disconnect.
    adapter.disconnect();
  }

  @Override
  public final void onMessage(WebSocket webSocket, ByteString string) {
    ByteBuffer buffer = string.asByteBuffer();
    if (logger.isDebugEnabled()) {
      logger.debug("Message received: ");
      // The dump works on a slice so that logging neither moves the position nor changes the byte
      // order of the buffer parsed below.
      dumpBuffer(logger, buffer.slice().order(ByteOrder.LITTLE_ENDIAN));
    }
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // The absolute read at index 0 leaves the position untouched; the type is the first
    // little-endian int of every message.
    int msgType = buffer.getInt(0);
    logger.info("New message - Type {}", msgType);
    try {
      switch (msgType) {
        // Debugger messages coming from an agent session
        case 2:
        case 9080: {
          // Item 2 holds the body; within it, 3005 is the agent UUID, 9091 the session id and 3001
          // the content.
          ByteBuffer bodyBuffer = getItemBuffer(buffer, 2);
          UUID uuid = getUuidItem(bodyBuffer, 3005);
          int sesId = getIntItem(bodyBuffer, 9091);
          ByteBuffer contentBuffer = getItemBuffer(bodyBuffer, 3001);
          // The final byte of the content is excluded from both the action name and the payload
          // passed on.
          contentBuffer.limit(contentBuffer.limit() - 1);
          StringBuilder actionSB = new StringBuilder();
          // The content must hold at least one byte here; the loop then stops at ';', NUL or the
          // end of the content, so an action with no terminator takes the whole remaining content.
          byte tmp = contentBuffer.get();
          // Action name ends with ';' or NUL
          while (tmp != ';' && tmp != 0) {
            actionSB.append((char) tmp);
            if (!contentBuffer.hasRemaining()) {
              break;
            }
            tmp = contentBuffer.get();
          }
          String action = actionSB.toString();
          // Only MSG_*, STACK* and breakpoints* actions (the last compared case-insensitively) are
          // dispatched to a session; any other action text is shown to the user as an important
          // message.
          if (action.startsWith("MSG_") || action.startsWith("STACK") || action.toLowerCase().startsWith("breakpoints")) {
            // contentBuffer is positioned just past the action terminator when stripHeader
            // receives it.
            ByteBuffer payload = stripHeader(contentBuffer);

            Optional<Pair<Integer, UUID>> proc = adapter.agents.stream()
                .filter(p -> uuid.equals(p.getO2()))
                .findFirst();
            // A session whose agent UUID is not registered gets process id 0.
            int processId = (proc.isPresent() ? proc.get().getO1() : 0);
            // This may create the session, which also announces a new thread to the client.
            DebugSession theSession = getOrCreateSession(uuid, sesId, processId);
            if (theSession == null) {
              logger.error("Debugger message from unknown session -- UUID {} - Session Id {} - Action {}",
                  uuid, sesId, action);
            } else {
              logger.info("Debugger message from session -- UUID {} - Session Id {} - Action {}",
                  uuid, sesId, action);
              if (action.equals("MSG_ERROR")) {
                // An error answers the oldest pending request whatever its command: with entries A
                // then B queued, MSG_ERROR completes A's future. With nothing pending, the error
                // text goes to the console instead.
                BlockingQueue<Pair<String, CompletableFuture<RawResponse>>> pendingQueue = adapter.pendingQueues
                    .computeIfAbsent(theSession, (q) -> new ArrayBlockingQueue<>(256));
                var pendingAction = pendingQueue.poll();
                if (pendingAction != null) {
                  logger.error("Received MSG_ERROR for action {}", pendingAction.getO1());
                  pendingAction.getO2().complete(new RawResponse(action, payload.slice()));
                } else {
                  adapter.sendOutput(payload.slice());
                }
              } else if (action.equals("MSG_INFO") || action.equals("MSG_DBG_MESSAGE")
                  || action.equals("MSG_STATUS")) {
                // Pass message to client console
                adapter.sendOutput(payload.slice());
              } else if (action.equals("MSG_DISPLAY") || action.equals("MSG_LISTING")) {
                // Just discard them
              } else if (action.equals("MSG_HIDE")) {
                // Discarding MSG_HIDE
              } else if (action.equals("MSG_EXIT")) {
                // Discarding MSG_EXIT
              } else if (action.equals("MSG_COMPLETE")) {
                // Discarding MSG_COMPLETE
              } else if (action.equals("MSG_LEAVE")) {
                // Discarding MSG_LEAVE
              } else if (action.equals("MSG_ENTER")) {
                // MSG_ENTER is the only discarded-or-forwarded style action that acts on the
                // session, through reportStopped.
                theSession.reportStopped();
              } else {
                // This might be the response to a request
                String commandName = MessageUtil.mapMessageToCommand(action);
                Pair<String, CompletableFuture<RawResponse>> pending = null;
                if (commandName != null) {
                  BlockingQueue<Pair<String, CompletableFuture<RawResponse>>> pendingQueue = adapter.pendingQueues
                      .computeIfAbsent(theSession, (q) -> new ArrayBlockingQueue<>(256));
                  pending = pendingQueue.poll();
                  // Requests are answered in order, so older entries whose name does not start
                  // with the command are treated as unanswered and dropped. For example, with
                  // queue [X, SHOW...] and command SHOW, X is discarded and SHOW is completed. If
                  // nothing matches, the queue is emptied and pending ends null.
                  while (pending != null) {
                    if (pending.getO1().startsWith(commandName)) {
                      break;
                    }
                    logger.info("Discarding pending request {} which did not receive an answer",
                        pending.getO1());
                    pending = pendingQueue.poll();
                  }
                } else {
                  logger.error("Message {} is unsolicited", action);
                }
                if (pending != null) {
                  // The slice gives the response its own position and limit over the payload
                  // bytes.
                  pending.getO2().complete(new RawResponse(action, payload.slice()));
                } else {
                  logger.error("Received unexpected message {}", action);
                }
              }
            }
          } else {
            adapter.sendImportant(action);
          }
          break;
        }
        // Ignored message types
        case 6:
        case 4005:
          break;
        case 4002:
          logger.info("Login accepted");
          adapter.sendConsole("Login accepted");
          // The client is told the adapter is initialized only after login acceptance, which under
          // the Debug Adapter Protocol lets it start sending configuration requests.
          adapter.client.initialized();
          break;
        case 4003:
          logger.info("Login rejected");
          adapter.sendImportant("Invalid password or appName");
          ExitedEventArguments eea = new ExitedEventArguments();
          // The client receives exit code 10 before the process ends with status 1.
          eea.setExitCode(10);
          adapter.client.exited(eea);
          System.exit(1);
          break;
        case 4050:
          handleCompressedMessage(webSocket, buffer);
          break;
        // Server identification, answered with the login request
        case 7000: {
          // The identification body is item 7000 inside the message; identifier and nonce are kept
          // on the adapter because loginBytes needs them for the reply.
          ByteBuffer bb = getItemBuffer(buffer, 7000);
          adapter.broker = getStringItem(bb, 7000);
          adapter.serverType = getIntItem(bb, 6001);
          int protoVer = getIntItem(bb, 8000);
          adapter.identifier = getItemBuffer(bb, 9050).array();
          adapter.nonce = getItemBuffer(bb, 9000).array();
          logger.info("Server Identification: Broker {} Type {} - Protocol version {}",
              adapter.broker, adapter.serverType, protoVer);
          webSocket.send(ByteString.of(loginBytes(adapter.user, adapter.password, adapter.identifier, adapter.nonce)));
          break;
        }
        case 4000:
          registerAgent(buffer);
          break;
        case 4001:
          unregisterAgent(buffer);
          break;
        // Agent session state changed
        case 9090: {
          ByteBuffer bodyBuffer = getItemBuffer(buffer, 9090);
          // The array index equals the state code; codes outside 0..4 fall back to STATE_UNKNOWN,
          // so code 7 logs as STATE_UNKNOWN.
          String[] statusNames = { "STATE_UNKNOWN",
              "STATE_REQUESTBEGIN",
              "STATE_REQUESTEND",
              "STATE_SESSION_CREATE",
              "STATE_SESSION_DESTROY" };
          UUID uuid = getUuidItem(bodyBuffer, 3005);
          int sessionId = getIntItem(bodyBuffer, 9091);
          int stateCode = getIntItem(bodyBuffer, 9092);
          String msessionMgrId = getStringItem(bodyBuffer, 9093);
          String details = getStringItem(bodyBuffer, 9094);
          String state = (stateCode >= 0 && stateCode < statusNames.length) ? statusNames[stateCode] : statusNames[0];
          // Code 4 removes the session by the same uuid---sessionId key that getOrCreateSession
          // uses and tells the client its thread exited; an unknown session is ignored.
          if (stateCode == 4) {
            // DestroyDebugSession
            logger.info("Destroying session UUID: {}---{}", uuid, sessionId);
            DebugSession sess = adapter.sessions.remove(uuid.toString() + "---" + sessionId);
            if (sess != null) {
              adapter.client.thread(MessageUtil.threadEvent(sess.threadId, "exited"));
            }
          } else {
            Optional<Pair<Integer, UUID>> proc = adapter.agents.stream()
                .filter(p -> uuid.equals(p.getO2()))
                .findFirst();
            logger.info("AgentSessionStateChanged UUID {} - SessionId {} - State {} ({}) - SessionMgrId {} - Details {} - Proc found {}",
                uuid, sessionId, stateCode, state, msessionMgrId, details, proc.isPresent());
            int processId = (proc.isPresent() ? proc.get().getO1() : 0);
            // Every other state, including request begin and end, ensures a session entry exists.
            getOrCreateSession(uuid, sessionId, processId);
          }
          break;
        }
        default:
          logger.info("Unknown message type: {}", msgType);
      }
    } catch (ItemNotFoundException ex) {
      logger.error("Error during message unwrap", ex);
    }
  }

  @Override
  public final void onClosed(WebSocket webSocket, int code, String reason) {
    logger.info("onClosed");
  }

  @Override
  public final void onClosing(WebSocket webSocket, int code, String reason) {
    logger.info("Closing connection: {} -- {}", code, reason);
    adapter.sendImportant("Closing connection...");
    // A close started by the server also disconnects the adapter, so onClosed only logs.
    adapter.disconnect();
  }

  /**
   * Adds the agent's pid and UUID to adapter.agents unless an entry with that pid exists, so a
   * repeated registration keeps the first UUID; the lock makes the check and the add one step for
   * concurrent callers.
   */
  private void registerAgent(ByteBuffer buffer) {
    ByteBuffer dataBuffer = getItemBuffer(buffer, 4000);
    int pid = getIntItem(dataBuffer, 3000);
    UUID suuid = getUuidItem(dataBuffer, 3005);
    String sname = getStringItem(dataBuffer, 3004);
    logger.info("{} -- PID {} {} {}", "MPROAPSV", pid, suuid, sname);
    synchronized (adapter.agentLock) {
      Optional<Pair<Integer, UUID>> proc = adapter.agents.stream()
          .filter(p -> p.getO1() == pid)
          .findAny();
      if (proc.isEmpty()) {
        adapter.agents.add(Pair.of(pid, suuid));
      }
    }
  }

  /**
   * Removes the entry with the message's pid; the UUID is only logged, and an unknown pid is
   * ignored.
   */
  private void unregisterAgent(ByteBuffer buffer) {
    ByteBuffer dataBuffer = getItemBuffer(buffer, 4001);
    int pid = getIntItem(dataBuffer, 3000);
    UUID suuid = getUuidItem(dataBuffer, 3005);
    logger.info("Agent disconnected: {} {}", pid, suuid);
    synchronized (adapter.agentLock) {
      Optional<Pair<Integer, UUID>> proc = adapter.agents.stream()
          .filter(p -> p.getO1() == pid)
          .findAny();
      if (proc.isPresent()) {
        adapter.agents.remove(proc.get());
      }
    }
  }

  /**
   * Inside item 4050, item 7000 holds deflate data and 7050 the inflated size; a negative size is
   * raised as ItemNotFoundException so that onMessage's catch logs it.
   */
  private void handleCompressedMessage(WebSocket webSocket, ByteBuffer buffer) {
    ByteBuffer bb = getItemBuffer(buffer, 4050);
    ByteBuffer msgBuffer = getItemBuffer(bb, 7000);
    int outSize = getIntItem(bb, 7050);
    if (outSize < 0) {
      throw new ItemNotFoundException("Invalid decompressed size: " + outSize);
    }
    // The output array is sized exactly to the declared size, and inflate fills at most that many
    // bytes.
    byte[] decompressed = new byte[outSize];
    Inflater decompressor = new Inflater();
    synchronized (decompressor) {
      decompressor.reset();
      // Inflation reads the item from its position through its remaining bytes in the backing
      // array.
      decompressor.setInput(msgBuffer.array(), msgBuffer.position(), msgBuffer.remaining());
      try {
        decompressor.inflate(decompressed);
      } catch (DataFormatException e) {
        // Corrupt data is reported as ItemNotFoundException so the single catch in onMessage
        // handles it.
        throw new ItemNotFoundException("Inflater error: " + e.getMessage());
      }
    }
    // The inflated bytes are dispatched again as a complete message, so they carry their own type
    // header.
    onMessage(webSocket, ByteString.of(ByteBuffer.wrap(decompressed)));
  }

  /**
   * computeIfAbsent creates at most one session per key. On creation, a thread id is taken from
   * sessionCounter, a started thread event is sent, firstStop is cleared, and IDE mode and the
   * current breakpoints are sent to the new session before it is returned for storing in the map.
   */
  private DebugSession getOrCreateSession(UUID uuid, int sessionId, int processId) {
    return adapter.sessions.computeIfAbsent(uuid.toString() + "---" + sessionId, k -> {
      logger.info("Session not found, creating entry...");
      int thrdId = adapter.sessionCounter.getAndIncrement();
      adapter.client.thread(MessageUtil.threadEvent(thrdId, "started"));
      DebugSession sess = new DebugSession(adapter, thrdId, uuid, sessionId, processId);
      sess.firstStop = false;
      adapter.executeCommand(sess, "SETPROP IDE 1");
      adapter.executeCommand(sess, adapter.describeBreakpoints());
      return sess;
    });
  }
}
