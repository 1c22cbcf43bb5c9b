/*
 * Takes messages from session.queue and writes each one to the debugger as bytes followed by a
 * zero terminator, flushing every time. Messages that carry a future are first added to
 * session.pending, where ReaderThread pairs them with replies. A "__STOP__" message ends the loop,
 * and so do an I/O error or an interrupt.
 */
package eu.dalderix.openedge.debug;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

final class WriterThread implements Runnable {
	private final Socket socket;
	private final OutputStream output;
	private boolean stopped;
	private LaunchRequest session;

	public WriterThread(LaunchRequest owner, Socket socket) throws IOException {
		this.session = owner;
		this.stopped = false;
		this.socket = socket;
		this.output = socket.getOutputStream();
	}

	@Override
	public final void run() {
		try {
			while (!this.stopped) {
				var msg = session.queue.take();
				if ("__STOP__".equals(msg.getO1())) {
					this.stopped = true;
				} else {
					if (msg.getO2() != null) {
						// The request is registered before writing, so a fast reply always finds
						// it pending.
						session.pending.add(msg);
					}
					// getBytes() uses the platform default charset.
					output.write(msg.getO1().getBytes());
					output.write(0);
					output.flush();
				}
			}
		} catch (IOException caught) {
			LaunchRequest.logger.error("Exception", caught);
		} catch (InterruptedException caught) {
			Thread.currentThread().interrupt();
		}
		LaunchRequest.logger.info("Writer exit");
	}

}
