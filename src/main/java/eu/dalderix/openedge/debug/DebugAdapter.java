/*
 * Serves debug protocol requests for OpenEdge projects. Attach or launch checks the client's
 * arguments, loads the project and its referenced projects from openedge-project.json, starts
 * their builders and then creates the backend debug server that later requests are forwarded to.
 * Attach connects to a running AVM or PASOE instance, while launch starts a local debug process
 * and reads its port from a session log. Both first read license settings, which drive an
 * asynchronous license check and a periodic heartbeat, and the resulting licensed flag gates
 * variable inspection. The ServerConnection accessors expose that license state and a proxy-aware
 * HTTP client, and disconnect sends a usage report.
 */
package eu.dalderix.openedge.debug;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.core.FileAppender;

import eu.dalderix.openedge.ls.IDependencyHandler;
import eu.dalderix.openedge.ls.OpenEdgeDependencyHandler;
import eu.dalderix.openedge.ls.SynchronousExecutorService;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;
import eu.dalderix.openedge.ls.builder.ProjectBuilder2;
import eu.dalderix.openedge.ls.builder.ServerConnection;
import eu.dalderix.openedge.ls.proparse.LicenseHeartbeat;
import eu.dalderix.openedge.ls.proparse.LicenseValidator;
import eu.dalderix.openedge.ls.proparse.MachineFingerprint;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.ProxySelector;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;

import org.eclipse.lsp4j.debug.Capabilities;
import org.eclipse.lsp4j.debug.ConfigurationDoneArguments;
import org.eclipse.lsp4j.debug.ContinueArguments;
import org.eclipse.lsp4j.debug.ContinueResponse;
import org.eclipse.lsp4j.debug.DisconnectArguments;
import org.eclipse.lsp4j.debug.EvaluateArguments;
import org.eclipse.lsp4j.debug.EvaluateResponse;
import org.eclipse.lsp4j.debug.InitializeRequestArguments;
import org.eclipse.lsp4j.debug.NextArguments;
import org.eclipse.lsp4j.debug.PauseArguments;
import org.eclipse.lsp4j.debug.ScopesArguments;
import org.eclipse.lsp4j.debug.ScopesResponse;
import org.eclipse.lsp4j.debug.SetBreakpointsArguments;
import org.eclipse.lsp4j.debug.SetBreakpointsResponse;
import org.eclipse.lsp4j.debug.SetExceptionBreakpointsArguments;
import org.eclipse.lsp4j.debug.SetExceptionBreakpointsResponse;
import org.eclipse.lsp4j.debug.SetVariableArguments;
import org.eclipse.lsp4j.debug.SetVariableResponse;
import org.eclipse.lsp4j.debug.StackTraceArguments;
import org.eclipse.lsp4j.debug.StackTraceResponse;
import org.eclipse.lsp4j.debug.StepInArguments;
import org.eclipse.lsp4j.debug.StepOutArguments;
import org.eclipse.lsp4j.debug.TerminatedEventArguments;
import org.eclipse.lsp4j.debug.ThreadsResponse;
import org.eclipse.lsp4j.debug.VariablesArguments;
import org.eclipse.lsp4j.debug.VariablesResponse;
import org.eclipse.lsp4j.debug.services.IDebugProtocolClient;
import org.eclipse.lsp4j.debug.services.IDebugProtocolServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Debug Adapter for OpenEdge Advanced Business Language
 */
public class DebugAdapter implements ServerConnection, IDebugProtocolServer {
    public static final Logger LOG = LoggerFactory.getLogger(DebugAdapter.class);
    /**
     * One dependency handler instance is shared by every project built during this session.
     */
    private final IDependencyHandler dependencyHandler = new OpenEdgeDependencyHandler();
    /**
     * Single scheduler thread that runs the license heartbeat; every readSettings call with a
     * non-blank license adds another periodic task to it.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private final OkHttpClient httpClient;

    /**
     * Set by connect and used for all output and terminated events, so connect must come before
     * attach or launch.
     */
    public IDebugProtocolClient client;
    /**
     * Backend server assigned inside the attach or launch async task; it is null until then, and
     * most protocol requests dereference it directly.
     */
    private DebugServerBase adapter;
    private String remoteName;
    private String machineId;
    private String userId;
    /**
     * license holds the raw license option, licenseToken the machine fingerprint and licenseKey
     * the key returned by validation; starting them empty lets the blank checks work before any
     * value is known.
     */
    private String license = "";
    private String licenseToken = "";
    private String licenseKey = "";
    private boolean extendedFeatures = false;
    /**
     * Set by readSettings and by the async validation in start, cleared by stop, and read by
     * variables on every call.
     */
    private boolean licensed = false;
    private String clientName;
    private String pluginVersion;
    /**
     * Nano time recorded by connect, from which the usage report computes the session duration.
     */
    public long startTime;
    /**
     * requestMode ("attach" or "launch") and adapterType ("pasoe" or "avm") exist only for the
     * usage report; they print as null if never set.
     */
    private String requestMode;
    private String adapterType;

    public DebugAdapter() {
        // First line of the bundled abl-lsp.txt resource; readSettings and reportUsage test its
        // suffix to choose their behaviour.
        pluginVersion = readResourceLine("abl-lsp.txt");
        // The HTTP client follows the JVM default proxy selector, never retries failed connections
        // and has no read timeout, because OkHttp treats zero as unlimited.
        httpClient = new Builder()
            .proxySelector(ProxySelector.getDefault())
            .proxyAuthenticator((route, response) -> {
                // Credentials come from the https.proxy* system properties, falling back to the
                // http.proxy* ones. The request is retried with a Basic Proxy-Authorization header
                // only when both user and password are known; otherwise returning null gives up on
                // the proxy challenge.
                var user = System.getProperty("https.proxyUser", System.getProperty("http.proxyUser"));
                var password = System.getProperty("https.proxyPassword",
                        System.getProperty("http.proxyPassword"));
                if ((null != user) && (null != password))
                    return response.request().newBuilder()
                            .header("Proxy-Authorization", Credentials.basic(user, password)).build();
                return null;
            }).retryOnConnectionFailure(false).readTimeout(0, TimeUnit.SECONDS).build();
    }

    /** The client the adapter talks to; the session's duration starts here. */
    public final void connect(IDebugProtocolClient client) {
        this.client = client;
        startTime = System.nanoTime();
    }

    @Override
    public CompletableFuture<Capabilities> initialize(InitializeRequestArguments args) {
        LOG.info("Initialize Adapter");

        final Capabilities cap = new Capabilities();

        // Advertises configurationDone, setVariable and single-thread execution, and explicitly
        // turns off expressions, hover evaluation, and data, log, conditional and function
        // breakpoints.
        cap.setSupportsConfigurationDoneRequest(Boolean.TRUE);
        cap.setSupportsSetVariable(Boolean.TRUE);
        cap.setSupportsSingleThreadExecutionRequests(Boolean.TRUE);
        cap.setSupportsSetExpression(Boolean.FALSE);
        cap.setSupportsEvaluateForHovers(Boolean.FALSE);
        cap.setSupportsDataBreakpoints(Boolean.FALSE);
        cap.setSupportsLogPoints(Boolean.FALSE);
        cap.setSupportsConditionalBreakpoints(Boolean.FALSE);
        cap.setSupportsFunctionBreakpoints(Boolean.FALSE);

        // The client name is kept only for logging and the usage report.
        clientName = args.getClientName();
        LOG.info("Client connected: {} - Plugin Version: {}", clientName, pluginVersion);

        return CompletableFuture.completedFuture(cap);
    }

    @Override
    public CompletableFuture<Void> attach(Map<String, Object> args) {
        LOG.info("Attach");
        // requestMode is recorded before validation, so a rejected attach is still reported as
        // attach.
        requestMode = "attach";
        logArguments(args);

        var pasoeAttach = isPasoeMode(args);
        // Attach needs hostname, a numeric port and localRoot, and PASOE mode also needs appName
        // and password. For example, arguments with port "3099" as a string are rejected because
        // the value is not a Number.
        if (!args.containsKey("hostname") || !(args.containsKey("port") && (args.get("port") instanceof Number))
                || !args.containsKey("localRoot")
                || (pasoeAttach && (!args.containsKey("appName") || !args.containsKey("password")))) {
            client.output(MessageUtil.importantOutput(
                    "Invalid or missing attach attributes. Check localRoot, hostname and port attributes (and appname and password in PASOE mode)"));
            // The failure is shown to the user and also returned as an exceptionally completed
            // future; no project is opened.
            var future = new CompletableFuture<Void>();
            future.completeExceptionally(new RuntimeException("Invalid or missing attach attributes"));
            return future;
        }

        // License settings are read synchronously, before the project work moves to the async
        // task.
        readSettings(args);
        // The rest runs on the common fork-join pool. The returned future completes once the
        // backend thread has been started, not when debugging ends.
        return CompletableFuture.supplyAsync(() -> {
            var port = ((Number) args.get("port")).intValue();
            var pasoeMode = isPasoeMode(args);

            try {
                var ocf = Path.of(getLocalRoot(args), "openedge-project.json");
                // Without openedge-project.json in localRoot the session ends with a terminated
                // event, and the future still completes normally.
                if (!Files.exists(ocf)) {
                    LOG.error("{} is not a valid OE project", ocf);
                    client.output(MessageUtil.importantOutput(ocf + " is not a valid OE project"));
                    client.terminated(new TerminatedEventArguments());
                    return null;
                }

                // The main project's builder is started here, while openProjects builds and starts
                // the referenced projects separately.
                var builder = createProject(Path.of(getLocalRoot(args), "openedge-project.json"),
                        Path.of(getDlcPath(args)));
                client.output(MessageUtil
                        .consoleOutput(String.format("Initializing '%s' project%n", builder.projectName)));
                var refProjects = getReferencedProjects(args);
                client.output(MessageUtil
                        .consoleOutput(String.format("Referenced projects: %s%n", refProjects.stream().collect(Collectors.joining(", ")))));
                builder.start();
                var projects = openProjects(args);

                if (pasoeMode) {
                    client.output(MessageUtil.consoleOutput("Starting PASOE adapter\n"));
                    LOG.info("Starting PASOE debugger");
                    adapterType = "pasoe";
                    // The PASOE backend also gets appName, password and ssl; ssl is on only for a
                    // Boolean true, not for the string "true".
                    adapter = new DebugAdapter2(this, getHostname(args), port, builder, projects, client,
                            args.getOrDefault("appName", "").toString(), args.getOrDefault("password", "").toString(),
                            Boolean.TRUE.equals(args.get("ssl")));
                    // Each backend's run loop gets its own single-thread executor, so the async
                    // task can return at once.
                    var executor = Executors.newSingleThreadExecutor();
                    executor.execute(adapter::run);
                    return null;
                } else {
                    client.output(MessageUtil.consoleOutput("Starting legacy adapter\n"));
                    LOG.info("Starting legacy debugger");
                    adapterType = "avm";
                    // The legacy backend also receives the pause flag.
                    adapter = new LaunchRequest(this, getHostname(args), port, builder, projects, client,
                            shouldPause(args));
                    var executor = Executors.newSingleThreadExecutor();
                    executor.execute(adapter::run);
                    return null;
                }
            } catch (IOException ioe) {
                // Wrapping lets the checked IOException leave the supplier and reach the handle
                // stage.
                throw new UncheckedIOException(ioe);
            }
        }).handle((value, err) -> {
            if (err != null) {
                // If the root logger's FILE appender is a FileAppender, its path is shown to the
                // user; otherwise the path stays empty and no hint is printed.
                var lc = (LoggerContext) LoggerFactory.getILoggerFactory();
                var appender = lc.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME).getAppender("FILE");
                var logFilePath = "";
                if (appender instanceof FileAppender<?> fApp)
                    logFilePath = fApp.getFile();

                LOG.error("Unable to initialize local project or debug adapter", err);

                client.output(MessageUtil.importantOutput("Unable to initialize project: " + err.getMessage()));
                if (!logFilePath.isBlank())
                    client.output(MessageUtil.importantOutput("Check log output in " + logFilePath));
                client.terminated(new TerminatedEventArguments());
                return null;
            }
            return null;
        });
    }

    @Override
    public CompletableFuture<Void> launch(Map<String, Object> args) {
        LOG.info("Launch");
        requestMode = "launch";
        logArguments(args);

        // Launch needs cwd, which locates openedge-project.json, and program; every other argument
        // has a default.
        if (!args.containsKey("cwd") || !args.containsKey("program")) {
            client.output(MessageUtil.importantOutput(
                    "Invalid or missing launch attributes. Check cwd and program attributes"));
            var future = new CompletableFuture<Void>();
            future.completeExceptionally(new RuntimeException("No cwd or program argument"));
            return future;
        }

        readSettings(args);
        return CompletableFuture.supplyAsync(() -> {
            // openLaunchProject builds and starts the cwd project synchronously inside this async
            // task.
            var builder = openLaunchProject(args);
            var refProjects = getReferencedProjects(args);
            client.output(MessageUtil.consoleOutput(String.format("Referenced projects: %s%n", refProjects.stream().collect(Collectors.joining(", ")))));
            var projects = openProjects(args);
            // The program path is normalized and made absolute before it is looked up among the
            // project's files. For example, cwd/src/../src/a.p matches the unit for src/a.p and
            // runs under that unit's relativeName; with no match the raw argument is used.
            var buildUnit = builder.getFileByPath(Path.of(getProgram(args)).normalize().toAbsolutePath());
            var program = buildUnit == null ? getProgram(args) : buildUnit.relativeName;

            LOG.info("Program to be executed: {}", program);
            // stdout-debugger.log in the builder directory is created or truncated on every
            // launch, but it receives process output only in graphical mode.
            try (OutputStream fos = new FileOutputStream(
                    builder.builderDir.resolve("stdout-debugger.log").toFile())) {
                // ablsrc is passed through as a string and is empty when absent.
                var executor = builder.createDebugExecutor(isGraphicalMode(args), program,
                        args.getOrDefault("ablsrc", "").toString());
                if (isGraphicalMode(args)) {
                    executor.redirectOutput(fos) //
                        .redirectError(fos);
                }
                executor.start();
            } catch (IOException ioe) {
                LOG.error("Unable to start process", ioe);
                // A failure to start the process ends the launch future with an
                // IllegalStateException.
                throw new IllegalStateException(ioe);
            }

            client.output(MessageUtil.consoleOutput("Starting legacy adapter\n"));
            adapterType = "avm";
            // Port 9999 is only the starting value; it is replaced below by the port read from the
            // session log.
            var debugServer = new LaunchRequest(this, "localhost", 9999, builder, projects,
                    client, shouldPause(args));
            // debug-session.log must already exist when it is opened, or FileReader throws and the
            // launch fails with UncheckedIOException. The reader then follows the file as the
            // process appends to it.
            try (var reader = new FileReader(
                    debugServer.projects.get(0).builderDir.resolve("debug-session.log").toFile())) {
                // Read port number in log
                try (var br = new BufferedReader(reader)) {
                    var line = br.readLine();
                    int count = 0;
                    // count increases only when no new line is available, each time after a 10 ms
                    // sleep, so the loop allows about 10 seconds of idle waiting in total. Lines
                    // that don't match are skipped and are not counted.
                    while (count < 1000) {
                        if (line == null) {
                            count++;
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                            }
                        } else if (line.endsWith(" (11725)")) {
                            var start = line.indexOf(" Use port ");
                            var end = line.indexOf(" for the ");
                            if ((start == -1) || (end == -1))
                                throw new UncheckedIOException(
                                        new IOException("Unable to parse port number in log file"));
                            // The port lies between " Use port " (10 characters, hence start + 10)
                            // and " for the ". For "... Use port 3099 for the ... (11725)" this
                            // yields 3099; a non-numeric value throws NumberFormatException.
                            int port = Integer.parseInt(line.substring(start + 10, end));
                            LOG.info("Found port number in log file: {}", port);
                            debugServer.port = port;
                            break;
                        }
                        line = br.readLine();
                    }
                    // Reaching 1000 means no matching line appeared in time; a successful break
                    // always leaves count below 1000.
                    if (count == 1000)
                        throw new IllegalStateException("Unable to read port number");
                }

            } catch (IOException ioe) {
                throw new UncheckedIOException(ioe);
            }
            // adapter is assigned only after the port is known. run then executes on this async
            // thread, so the launch future completes when run returns.
            adapter = debugServer;
            debugServer.run();
            return null;
        });
    }

    /**
     * Copies the license-related arguments into fields and then decides licensing. A version
     * ending in the literal ${git.commit} is marked licensed without any check. A non-blank
     * license starts the async validation plus a heartbeat. With no license, only a notice is
     * printed.
     */
    private void readSettings(Map<String, Object> args) {
        license = getLicenseOption(args);
        remoteName = getRemoteName(args);
        machineId = getMachineId(args);
        userId = getUserId(args);

        if (pluginVersion.endsWith("${git.commit}")) {
            licensed = true;
        } else if (!license.isBlank()) {
            start();
            // The heartbeat receives this adapter as its ServerConnection and first runs 15
            // minutes after scheduling, then every 25 minutes.
            scheduler.scheduleAtFixedRate(new LicenseHeartbeat(this), 15, 25, TimeUnit.MINUTES);
        } else {
            LOG.info("Debug Adapter is not licensed. Unlock extra functionalities at https://extensions.example");
            client.output(MessageUtil.importantOutput(
                    "Debug Adapter is not licensed. Unlock extra functionalities at https://extensions.example"));
        }
    }

    /**
     * MachineFingerprint builds a token from remoteName, machineId and userId, which is stored as
     * licenseToken. A LicenseValidator for "Debug Adapter" and the plugin version then fetches a
     * pair of license key and extended-features flag. licensed becomes true only for a non-blank
     * key. The chain's future is not kept, so callers never wait for the result.
     */
    @Override
    public final void start() {
        CompletableFuture.supplyAsync(new MachineFingerprint(remoteName, machineId, userId), new SynchronousExecutorService())
                .thenApply(token -> {
                    licenseToken = token;
                    return new LicenseValidator(this, "Debug Adapter", pluginVersion);
                }).thenApply(LicenseValidator::fetchLicense).thenAccept(pair -> {
                    licenseKey = pair.getO1();
                    extendedFeatures = pair.getO2();
                    licensed = !licenseKey.isBlank();
                    if (!licensed)
                        client.output(MessageUtil.importantOutput(
                        "Debug Adapter is not licensed. Unlock extra functionalities at https://extensions.example"));
                });
    }

    /**
     * Builds every directory in the projects argument, but starts and keeps only those whose name
     * appears in refProjects, and returns them in refProjects order. With directories named P and
     * Q and refProjects [Q, X], only Q is started and the result is [Q]; X has no builder and is
     * skipped. A later directory with the same name replaces the earlier map entry, although both
     * were started.
     */
    private List<ProjectBuilder> openProjects(Map<String, Object> args) {
        Map<String, ProjectBuilder> mapBuilders = new HashMap<>();

        try {
            // The argument is cast unchecked to a list of strings, and a missing argument means an
            // empty list.
            for (var dir : (List<String>) args.getOrDefault("projects", new ArrayList<>())) {
                LOG.info("Opening project in {}", dir);
                var builder = createProject(Path.of(dir, "openedge-project.json"), Path.of(getDlcPath(args)));
                var refProjects = getReferencedProjects(args);
                if (refProjects.contains(builder.projectName)) {
                    client.output(MessageUtil.consoleOutput("Initializing '" + builder.projectName + "' project\n"));
                    builder.start();
                    mapBuilders.put(builder.projectName, builder);
                }
            }
        }
        catch (IOException ioe) {
            throw new UncheckedIOException(ioe);
        }

        var result = new ArrayList<ProjectBuilder>(); 
        for (var item : getReferencedProjects(args)) {
            if (mapBuilders.containsKey(item)) {
                result.add(mapBuilders.get(item));
            }
        }

        return result;
    }

    /**
     * Sends the usage report on a new single-thread executor and waits at most 3 seconds for it.
     * When the version ends with ${git.commit}, nothing is submitted and the executor just shuts
     * down.
     */
    public final void reportUsage() {
        var executor = Executors.newSingleThreadExecutor();
        if (!pluginVersion.endsWith("${git.commit}")) {
            // Official build
            executor.submit(createReporter(buildUsageReport()));
        }
        executor.shutdown();
        // shutdown lets the submitted report finish, and awaitTermination limits how long
        // disconnect is held up.
        try {
            executor.awaitTermination(3L, TimeUnit.SECONDS);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Produces one line: a debugadapter measurement with quoted version, client, os, mode and avm
     * fields and an integer duration in milliseconds. For a session disconnected 2.5 s after
     * connect, 2500000000 ns / 1000000 gives duration=2500i, then a newline.
     */
    private String buildUsageReport() {
        return new StringBuilder("debugadapter version=\"")
                .append(pluginVersion) //
                .append("\",client=\"").append(clientName) //
                .append("\",os=\"")
                .append(System.getProperty("os.name")) //
                .append("\",mode=\"").append(requestMode) //
                .append("\",avm=\"").append(adapterType) //
                .append("\",duration=").append((System.nanoTime() - startTime) / 1000000L) //
                .append("i\n").toString();
    }

    private AnalyticsReporter createReporter(String payload) {
        return new AnalyticsReporter(this, payload);
    }

    /**
     * RootPathProvider answers every lookup with the DLC path. The base directory is the folder
     * holding the json file, as an ASCII URI string. Graphical mode is forced on when os.name
     * contains "win" in any case, and every project shares this adapter's dependency handler and
     * is built verbose.
     */
    private ProjectBuilder createProject(Path location, Path dlc) throws IOException {
        var provider = new RootPathProvider(this, dlc);
        var builder = new ProjectBuilder2();
        builder.dlcLocator = provider;
        var proBuilder = builder.setBaseDirectory(location.getParent().toUri().toASCIIString()) //
                .setGraphicalModeOverride(
                        System.getProperty("os.name").toLowerCase().indexOf("win") >= 0) //
                .loadConfig(location);
        proBuilder.verbose = true;
        proBuilder.dependencyHandler = dependencyHandler;
        return proBuilder.build();
    }

    /**
     * Builds and starts the project whose openedge-project.json lies in cwd; an IOException is
     * rethrown unchecked so that it fails the launch future.
     */
    private ProjectBuilder openLaunchProject(Map<String, Object> args) {
        try {
            var builder = createProject(
                    Path.of(args.getOrDefault("cwd", "").toString(), "openedge-project.json"),
                    Path.of(getDlcPath(args)));
            client.output(MessageUtil.consoleOutput("Initializing '" + builder.projectName + "' project\n"));

            builder.start();
            return builder;
        } catch (IOException ioe) {
            throw new UncheckedIOException(ioe);
        }
    }

    /**
     * Logs all input parameters
     * 
     * @param args Input parameters
     */
    private static void logArguments(Map<String, Object> args) {
        // Each value is logged with its runtime class name, because validation depends on types,
        // such as a Number port.
        for (Map.Entry<String, Object> ent : args.entrySet())
            LOG.info(" --> Argument '{}': '{}' ({})", ent.getKey(), ent.getValue(), ent.getValue().getClass().getName());
    }

    /*
     * ServerConnection implementation
     */

    @Override
    public final String getVersion() {
        // These accessors hand the license state to the license classes. getVersion returns the
        // fingerprint token, getHost the raw license option, getToken the validated key and
        // isEnabled the extended-features flag.
        return licenseToken;
    }

    @Override
    public final String getHost() {
        return license;
    }

    @Override
    public final String getToken() {
        return licenseKey;
    }

    @Override
    public final boolean isEnabled() {
        return extendedFeatures;
    }

    @Override
    public final OkHttpClient getClient() {
        return httpClient;
    }

    @Override
    public final void stop() {
        // Clearing the key and the flag revokes the license in memory, so variables returns empty
        // responses from then on.
        licenseKey = "";
        licensed = false;
    }

    // Accessors for launch and attach arguments

    private static boolean isGraphicalMode(Map<String, Object> args) {
        // Any value whose text is "true" in any case turns graphical mode on, so both a Boolean
        // and a string work; shouldPause, by contrast, accepts only a Boolean true.
        return Boolean.valueOf(args.getOrDefault("graphicalMode", "false").toString());
    }

    private static String getLocalRoot(Map<String, Object> args) {
        return args.getOrDefault("localRoot", "").toString();
    }

    private static boolean isPasoeMode(Map<String, Object> args) {
        return "pasoe".equals(args.getOrDefault("mode", "").toString());
    }

    private static boolean shouldPause(Map<String, Object> args) {
        return Boolean.TRUE.equals(args.get("pause"));
    }

    private static String getProgram(Map<String, Object> args) {
        // Falls back to not_set.p when no program is given.
        return args.getOrDefault("program", "not_set.p").toString();
    }

    private static String getDlcPath(Map<String, Object> args) {
        return args.getOrDefault("dlc", "").toString();
    }

    private static String getHostname(Map<String, Object> args) {
        // Defaults to localhost, although attach already requires hostname.
        return args.getOrDefault("hostname", "localhost").toString();
    }

    private static String getLicenseOption(Map<String, Object> args) {
        return args.getOrDefault("license", "").toString();
    }

    private static String getRemoteName(Map<String, Object> args) {
        return args.getOrDefault("remoteName", "").toString();
    }

    private static String getMachineId(Map<String, Object> args) {
        return args.getOrDefault("machineId", "").toString();
    }

    private static String getUserId(Map<String, Object> args) {
        return args.getOrDefault("userId", "").toString();
    }

    private static List<String> getReferencedProjects(Map<String, Object> args) {
        // Unchecked cast; a missing refProjects means no referenced project is opened or started.
        return (List<String>) args.getOrDefault("refProjects", new ArrayList<>());
    }

    /*
     * IDebugProtocolServer implementation
     */

    @Override
    public CompletableFuture<Void> configurationDone(ConfigurationDoneArguments args) {
        // Forwarding needs adapter, which attach or launch assigns inside their async tasks, so
        // these requests must come after that task has set it.
        return adapter.configurationDone(args);
    }

    @Override
    public CompletableFuture<ContinueResponse> continue_(ContinueArguments args) {
        return adapter.continue_(args);
    }

    @Override
    public CompletableFuture<Void> next(NextArguments args) {
        return adapter.next(args);
    }

    @Override
    public CompletableFuture<Void> stepIn(StepInArguments args) {
        return adapter.stepIn(args);
    }

    @Override
    public CompletableFuture<Void> stepOut(StepOutArguments args) {
        return adapter.stepOut(args);
    }

    @Override
    public CompletableFuture<Void> pause(PauseArguments args) {
        return adapter.pause(args);
    }

    @Override
    public CompletableFuture<ThreadsResponse> threads() {
        return adapter.threads();
    }

    @Override
    public CompletableFuture<StackTraceResponse> stackTrace(StackTraceArguments args) {
        return adapter.stackTrace(args);
    }

    @Override
    public CompletableFuture<ScopesResponse> scopes(ScopesArguments args) {
        return adapter.scopes(args);
    }

    @Override
    public CompletableFuture<VariablesResponse> variables(VariablesArguments args) {
        // Variables are only returned with a valid license
        if (!licensed)
            return CompletableFuture.completedFuture(new VariablesResponse());
        return adapter.variables(args);
    }

    @Override
    public CompletableFuture<SetBreakpointsResponse> setBreakpoints(SetBreakpointsArguments args) {
        return adapter.setBreakpoints(args);
    }

    @Override
    public CompletableFuture<SetExceptionBreakpointsResponse> setExceptionBreakpoints(SetExceptionBreakpointsArguments args) {
        return adapter.setExceptionBreakpoints(args);
    }

    @Override
    public CompletableFuture<Void> disconnect(DisconnectArguments args) {
        // adapter is null when attach or launch stopped early or was never sent; the usage report
        // is still sent, and disconnect always completes normally.
        if (adapter != null)
            adapter.disconnect();
        reportUsage();
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public CompletableFuture<SetVariableResponse> setVariable(SetVariableArguments args) {
        return adapter.setVariable(args);
    }

    @Override
    public CompletableFuture<EvaluateResponse> evaluate(EvaluateArguments args) {
        return adapter.evaluate(args);
    }

    private String readResourceLine(String res) {
        String version;
        // The first line of the resource is returned as is; only an IOException maps to the
        // fallback text "<res> not found".
        try (InputStream is = getClass().getClassLoader().getResourceAsStream(res);
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr)) {
            version = br.readLine();
        } catch (IOException e) {
            LOG.debug("Unable to read '" + res + "'", e);
            version = res + " not found";
        }
        return version;
    }

}
