/*
 * Parses command-line flags with JCommander into its fields, then serves either a language server
 * or a debug adapter over stdin/stdout until the connection ends. main routes java.util.logging
 * into SLF4J, parses the flags and calls run. startServer raises the root log level for --debug.
 * In debug-adapter mode it also moves root logging from the STDERR appender to a per-run file
 * before starting. Both start methods can copy protocol traffic to a trace file in the temp
 * directory and block on the listener's future until it completes.
 */
package eu.dalderix.openedge.ls.proparse;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.core.Appender;
import ch.qos.logback.core.FileAppender;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;

import eu.dalderix.openedge.debug.DebugAdapter;
import eu.dalderix.openedge.ls.OpenEdgeDependencyHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import lombok.SneakyThrows;

import org.eclipse.lsp4j.debug.launch.DSPLauncher;
import org.eclipse.lsp4j.jsonrpc.Launcher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.bridge.SLF4JBridgeHandler;

/**
 * Entry class, consuming parameters. Instantiates the appropriate server/launcher according to the chosen mode.
 */
public class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);

    @Parameter(names = "--debug-adapter", description = "Enable Debug Adapter mode")
    private boolean debugAdapterMode = false;

    @Parameter(names = "--debug", description = "Enable debug log level")
    private boolean debug = false;

    /**
     * Both trace files are fixed names in tmpDir and are overwritten on each start.
     */
    @Parameter(names = "--trace", description = "Trace C/S communication in $TEMP/vscode-language-server-trace.txt (or vscode-debug-adapter-trace.txt)")
    private boolean trace = false;

    /**
     * Each value has the form name:path, split at the first colon in startLanguageServer.
     */
    @Parameter(names = "--dlc", description = "DLC installations", variableArity = true)
    private List<String> dlc = new ArrayList<>();

    private String tmpDir = System.getProperty("java.io.tmpdir");

    /**
     * Application entry point.
     * 
     * @param argv Command-line parameters.
     */
    public static void main(String[] argv) {
        // Existing root handlers are removed before the bridge is installed, so java.util.logging
        // records go through SLF4J only once.
        SLF4JBridgeHandler.removeHandlersForRootLogger();
        SLF4JBridgeHandler.install();

        LOGGER.info("Starting OpenEdge LS/DA");
        // The guard avoids joining the arguments when INFO is disabled.
        if (LOGGER.isInfoEnabled())
            LOGGER.info("Arguments: {}", String.join(", ", argv));

        var main = new Main();
        try {
            JCommander.newBuilder().addObject(main).build().parse(argv);
            main.run();
        } catch (ParameterException e) {
            LOGGER.error("Invalid parameters", e);
            System.exit(1);
        } catch (ExecutionException e) {
            LOGGER.error("Problem with LS/DA", e);
            System.exit(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * An IOException is logged here rather than rethrown, so main ends normally in that case.
     */
    public void run() throws InterruptedException, ExecutionException {
        try {
            startServer(System.in, System.out);
        } catch (IOException e) {
            LOGGER.error("I/O exception", e);
        }
    }

    /**
     * Initialize and start LS/DA protocol
     * 
     * @param inputStream LS/DA input stream
     * @param outputStream LS/DA output stream
     */
    public void startServer(InputStream inputStream, OutputStream outputStream)
            throws IOException, InterruptedException, ExecutionException {
        // The cast requires SLF4J to be bound to Logback, since the level and appenders are
        // changed through Logback's API.
        var ctx = (LoggerContext) LoggerFactory.getILoggerFactory();
        if (debug) {
            ctx.getLogger(Logger.ROOT_LOGGER_NAME).setLevel(Level.DEBUG);
        }

        if (debugAdapterMode) {
            // The second-precision local timestamp has its colons replaced by '-' (for example
            // 10:15:30 becomes 10-15-30) so it is usable in file names; the user name and process
            // id keep concurrent sessions apart.
            var wnd = ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    .replace('+', '_').replace(':', '-');
            var file =
                    Path.of(tmpDir, "vscode-debug-adapter-" + wnd + "-" + System.getProperty("user.name") + "-"
                            + ProcessHandle.current().pid() + ".txt");
            // A DA_LOGFILE system property, not an environment variable, replaces the generated
            // name; the file still resolves under tmpDir.
            if (System.getProperty("DA_LOGFILE") != null) {
                file = Path.of(tmpDir, System.getProperty("DA_LOGFILE"));
            }

            var append = createFileAppender(ctx, file.toAbsolutePath().toString());
            // After this swap, root log events go to the file and no longer to the appender named
            // STDERR.
            ctx.getLogger(Logger.ROOT_LOGGER_NAME).detachAppender("STDERR");
            ctx.getLogger(Logger.ROOT_LOGGER_NAME).addAppender(append);

            startDebugAdapter(inputStream, outputStream);
        } else {
            startLanguageServer(inputStream, outputStream);
        }
    }

    /**
     * Lombok rethrows checked exceptions from file I/O and the listener future unchanged, so run
     * and main can still catch them.
     */
    @SneakyThrows
    private void startLanguageServer(InputStream inputStream, OutputStream outputStream) {
        var jdtUtils = new OpenEdgeDependencyHandler();
        var client = new ClientConnection(jdtUtils);
        // Each --dlc value must contain a colon: "12.8:C:\OpenEdge" gives name "12.8" and path
        // "C:\OpenEdge". Without a colon, indexOf returns -1 and substring throws.
        var listDlc = dlc.stream().map(c -> new CatalogEntry(c.substring(0, c.indexOf(':')),
                c.substring(c.indexOf(':') + 1))).toList();
        // Installations are set on the client only when at least one --dlc value was given.
        if (!listDlc.isEmpty())
            client.setDlcInstallations(listDlc);

        var outputFile = Path.of(tmpDir, "vscode-language-server-trace.txt");
        // Without --trace, a null tracer is passed to the launcher, and the null output stream
        // only gives try-with-resources something to close.
        try (var traceStream = trace ? Files.newOutputStream(outputFile) : OutputStream.nullOutputStream()) {
            var launcher = Launcher.createLauncher(client, ProparseLanguageClient.class, inputStream, outputStream, false,
                    trace ? new PrintWriter(traceStream) : null);
            // The client receives the remote proxy before listening starts. get() blocks until the
            // listener's future completes, and only then is the trace stream closed.
            client.connect(launcher.getRemoteProxy());
            launcher.startListening().get();
        }
    }

    @SneakyThrows
    private void startDebugAdapter(InputStream inputStream, OutputStream outputStream) {
        var server = new DebugAdapter();
        var outputFile = Path.of(tmpDir, "vscode-debug-adapter-trace.txt");
        try (var traceStream = trace ? Files.newOutputStream(outputFile) : OutputStream.nullOutputStream()) {
            var launcher = DSPLauncher.createServerLauncher(server, inputStream, outputStream, false,
                    trace ? new PrintWriter(traceStream) : null);
            // Same order as the language server: the remote proxy is handed over first, then the
            // call blocks on the listener.
            server.connect(launcher.getRemoteProxy());
            launcher.startListening().get();
        }
    }

    /**
     * Create and initialize a simple log appender.
     * 
     * @param context Logger context
     * @param fileName Log file name
     * @return Appender
     */
    private Appender createFileAppender(LoggerContext context, String fileName) {
        // setAppend(false) truncates an existing file, and immediate flush writes each event
        // straight to disk. The encoder must be started before it is set, and the appender is
        // started last so Logback will use it.
        var fileAppender = new FileAppender();
        fileAppender.setContext(context);
        fileAppender.setName("FILE");
        fileAppender.setFile(fileName);
        fileAppender.setAppend(false);
        fileAppender.setImmediateFlush(true);

        var encoder = new PatternLayoutEncoder();
        encoder.setContext(context);
        encoder.setPattern("[%date{STRICT}] [%level] %message%n");
        encoder.setParent(fileAppender);
        encoder.start();

        fileAppender.setEncoder(encoder);
        fileAppender.start();
        return fileAppender;
    }
}
