/*
 * Runs one worker loop that takes build tasks from a shared blocking queue and drives an external
 * OpenEdge process over a socket using a line-based text protocol. run first reads the worker's
 * thread number from the socket and then polls the queue. Each compiler action is sent as one
 * command line through sendLine, and its answer is read through readResponse; the resulting pair
 * completes the task's future. Compile output is turned into LSP diagnostics by buildDiagnostics,
 * which uses parseDiagnostic, and is published to the language client. Successful compiles also
 * run the post-compile operator chain in this same thread.
 */
package eu.dalderix.openedge.ls.builder;

import com.google.common.base.Splitter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.lsp4j.Diagnostic;
import org.eclipse.lsp4j.DiagnosticRelatedInformation;
import org.eclipse.lsp4j.DiagnosticSeverity;
import org.eclipse.lsp4j.Location;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.PublishDiagnosticsParams;
import org.eclipse.lsp4j.Range;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import eu.dalderix.openedge.ls.proparse.NodeChain;

public class ProjectWorker implements Runnable {
	private static final Logger LOG = LoggerFactory.getLogger(ProjectWorker.class);
	/**
	 * Both streams wrap the one socket in UTF-8. Every command except quit is followed by reading
	 * its full response before the next command is written, which keeps the two sides in step.
	 */
	private final BufferedReader reader;
	private final BufferedWriter writer;
	private final BlockingQueue queue;
	private final ProjectBuilder session;
	private final Random random = new Random();
	/**
	 * Set by QUIT, by a failed handshake, by interruption or by an I/O error, and checked once per
	 * loop pass.
	 */
	private boolean stopped;
	/**
	 * Read from the first line the peer sends, then used in log output and in noop keep-alive
	 * lines.
	 */
	private int threadNumber;

	/**
	 * The socket's streams are opened immediately, so an IOException from the socket surfaces here
	 * rather than in run.
	 */
	public ProjectWorker(ProjectBuilder session, Socket socket, NodeChain queue) throws IOException {
		this.session = session;
		reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
		this.queue = queue;
	}

	 @Override
  public void run() {
    LOG.info("[{}] OpenEdge worker started", session.projectName);

    try {
      // Handshake: the first line from the peer is taken as the thread number. If reading it
      // fails, the whole task loop is skipped.
      threadNumber = Integer.parseInt(reader.readLine());
      LOG.info("[{}] Thread number: {}", session.projectName, threadNumber);

    } catch (IOException e) {
      LOG.error("[{}] Unable to start worker", session.projectName, e);
      stopped = true;
    }

    while (!stopped) {
      try {
        // Waits up to 15 seconds. A null result means the queue stayed empty, and a keep-alive is
        // sent instead of handling a task.
        BuildTask2 task = (BuildTask2) queue.poll(15, TimeUnit.SECONDS);

        // The task is added here and removed in the finally block, so it stays in compiledUris
        // only while this worker handles it, even if handling throws.
        if (task != null)
          this.session.compiledUris.add(task);
        try {
          if (task == null) {
            if (!this.session.readOnly) {
              // Keep-alive: the response is read only to keep the stream in step, and its content
              // is merely traced. Read-only projects skip it.
              sendLine("noop " + threadNumber + "#" + System.currentTimeMillis());
              Pair<Boolean, List<String>> pair = readResponse();
              LOG.trace("No-op response: {}", pair.getO1());
            }

            continue;
          }

          // Rcode deletion is local and needs no peer, so it is handled before the read-only check
          // and also works on read-only projects. A null rcodePath completes with false.
          if (task.getOutput() == BuildAction.DELETE_RCODE) {
            BuildRequest request = (BuildRequest) task;

            if (request.unit.rcodePath != null)
              try {
                Files.delete(request.unit.rcodePath);
                request.result.complete(Pair.of(Boolean.TRUE, new ArrayList<>()));
                LOG.info("[{}] Deleted rcode of {}: {}", this.session.projectName, request.unit.relativeName, request.unit.rcodePath);
              } catch (IOException e) {
                LOG.error("[{}] Unable to delete file: {}", this.session.projectName, request.unit.rcodePath);
                request.result.complete(Pair.of(Boolean.FALSE, new ArrayList<>()));
              }
            else
              request.result.complete(Pair.of(Boolean.FALSE, new ArrayList<>()));

            continue;
          }

          // Every action except QUIT and DELETE_RCODE ends here with a false result, and no
          // command is sent.
          if (this.session.readOnly && task.getOutput() != BuildAction.QUIT)
          {
        	  LOG.info("[{}] Project is read-only, no compilation", this.session.projectName);
        	  task.getFuture().complete(Pair.of(Boolean.FALSE, new ArrayList<>()));
        	  // Worker moves on to the next task after rejecting one on a read-only project
        	  continue;
          }
          else if (task.getOutput() == BuildAction.QUIT) {
            // Setting stopped ends the loop after this pass. The peer is told to quit only on
            // writable projects, and no response is read for it.
            this.stopped = true;

            if (!this.session.readOnly)
              sendLine("quit");

            task.getFuture().complete(Pair.of(Boolean.TRUE, new ArrayList<>()));
          } else if (task.getOutput() == BuildAction.PREPROCESS) {
            BuildRequest request = (BuildRequest) task;
            BuildUnit unit = request.unit;
            Path parent = unit.context.rootDir.resolve(".builder/preprocessor/");
            String str = unit.relativeName;
            // The relative name is flattened and a random suffix is inserted before the extension,
            // which is kept. For example, "src/app/foo.p" becomes "src_app_foo-<n>.p", and a name
            // without a dot just gets "-<n>" appended.
            str = str.replace('\\', '/').replace('/', '_');
            int dotPos = str.lastIndexOf('.');

            Path outName = parent.resolve(dotPos == -1 ? str + "-" + randomSuffix() : str.substring(0, dotPos) + "-"
                + randomSuffix() + str.substring(dotPos));

            ensureDirectory(outName.getParent());
            sendLine("preprocess " + unit.relativeName + ";" + outName);

            Pair<Boolean, List<String>> pair = readResponse();
            request.result.complete(pair);
          } else if (task.getOutput() == BuildAction.DEBUG_LISTING) {
            BuildRequest request = (BuildRequest) task;
            BuildUnit unit = request.unit;
            Path parent = unit.context.rootDir.resolve(".builder/debug/");
            String str = unit.relativeName;
            Path outputFile = parent.resolve(buildOutputName(str, ".dbg"));

            ensureDirectory(outputFile.getParent());
            sendLine("debugListing " + unit.relativeName + ";" + outputFile);

            Pair<Boolean, List<String>> pair = readResponse();
            request.result.complete(pair);
          } else if (task.getOutput() == BuildAction.LISTING) {
            BuildRequest request = (BuildRequest) task;
            BuildUnit unit = request.unit;
            Path parent = unit.context.rootDir.resolve(".builder/listing/");
            String str = unit.relativeName;
            Path outputFile = parent.resolve(buildOutputName(str, ".listing"));

            ensureDirectory(outputFile.getParent());
            sendLine("listing " + unit.relativeName + ";" + outputFile);

            Pair<Boolean, List<String>> pair = readResponse();
            request.result.complete(pair);
          } else if (task.getOutput() == BuildAction.XREF) {
            BuildRequest request = (BuildRequest) task;
            BuildUnit unit = request.unit;
            Path parent = unit.context.rootDir.resolve(".builder/xref-tmp/");
            String str = unit.relativeName;
            Path outputFile = parent.resolve(buildOutputName(str, ".xref"));

            ensureDirectory(outputFile.getParent());
            sendLine("xref " + unit.relativeName + ";" + outputFile);

            Pair<Boolean, List<String>> pair = readResponse();
            request.result.complete(pair);
          } else if (task.getOutput() == BuildAction.XML_XREF) {
            BuildRequest request = (BuildRequest) task;
            BuildUnit unit = request.unit;
            Path parent = unit.context.rootDir.resolve(".builder/xml-xref-tmp/");
            String str = unit.relativeName;
            Path outputFile = parent.resolve(buildOutputName(str, ".xml"));

            ensureDirectory(outputFile.getParent());
            sendLine("xmlXref " + unit.relativeName + ";" + outputFile);

            Pair<Boolean, List<String>> pair = readResponse();
            request.result.complete(pair);
          } else if (task.getOutput() == BuildAction.COMPILE_BUFFER) {
            BuildRequest request = (BuildRequest) task;
            BuildUnit unit = request.unit;
            Path absPath = unit.uniqueKey == null ? null : UriPaths.toPath(unit.uniqueKey);
            String relativePath = unit.relativeName;
            // The "dirty" option is stored as a string; a missing value parses as false.
            boolean dirty = Boolean.parseBoolean((String) request.options.get("dirty"));
            String sourcePath;

            if (absPath == null)
              sourcePath = "untitled";
            else
              sourcePath = absPath.toString();

            // Semicolon-separated fields: relative name, dirty flag, and either the absolute
            // source path or "untitled" when the unit has no unique key.
            sendLine("compileBuffer " + relativePath + ";" + dirty + ";" + sourcePath);

            Pair<Boolean, List<String>> pair = readResponse();
            // The first response line is the error flag. An empty response or "yes" counts as
            // failure, and the lines after the flag are compiler messages.
            boolean hasError = pair.getO2().isEmpty() || "yes".equals(pair.getO2().get(0));

            this.buildDiagnostics(unit, pair, hasError);

            if (hasError)
              LOG.info("[{}] Buffer compilation failed", session.projectName);
            else
              LOG.info("[{}] Buffer compilation successful", session.projectName);

            // The result carries the messages without the flag line. For example, ["no", "m1",
            // "m2"] yields (true, ["m1", "m2"]).
            request.result.complete(Pair.of(!hasError, pair.getO2().size() > 1 ? pair.getO2().subList(1, pair.getO2()
                .size()) : List.of()));
          } else if (task.getOutput() == BuildAction.COMPILE) {
            BuildRequest request = (BuildRequest) task;
            BuildUnit unit = request.unit;
            // When rcode is written next to the sources, the second command field is sent empty.
            boolean isSameDir = unit.root.baseDir.equals(unit.root.getRcodeDir());

            ensureDirectory(unit.rcodePath.getParent());
            ensureDirectory(unit.xrefPath.getParent());
            // Fields: relative name, rcode directory or empty, xref path, base directory, rcode
            // directory.
            sendLine("compile " + unit.relativeName + ";" + (isSameDir ? "" : unit.root.getRcodeDir()) + ";" + unit.xrefPath + ";" + unit.root.baseDir + ";" + unit.root.getRcodeDir());

            Pair<Boolean, List<String>> pair = readResponse();
            // A "hook-" prefix marks a compile handled by a hook. "hook-yes" counts as failed,
            // while "hook-no" or any other value that is not "yes" counts as success.
            boolean failed = pair.getO2().isEmpty() || "yes".equals(pair.getO2().get(0)) || "hook-yes".equals(pair.getO2().get(0));
            boolean hookHandled = !pair.getO2().isEmpty() && pair.getO2().get(0).startsWith("hook-");

            if (hookHandled && LOG.isInfoEnabled())
              LOG.info("[{}] Compilation handled by hook: {}", this.session.projectName, this.session.settings.getMetadata().extractRcodeInfo(unit));

            this.buildDiagnostics(unit, pair, failed);

            if (!failed) {
              // Because the chain starts from an already completed future, each non-async stage
              // runs right here in the worker thread. Deployment, xref reading and rcode parsing
              // therefore finish before the result below is completed.
              CompletableFuture<BuildUnit> futComp = CompletableFuture.completedFuture(unit)
                  .thenApply(m -> {
                    if (m.root.extraPaths.length > 0)
                      m.context.deployFile(m);

                    return m;
                  })
                  .thenApply(XrefReadyOperator.INSTANCE)
                  .thenApply(RCodeParser.INSTANCE);

              // A unit that is not compile-triggered gets the full parse chain, including symbol
              // generation. A compile-triggered unit that was already parsed only refreshes
              // documentation and then drops its parse tree. Both paths reset parsed and log stage
              // exceptions through handle instead of throwing.
              if (!unit.compileTriggered) {
                futComp.thenApply(ProparseOperator.INSTANCE)
                  .thenApply(DocumentationExtractor.INSTANCE)
                  .thenApply(SymbolGenerator.INSTANCE)
                  .handle((unt, exn) -> {
                    unit.parsed = false;

                    if (exn != null)
                      LOG.error("[{}] Error during post-compile phase", this.session.projectName, exn);

                    return unt;
                  });
              } else if (unit.parsed) {
                futComp.thenApply(ProparseOperator.INSTANCE)
                  .thenApply(DocumentationExtractor.INSTANCE)
                  .handle((unt, exn) -> {
                    if (exn != null)
                      LOG.error("[{}] Error during class documentation phase", this.session.projectName, exn);

                    if (unt != null)
                      unt.parseUnit = null;
                    unit.parsed = false;
                    return unt;
                  });
              }
            }

            if (failed) {
              LOG.info("[{}] Compilation failed: {}", this.session.projectName, this.session.settings.getMetadata().extractRcodeInfo(unit));

              // With tracing on, a failed compile also removes any rcode file left at rcodePath.
              if (this.session.settings.isTracing() && unit.rcodePath != null) {
                try {
                  if (Files.deleteIfExists(unit.rcodePath))
                    LOG.info("[{}] Deleted stale rcode after compile error: {}", this.session.projectName, unit.rcodePath);
                } catch (IOException e) {
                  LOG.error("[{}] Unable to delete rcode after compile error: {}", this.session.projectName, unit.rcodePath, e);
                }
              }
            } else {
              LOG.info("[{}] Compilation successful: {}", this.session.projectName, this.session.settings.getMetadata().extractRcodeInfo(unit));
            }

            // Compile results carry no message lines, because the diagnostics have already been
            // published above.
            request.result.complete(Pair.of(!failed, new ArrayList<>()));
          } else if (task.getOutput() == BuildAction.SPEEDSCRIPT_CONVERT) {
            BuildTask ssTask = (BuildTask) task;
            Path absolutePath = ssTask.path;
            SourceTree st = ssTask.target;
            // toOutputPath maps the source to its converted file. Success needs a non-empty
            // response whose first line is not "yes", and the converted output is then fed back
            // through processFile with the tree's listener.
            Path outRelName = st.toOutputPath(absolutePath);

            ensureDirectory(outRelName.getParent());
            sendLine("speedscriptConvert " + absolutePath + ";" + outRelName);

            Pair<Boolean, List<String>> pair = readResponse();
            boolean success = !pair.getO2().isEmpty() && !"yes".equals(pair.getO2().get(0));

            if (success) {
              LOG.info("[{}] SpeedScript conversion successful: {} -> {}", session.projectName, absolutePath.getFileName(), outRelName.getFileName());

              session.processFile(outRelName, st.listener);
            } else {
              LOG.info("[{}] SpeedScript conversion failed: {}", session.projectName, absolutePath.getFileName());
            }

            ssTask.future.complete(Pair.of(success, new ArrayList<>()));
          } else {
            LOG.info("[{}] Unknown action", session.projectName);
          }
        } finally {
          if (task != null)
            this.session.compiledUris.remove(task);
        }
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        this.stopped = true;
      } catch (IOException e) {
        LOG.error("[{}] I/O error", this.session.projectName, e);
        this.stopped = true;
      }
    }

    LOG.debug("[{}] End of worker thread", session.projectName);
  }

	/**
	 * Creation failures are swallowed, and callers send their command regardless.
	 */
	private static void ensureDirectory(Path folder) {
    try {
      Files.createDirectories(folder);
    } catch (IOException e) {
      // NOP
    }
  }

	/**
	 * Each line must be flushed so the peer receives the command before readResponse blocks
	 * waiting for the answer.
	 */
	private void sendLine(String line) throws IOException {
		writer.write(line);
		writer.newLine();
		writer.flush();
	}

	/**
	 * Any I/O failure, such as a path that does not exist, counts as a different file.
	 */
	private static boolean isSameFile(Path file1, Path file2) {
		try {
			return Files.isSameFile(file1, file2);
		} catch (IOException e) {
			return false;
		}
	}

	private static DiagnosticRecord parseDiagnostic(String line) {
		if (line.isBlank())
			return new DiagnosticRecord(DiagnosticSeverity.Error, "-99", -99, "", "");

		char severity = line.charAt(0);
		DiagnosticSeverity severityPb;

		if (severity == '0')
			severityPb = DiagnosticSeverity.Error;
		else if (severity == '1')
			severityPb = DiagnosticSeverity.Warning;
		else
			severityPb = DiagnosticSeverity.Information;

		String rest = line.substring(2);
		List<String> parts = Splitter.on('|').limit(4).splitToList(rest);

		if (parts.size() < 4)
			return new DiagnosticRecord(DiagnosticSeverity.Error, "-99", -99, "", "");

		int lineNum = 0;

		try {
			lineNum = Integer.parseInt(parts.get(1));
		} catch (NumberFormatException nbe) {
			return new DiagnosticRecord(DiagnosticSeverity.Error, "-99", -99, "", "");
		}
		// Line numbers of zero or below are clamped to 1, so the zero-based range computed later
		// never goes negative.
		if (lineNum <= 0)
			lineNum = 1;

		DiagnosticRecord rec = new DiagnosticRecord(severityPb, parts.get(0), lineNum, parts.get(2), parts.get(3));

		return rec;
	}

	/**
	 * Rebuilds unit.pendingItems from every response line after the flag line, and sets unit.dirty
	 * to the opposite of hasError. Messages on the unit's own file or on "__BUFFER__" span the
	 * whole reported line, converted to zero-based. Messages on other files are pinned at 0:0 and
	 * carry related information pointing to that file's line.
	 */
	private void buildDiagnostics(BuildUnit unit, Pair<Boolean, List<String>> response, boolean hasError) {
		unit.pendingItems.clear();
		unit.dirty = !hasError;
    // Holds the "file:line" of the last diagnostic kept, which the filter below compares against.
    ValueHolder lastEntry = new ValueHolder();
		// Message 196 is skipped when it repeats the previous file and line
		response.getO2().stream().skip(1).map(ProjectWorker::parseDiagnostic).filter(d -> d.line != -99).filter(rec -> {
			if ("196".equals(rec.code)) {
				if (lastEntry.text.equals(rec.file + ":" + rec.line))
					return false;
			}

			return true;
		}).forEach(rec -> {
			String current = rec.file + ":" + rec.line;
			lastEntry.text = current;
			boolean isSame = isSameFile(unit.absolutePath, unit.context.rootDir.resolve(rec.file));
			Range aRange = "__BUFFER__".equals(rec.file) || isSame ? new Range(new Position(rec.line - 1, 0),
					new Position(rec.line - 1, Integer.MAX_VALUE)) : new Range(new Position(0, 0), new Position(0, 0));
			Diagnostic diagnostic = new Diagnostic(aRange, rec.message, rec.severity, "ABL Compiler");

			if (!isSame) {
				Range relRange = new Range(new Position(rec.line - 1, 0), new Position(rec.line - 1, Integer.MAX_VALUE));
				Path otherPath = Path.of(rec.file);

				// An absolute path becomes a file URI directly. A relative one is resolved against
				// rootDir, and when the project knows that file, its uniqueKey is used as the
				// location URI.
				if (otherPath.isAbsolute()) {
					Location loc = new Location(otherPath.toAbsolutePath().normalize().toUri().toString(), relRange);

					diagnostic.setRelatedInformation(List.of(new DiagnosticRelatedInformation(loc, rec.message)));
				} else {
					Path relativeFile = unit.context.rootDir.resolve(rec.file);
					BuildUnit buildUnit;

					if ((buildUnit = unit.context.getFileByPath(relativeFile)) != null) {
						Location loc = new Location(buildUnit.uniqueKey, relRange);

						diagnostic.setRelatedInformation(List.of(new DiagnosticRelatedInformation(loc, rec.message)));
					} else {
						Location loc = new Location(relativeFile.toAbsolutePath().normalize().toUri().toString(), relRange);

						diagnostic.setRelatedInformation(List.of(new DiagnosticRelatedInformation(loc, rec.message)));
					}
				}
			}

			// The message number becomes the diagnostic code, and the message text is also stored
			// as its data.
			diagnostic.setCode(rec.code);
			diagnostic.setData(rec.message);
			unit.pendingItems.add(diagnostic);
		});

		// Diagnostics are published only when settings exist and the unit has a unique key to use
		// as the document URI. Otherwise they are only kept in pendingItems.
		if (session.settings != null && unit.uniqueKey != null) {
			LOG.debug("[{}] Sending {} diagnostics", session.projectName, unit.pendingItems.size());
			session.settings.getLanguageClient().publishDiagnostics(new PublishDiagnosticsParams(unit.uniqueKey, unit.pendingItems));
		}
	}

	// Reads a status line ("OK[:first line]") followed by prefixed lines up to "END"
	private Pair<Boolean, List<String>> readResponse() throws IOException {
		String line;

		// A closed stream before the status line yields (false, []). Each following line loses its
		// first four characters, and reading stops at "END" or at end of stream. For example, the
		// lines "OK:no", "xxxxm1", "END" give (true, ["no", "m1"]).
		if ((line = reader.readLine()) == null) {
			return Pair.of(Boolean.FALSE, new ArrayList<>());
		}

		int color = line.indexOf(':');
		boolean status = "OK".equals(color == -1 ? line : line.substring(0, color));
		List<String> lines = new ArrayList<>();

		if (color != -1)
			lines.add(line.substring(color + 1));

		while ((line = reader.readLine()) != null && !"END".equals(line))
			lines.add(line.substring(4));

		return Pair.of(status, lines);
	}

	/**
	 * Same flattening as for preprocessing, but the extension is replaced. For example,
	 * ("src/a/foo.p", ".xref") becomes "src_a_foo-<n>.xref".
	 */
	private String buildOutputName(String str, String extension) {
		str = str.replace('\\', '/').replace('/', '_');

		int dotPos = str.lastIndexOf('.');

		return dotPos == -1 ? str + "-" + randomSuffix() : str.substring(0, dotPos) + "-" + randomSuffix() + extension;
	}

	/**
	 * Returns a value from 0 to 9999998 inclusive.
	 */
	private int randomSuffix() {
		return random.nextInt(9999999);
	}

	/**
	 * One compiler message: severity, message number, line, file and text.
	 */
	private record DiagnosticRecord(DiagnosticSeverity severity, String code, int line, String file, String message) {
	}
}
