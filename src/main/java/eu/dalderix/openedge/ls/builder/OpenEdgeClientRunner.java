/*
 * Starts one batch OpenEdge client process for a project and restarts it when it fails. The
 * command line is built once from the project settings. Each attempt then runs the process in the
 * project root with DLC set, sending both output streams to a per-client stdout log. The loop ends
 * on a clean exit, exit code 10, an interrupt, or three failures within ten seconds. Non-zero
 * exits show an error message to the language client, but launch exceptions are only logged.
 */
package eu.dalderix.openedge.ls.builder;

import com.google.common.base.Joiner;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.eclipse.lsp4j.MessageParams;
import org.eclipse.lsp4j.MessageType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.zeroturnaround.exec.InvalidExitValueException;
import org.zeroturnaround.exec.ProcessExecutor;
import org.zeroturnaround.exec.ProcessResult;

public class OpenEdgeClientRunner implements Runnable {

  private final static Logger LOG = LoggerFactory.getLogger(OpenEdgeClientRunner.class);

  private final ProjectBuilder project;
  private final int clientNumber;
  private final Path paramFile;
  /**
   * Holds the System.nanoTime of every failure of this runner and is kept across attempts so the
   * restart limit can use it.
   */
  private final List<Long> crashTimes = new ArrayList<>();

  public OpenEdgeClientRunner(ProjectBuilder builder, int number, Path paramFile) {
    project = builder;
    clientNumber = number;
    this.paramFile = paramFile;
  }

  @Override
  public void run() {
    // Read-only projects never start a client process.
    if (project.readOnly) {
      return;
    }

    LOG.info("[{}] Start OE client process #{}", project.projectName, clientNumber);

    List<String> args = new ArrayList<>();
    args.add(project.getProgressPath(true).toAbsolutePath().toString());
    // Splitting on single spaces leaves empty strings where spaces repeat, so blanks are filtered
    // out; for example "-db  sports" gives "-db" and "sports".
    Arrays.stream(project.extraArgs.split(" ")).filter(s -> {
      if (s.isBlank()) return false;
      return true;
    }).forEach(args::add);
    // The parameter file, temp directory and client log are passed relative to the root directory.
    // This works because the process starts with the root as its working directory.
    args.addAll(Arrays.asList("-b", "-p",
        project.libDir
            .resolve("thread.p")
            .toAbsolutePath()
            .toString(),
        "-param", project.rootDir.relativize(paramFile).toString(),
        "-cpinternal", "utf-8", "-cpcoll", "Basic", "-cpcase", "Basic",
        "-cplog", "utf-8", "-cpstream", project.getProgressCharsetName(),
        "-T", project.rootDir.relativize(project.builderDir.resolve("tmp")).toString(),
        "-clientlog", project.rootDir.relativize(project.builderDir.resolve("clientlog" + clientNumber + ".log")).toString()));

    if (LOG.isDebugEnabled()) {
      LOG.debug("[{}] OE client process #{} command line: {}", project.projectName, clientNumber, Joiner.on(' ').join(args));
    }

    boolean retry = true;
    while (retry) {
      // FileOutputStream truncates the file, so each restart overwrites the previous attempt's
      // output, and the stream is closed after every attempt.
      try (OutputStream stdOut = new FileOutputStream(project
          .builderDir
          .resolve("stdout" + clientNumber + ".log")
          .toFile())) {
        ProcessExecutor pe = new ProcessExecutor();
        ProcessResult pr = pe.directory(project.rootDir.toFile())
            .environment("DLC", project.dlcDir.toString())
            .command(args)
            .redirectOutput(stdOut)
            .redirectError(stdOut)
            .execute();

        if (pr.getExitValue() != 0) {
          long now = System.nanoTime();
          // The limit compares the third most recent crash with now minus 10000000000 ns (10 s).
          // Crashes at 0 s, 4 s and 9 s give 0 > -1, so restarting stops. Crashes at 0 s, 6 s and
          // 12 s give 0 > 2, which is false, so the client restarts.
          crashTimes.add(now);
          // Exit code 10 stops retrying at once, without checking the crash limit.
          if (pr.getExitValue() == 10) {
            retry = false;
            project.settings
                .getLanguageClient()
                .showMessage(new MessageParams(MessageType.Error,
                    "OpenEdge client ended because it couldn't connect to a database. "
                        + "Check stdout" + clientNumber + ".log and clientlog" + clientNumber
                        + ".log in " + project.builderDir.toAbsolutePath().toString()));
          } else {
            project.settings
                .getLanguageClient()
                .showMessage(new MessageParams(MessageType.Error,
                    "OpenEdge client ended with non-zero exit code. "
                        + "Check stdout" + clientNumber + ".log and clientlog" + clientNumber
                        + ".log in " + project.builderDir.toAbsolutePath().toString()));
            // Stop restarting after 3 crashes within 10 seconds
            if (crashTimes.size() >= 3
                && crashTimes.get(crashTimes.size() - 3) > (now - 10000000000L)) {
              LOG.info("Not restarting session #{} as it crashed {} times in the last {} seconds", clientNumber,
                  3, 10);
              retry = false;
            }
          }

          // These logs run for every non-zero exit, including exit code 10 and the crash that ends
          // restarting.
          LOG.error("[{}] ### OE Client #{} ended with exit code {} ###", project.projectName, clientNumber, pr
              .getExitValue());
          LOG.error("[{}] ### OE Client #{} standard output can be found in {}", project.projectName, clientNumber,
              project.builderDir.resolve("stdout" + clientNumber + ".log").toAbsolutePath());
          LOG.error("[{}] ### OE Client #{} log file can be found in {}", project.projectName, clientNumber,
              project.builderDir.resolve("clientlog" + clientNumber + ".log").toAbsolutePath());
        } else {
          retry = false;
          LOG.debug("[{}] OE client #{} ended with exit code 0", project.projectName, clientNumber);
        }
      } catch (InterruptedException e) {
        // Restoring the interrupt flag lets the code running this runner see the interruption
        // after run returns.
        Thread.currentThread().interrupt();
        // Exiting due to request
        retry = false;
      } catch (InvalidExitValueException | IOException | TimeoutException e) {
        // These failures add a crash time and count toward the same crash limit as a non-zero
        // exit code.
        LOG.error("OpenEdge client error", e);
        // No message reaches the language client on this path; the failure appears only in the
        // log.
        long now = System.nanoTime();
        crashTimes.add(now);
        if (crashTimes.size() >= 3
            && crashTimes.get(crashTimes.size() - 3) > (now - 10000000000L)) {
          LOG.info("Not restarting session #{} as it crashed {} times in the last {} seconds", clientNumber,
              3, 10);
          retry = false;
        }
      }
    }
  }

}
