/*
 * Reads the debugger's socket byte by byte, building each message until a zero byte ends it, and
 * drops newline bytes along the way. The text before the first ';' names the message. MSG_, STACK
 * and breakpoints messages are matched in order against session.pending, the requests WriterThread
 * has sent, and their futures are completed with the payload. Other messages go to the client as
 * important output. When the stream ends or fails, "__STOP__" is queued so the writer thread also
 * ends.
 */
package eu.dalderix.openedge.debug;

import eu.dalderix.openedge.ls.builder.Pair;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import org.eclipse.lsp4j.debug.ExitedEventArguments;

final class ReaderThread implements Runnable {

	private final Socket socket;
	private final InputStream input;
	private LaunchRequest session;

	/**
	 * Starts at 65535 bytes, doubles when a message outgrows it, and is shrunk back after that
	 * message.
	 */
	private byte[] buffer;

	public ReaderThread(LaunchRequest owner, Socket socket) throws IOException {
		this.session = owner;
		buffer = new byte[65535];
		this.socket = socket;
		this.input = new BufferedInputStream(socket.getInputStream());
	}

	@Override
	public final void run() {
		LaunchRequest.logger.info("Starting reader thread");
		int readed;
		int pos = 0;
		try {
			while ((readed = input.read()) != -1) {
				if (readed == 0) {
					// The bytes are copied because buffer is reused for the next message while
					// RawResponse slices go to other threads. The wrap sets limit = pos.
					ByteBuffer buf = ByteBuffer.wrap(Arrays.copyOf(buffer, buffer.length), 0, pos);
					if (LaunchRequest.logger.isDebugEnabled()) {
						LaunchRequest.logger.debug("Message received");
						MessageUtil.dumpBuffer(LaunchRequest.logger, buf.slice());
					}
					StringBuilder msgId = new StringBuilder();
					byte b;
					// Afterwards buf sits just past ';', so every slice below is the payload after
					// the name. Without a ';' the whole message becomes the name and the payload
					// is empty.
					while (buf.hasRemaining() && ((b = buf.get()) != ';')) {
						msgId.append((char)b);
					}
					String name = msgId.toString();
					if (name.startsWith("MSG_") || name.startsWith("STACK") || name.toLowerCase().startsWith("breakpoints")) {
						Pair pending = null;
						switch (name) {
							case "MSG_ERROR":
								// An error answers the oldest pending request. With nothing
								// pending, the error text is shown to the user instead.
								if ((pending = session.pending.poll()) != null) {
									LaunchRequest.logger.error("Received MSG_ERROR for action {}", pending.getO1());
									((CompletableFuture<RawResponse>)pending.getO2()).complete(new RawResponse(name, buf.slice()));
								} else {
									session.sendOutput(buf.slice());
								}
								break;
							case "MSG_DISPLAY":
								break;
							case "MSG_ENTER":
								session.entered();
								break;
							case "MSG_EXIT":
								// shutdown() ends the whole process.
								shutdown();
								break;
							case "MSG_LEAVE":
							case "MSG_HIDE":
								break;
							case "MSG_INFO":
							case "MSG_DBG_MESSAGE":
							case "MSG_STATUS":
								session.sendOutput(buf.slice());
								break;
							case "MSG_COMPLETE":
								break;
							case "MSG_LISTING":
								break;
							default:
								String propName = MessageUtil.mapMessageToCommand(name);
								if (propName != null) {
									// Requests are popped oldest-first until one starts with
									// propName, and earlier ones are dropped. For example, with
									// pending "show stack" then "list variables", MSG_VARIABLES
									// drops the first and completes the second. If the queue runs
									// out, or propName is null, pending is null and the error
									// below is logged.
									while ((pending = session.pending.poll()) != null) {
										if (((String) pending.getO1()).startsWith(propName)) {
											break;
										} else {
											LaunchRequest.logger.info("Discarding pending request {} which did not receive an answer", pending.getO1());
										}
									}
								} else {
									LaunchRequest.logger.error("Message {} is unsolicited", name);
								}
								if (pending != null) {
									((CompletableFuture<RawResponse>)pending.getO2()).complete(new RawResponse(name, buf.slice()));
								} else {
									LaunchRequest.logger.error("Received unexpected message {}", name);
								}
								break;
						}
					} else {
						session.sendImportant(name);
					}
					if (buffer.length > 65535) {
						buffer = new byte[65535];
					}
					pos = 0;
				} else if (readed != 10) {
					if (pos >= buffer.length) {
						buffer = Arrays.copyOf(buffer, (buffer.length << 1));
					}
					buffer[pos++] = (byte) readed;
				}
			}
			// End of stream reports an exit without an exit code.
			session.client.exited(new ExitedEventArguments());
		} catch (IOException caught) {
			LaunchRequest.logger.error("I/O Exception", caught);
			// A connection closed by disconnect() just ends the reader
			if (!session.closed)
				shutdown();
		}
		// WriterThread stops when it takes a message whose text is "__STOP__". This unblocks its
		// waiting take().
		session.executeCommand(session.session, "__STOP__");
		LaunchRequest.logger.info("Reader exit");
	}

	/**
	 * The client is told first, then the context and executor are stopped, and System.exit ends
	 * the JVM. Nothing after a call to shutdown runs.
	 */
	private void shutdown() {
		session.client.exited(MessageUtil.exitedEvent(0));
		session.context.stop();
		session.executor.shutdown();
		System.exit(0);
	}
}
