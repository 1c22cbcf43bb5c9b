/*
 * Turns an openedge-project.json file into a fully populated ProjectBuilder. Callers set the
 * public collaborator fields, then call setBaseDirectory and loadConfig, optionally call
 * setGraphicalModeOverride, and finally call build; build reads the parsed config and the project
 * root, so it cannot run before loadConfig. build first copies global settings and picks a profile
 * named by .vscode/profile.json. It then locates the OpenEdge install, starts asynchronous
 * dependency downloads, and reads the build path, database, procedure and thread settings. The
 * parser settings and ProjectEnvironment are created last, once every other field is set.
 */
package eu.dalderix.openedge.ls.builder;

import static com.google.common.base.Strings.isNullOrEmpty;
import static eu.dalderix.openedge.ls.builder.ProjectBuilder.LOG;

import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Strictness;

import eu.dalderix.openedge.ls.IDependencyHandler;
import eu.dalderix.openedge.ls.IDependencyHandler.LocalDependency;
import eu.dalderix.openedge.ls.mapping.GenericProjectAttributes;
import eu.dalderix.openedge.ls.mapping.ProjectConfigFile;
import eu.dalderix.openedge.ls.mapping.ProjectConfigFile.BuildPath;
import eu.dalderix.openedge.ls.mapping.ProjectConfigFile.DatabaseConnection;
import eu.dalderix.openedge.ls.mapping.ProjectConfigFile.Preprocessor;
import eu.dalderix.openedge.ls.mapping.ProjectConfigFile.Procedure;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;

import lombok.SneakyThrows;

import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.graph.Dependency;
import org.quavirex.refactor.settings.ProparseSettings;

public final class ProjectBuilder2 {
    /**
     * Must be set before build, which asks it to map the profile's version string to an install
     * directory.
     */
    public PropathLookup                 dlcLocator;
    /**
     * Only used by build when the selected profile declares dependencies; the download callbacks
     * also call it from other threads.
     */
    public IDependencyHandler            dependencyHandler;
    /**
     * May be null; build then needs an explicit oeversion, uses no debug-based GUI default and
     * applies no thread cap.
     */
    public ServerContext                 environment;
    public boolean                       verbose;
    private String                       baseDirectory;
    private ProjectConfigFile            projectConfig;
    private Path                         projectRoot;
    /**
     * Boxed so that null means no override was given, letting build fall back to the environment's
     * debug flag.
     */
    private Boolean                      graphicalModeOverride;

    /**
     * Guarantees a trailing slash: "proj" becomes "proj/", "proj/" is kept, and "" becomes "/".
     */
    public final ProjectBuilder2 setBaseDirectory(@Nonnull String baseDirectory) {
        this.baseDirectory = baseDirectory + (baseDirectory.endsWith("/") ? "" : "/");
        return this;
    }

    /**
     * Read or parse failures escape as unchecked exceptions, leaving the builder's previous state
     * in place.
     */
    @SneakyThrows
    public final ProjectBuilder2 loadConfig(Path configFile) {
        try (BufferedReader reader = Files.newBufferedReader(configFile)) {
            // The lenient setting lets the config parse even if it contains constructs that strict
            // JSON rejects.
            Gson gson = new GsonBuilder().setStrictness(Strictness.LENIENT).create();
            this.projectConfig = gson.fromJson(reader, ProjectConfigFile.class);
            // The project root is the config file's absolute parent directory, and every relative
            // path in build resolves against it.
            this.projectRoot = configFile.toAbsolutePath().getParent();
        }
        return this;
    }

    public final ProjectBuilder2 setGraphicalModeOverride(boolean flag) {
        this.graphicalModeOverride = flag;
        return this;
    }

    public final ProjectBuilder build() {
        ProjectBuilder prj = new ProjectBuilder();

        prj.displayName = baseDirectory;
        prj.settings = environment;
        // With no override, GUI use follows the environment's debug flag, so a debug environment
        // yields true and a null environment yields false.
        prj.useGui = graphicalModeOverride == null ? (environment != null && environment.isDebug()) : graphicalModeOverride;
        prj.rootDir = projectRoot;
        prj.staticBuild = verbose;
        prj.charset = parseCharset(projectConfig.charset);
        prj.projectName = isNullOrEmpty(projectConfig.name) ? "NoName" : projectConfig.name;
        prj.version = isNullOrEmpty(projectConfig.version) ? "NoVersion" : projectConfig.version;
        prj.defaultProfile = isNullOrEmpty(projectConfig.defaultProfileName) ? null : projectConfig.defaultProfileName;
        List<String> tmp = new ArrayList<>();
        if (projectConfig.includeFileExtensions != null) {
            for (String ext : projectConfig.includeFileExtensions) {
                // Entries are trimmed and must start with a dot, so " .inc " is kept as ".inc"
                // while "inc" or a blank entry is only logged.
                if (!ext.trim().isEmpty() && ext.trim().startsWith(".")) {
                    tmp.add(ext.trim());
                } else {
                    LOG.info("Invalid include file extension: {}", ext);
                }
            }
        }
        // Appended after the configured entries, so ordering puts user extensions first.
        if (!tmp.contains(".i")) {
            // Always add '.i' in case no value was provided
            tmp.add(".i");
        }
        prj.includePatterns = tmp;

        tmp = new ArrayList<>();
        if (projectConfig.mainFileExtensions != null) {
            for (String ext : projectConfig.mainFileExtensions) {
                // Same rule as include extensions, except ".r" is also rejected, so [".p", ".r"]
                // keeps only ".p" before the defaults are added.
                if (!ext.trim().isEmpty() && ext.trim().startsWith(".") && !".r".equals(ext.trim())) {
                    tmp.add(ext.trim());
                } else {
                    LOG.info("Invalid extra procedure extension: {}", ext);
                }
            }
        }
        // The three standard extensions are appended when missing, so an empty list ends up as
        // [".p", ".w", ".cls"].
        if (!tmp.contains(".p")) {
            tmp.add(".p");
        }
        if (!tmp.contains(".w")) {
            tmp.add(".w");
        }
        if (!tmp.contains(".cls")) {
            tmp.add(".cls");
        }
        prj.excludePatterns = tmp;
        prj.compileMode = ProcessingMode.parse(projectConfig.noExtension);
        prj.options = DocCommentStyle.parse(projectConfig.commentStyle);
        // A missing value becomes an empty array rather than null, which is what the parser
        // settings later receive.
        prj.charBuffer = isNullOrEmpty(projectConfig.tokenStartChars) ? new char[] {} : projectConfig.tokenStartChars.toCharArray();
        prj.xcodeKey = isNullOrEmpty(projectConfig.xcodeKey) ? null : projectConfig.xcodeKey;
        if (prj.xcodeKey != null) {
            LOG.debug("[{}] Custom xcode key configured", prj.projectName);
        }
        prj.dependencyHandler = dependencyHandler;
        // Only a warning is logged; build carries on with the path unchanged.
        if (!StandardCharsets.US_ASCII.newEncoder().canEncode(projectRoot.toString())) {
            LOG.warn("The project root directory name '{}' contains non-ASCII characters; AVM sessions are unlikely to start", projectRoot);
        }

        Path profileFile = projectRoot.resolve(".vscode").resolve("profile.json");
        prj.profileName = readProfileName(profileFile);
        LOG.info("[{}] Current profile: {}", prj.projectName, prj.profileName);

        // "default" is the top-level config itself, so a profile can always inherit from it.
        Map<String, GenericProjectAttributes> profileMap = new HashMap<>();
        profileMap.put("default", projectConfig);
        if (projectConfig.profiles != null) {
            for (ProjectConfigFile.Profile prof : projectConfig.profiles) {
                if (prof == null)
                    continue;
                GenericProjectAttributes value = prof.value;
                // Parents are looked up in the map as it stands, so a profile can only inherit
                // from "default" or one declared earlier in the list; an unknown parent is logged
                // and the profile keeps just its own values.
                if (!isNullOrEmpty(prof.inherits)) {
                    GenericProjectAttributes parent = profileMap.get(prof.inherits);
                    if (parent == null) {
                        LOG.info("[{}] {} profile has unknown parent profile: {}", prj.projectName, prof.name, prof.inherits);
                    } else {
                        value.overwriteValues(parent);
                    }
                }
                // A later profile with the same name replaces the earlier one.
                profileMap.put(prof.name, prof.value);
            }
        }

        // An unknown profile name silently falls back to the top-level config.
        GenericProjectAttributes currentProfile = profileMap.getOrDefault(prj.profileName, profileMap.get("default"));

        String oeVersion = currentProfile.progressVersion;
        // Without an oeversion, the environment's value is used, and with no environment the build
        // stops here.
        if (isNullOrEmpty(oeVersion)) {
            if (environment == null) {
                LOG.error("No oeversion attribute in openedge-project.json");
                throw new IllegalStateException("No oeversion attribute in openedge-project.json");
            }
            oeVersion = environment.getProparseHome();
            LOG.info("[{}] No oeversion attribute in openedge-project.json, using VS Code default '{}'", prj.projectName, oeVersion);
        }

        // Locate OpenEdge installation directory
        prj.dlcDir = dlcLocator.findPath(oeVersion.trim());
        LOG.info("[{}] Progress version : {} -> {}", prj.projectName, oeVersion, prj.dlcDir);
        if (prj.dlcDir == null) {
            LOG.error("[{}] No OpenEdge install found for value {}", prj.projectName, oeVersion);
            throw new IllegalStateException("No OpenEdge install found for value " + oeVersion);
        }

        try {
            // A failed read leaves openEdgeVersion empty instead of failing the build; that string
            // is later passed to XCodeSettings.
            prj.openEdgeVersion = eu.dalderix.pct.a.a(prj.dlcDir.resolve("version"));
        } catch (IOException e) {
            LOG.warn("[{}] Unable to read DLC version file", prj.projectName, e);
            prj.openEdgeVersion = "";
        }

        // An unset graphicalMode means TTY, which drives both the tty/gui propath entry and the
        // default window system below.
        prj.graphicalMode = currentProfile.graphicalMode == null ? false : currentProfile.graphicalMode;
        prj.configEntries = new ArrayList<>();
        prj.pendingEntries = new ArrayList<>();
        // Both synchronized because download callbacks add to them from other threads.
        prj.dependencyPaths = Collections.synchronizedMap(new HashMap<>());
        prj.dependencies = Collections.synchronizedList(new ArrayList<>());
        prj.buildPaths = new ArrayList<>();
        prj.speedScriptEntries = new ArrayList<>();
        prj.propath = new ArrayList<>();
        prj.propathDirs = new ArrayList<>();
        // All builder working files live under ".builder" in the project root, including the lock
        // file set further down.
        prj.builderDir = prj.rootDir.resolve(".builder");
        prj.cacheDir = prj.builderDir.resolve("storage");
        prj.libDir = prj.builderDir.resolve("ls");

        List<CompletableFuture<?>> futures = new ArrayList<>();
        if (currentProfile.dependencies != null) {
            // Configure assemblies directory
            if (currentProfile.assembliesConfig != null && !currentProfile.assembliesConfig.isEmpty()) {
                // Only assigned when dependencies are declared; otherwise assembliesDir keeps
                // whatever value ProjectBuilder starts with.
                prj.assembliesDir = prj.rootDir.resolve(currentProfile.assembliesConfig);
            } else {
                prj.assembliesDir = prj.rootDir;
            }

            // Every declared coordinate becomes a dependency with a null scope, which is what the
            // handler resolves transitively.
            List<Dependency> deps = Arrays.stream(currentProfile.dependencies)
                    .map(d -> new Dependency(new DefaultArtifact(d.groupId, d.artifactId, d.classifier, d.extension, d.version), null))
                    .toList();
            LOG.info("[{}] Number of direct dependencies: {}", prj.projectName, deps.size());

            try {
                var projectDependencies = dependencyHandler.resolveTransitiveDependencies(deps);
                LOG.info("[{}] Number of transitive dependencies: {}", prj.projectName, projectDependencies.size());

                for (var pd : projectDependencies) {
                    if (pd == null) {
                        continue;
                    }

                    // Recorded immediately, before any download starts, so pendingEntries lists
                    // every resolved dependency even if its download later fails.
                    prj.pendingEntries.add(new LocalDependency(pd.groupId(), pd.artifactId(), pd.extension(), pd.classifier(), pd.version()));

                    Callable<LocalDependency> fetch = () -> {
                        LOG.debug("[{}] Downloading {}:{}:{}:{}:{}", prj.projectName, pd.groupId(), pd.artifactId(), pd.extension(), pd.classifier(), pd.version());
                        var artifactFic = dependencyHandler.downloadArtifact(pd.groupId(), pd.artifactId(), pd.version(), pd.classifier(), pd.extension());
                        return new LocalDependency(pd.groupId(), pd.artifactId(), pd.version(), pd.classifier(), pd.extension(), artifactFic);
                    };

                    // Runs on the default async pool. Any failure is logged and turned into null,
                    // so each future still completes normally and allOf below is never failed by
                    // one bad download.
                    futures.add(CompletableFuture.supplyAsync(() -> {
                        try {
                            return fetch.call();
                        } catch (Exception e) {
                            LOG.error("[{}] Uncaught exception while fetching dependency", prj.projectName, e);
                            return null;
                        }
                    }).thenAccept(aDep -> {
                        if (aDep == null) {
                            return;
                        }
                        LOG.debug("[{}] Processing {}:{}:{}:{}:{} -- File {}", prj.projectName, pd.groupId(), pd.artifactId(), pd.extension(), pd.classifier(), pd.version(), aDep.localFile());

                        // The artifact is recorded even when processArtifact returns null; only
                        // dependencyPaths is limited to processed artifacts.
                        prj.dependencies.add(aDep);

                        // Artifacts are unpacked or copied under ".dependencies" in the project
                        // root; a null location means nothing is mapped for that artifact.
                        var depLocation = dependencyHandler.processArtifact(aDep, prj.rootDir.resolve(".dependencies"), prj.projectName);
                        if (depLocation != null) {
                            prj.dependencyPaths.put(aDep, depLocation);
                        }
                    }));
                }
            } catch (Exception dre) {
                // A failure in resolution or in scheduling is only logged. Futures already added
                // still run, and build continues with fewer dependencies.
                LOG.error("oopsie", dre);
            }
        }

        // Completes once every download callback has finished and writeAssembliesConfig has run;
        // with no dependencies it completes at once. build does not wait on it.
        prj.dependencyFuture = CompletableFuture
                .allOf(futures.toArray(new CompletableFuture[0]))
                .thenRun(prj::writeAssembliesConfig);

        // Read build configuration
        Path defaultBuildDir = prj.resolvePath(currentProfile.buildDirectory);

        if (currentProfile.buildPath != null) {
            // Only source and speedscript entries consume an order number, so for source, propath,
            // speedscript the orders are 0 and 1.
            int order = 0;
            for (BuildPath entry : currentProfile.buildPath) {
                if (entry == null)
                    continue;

                switch (entry.type) {
                    case "source": {
                        SourceRoot result = prj.createBuildPathEntry(entry, defaultBuildDir, order++);
                        prj.buildPaths.add(result);
                        prj.configEntries.add(new BuildEntry(BuildEntryType.SOURCE, result));
                        break;
                    }
                    case "propath": {
                        // "${DLC}/tty" becomes the install path plus "/tty". A relative result
                        // resolves against the project root, while an absolute one is left as is
                        // by resolve.
                        Path dir = Path.of(entry.path.replace("${DLC}", prj.dlcDir.toString()));
                        Path absoluteDir = prj.rootDir.resolve(dir).normalize();
                        Path docDir = entry.doc == null ? null : prj.rootDir.resolve(entry.doc);

                        PropathEntry result = new PropathEntry(dir, absoluteDir, docDir);
                        prj.configEntries.add(new BuildEntry(BuildEntryType.PROPATH, result));
                        break;
                    }
                    case "speedscript": {
                        SourceTree result = prj.createSpeedScriptEntry(entry, defaultBuildDir, order++);
                        prj.speedScriptEntries.add(result);
                        // A speedscript entry also contributes its listener as a build path, so it
                        // appears in the source directory log below.
                        prj.buildPaths.add(result.listener);
                        prj.configEntries.add(new BuildEntry(BuildEntryType.SPEEDSCRIPT, result));
                        break;
                    }
                    default:
                        LOG.info("[{}] Unknown entry {}", prj.projectName, entry.type);
                }
            }
        }

        // Without any source or speedscript entry, the project root itself becomes the single
        // propath entry.
        if (prj.buildPaths.isEmpty() && prj.propath.isEmpty()) {
            LOG.info("[{}] No buildPath section in openedge-project.json, using '.' as propath", prj.projectName);
            PropathEntry result = new PropathEntry(Path.of("."), prj.rootDir);
            prj.configEntries.add(new BuildEntry(BuildEntryType.PROPATH, result));
        }

        prj.speedScriptEntries.stream().forEach(d -> {
            LOG.info("[{}] Speedscript directory {}", prj.projectName, d.sourceDir);
            LOG.info("[{}]   --> Generated into {}", prj.projectName, d.outputDir);
        });

        prj.buildPaths.stream().forEach(d -> {
            LOG.info("[{}] Source directory {}", prj.projectName, d.baseDir);
            LOG.info("[{}]   --> Build into {}", prj.projectName, d.getRcodeDir());
            LOG.info("[{}]   --> PCT dir    {}", prj.projectName, d.xrefDir);
            for (Path p : d.extraPaths) {
                LOG.info("[{}]   --> Deploy to  {}", prj.projectName, p);
            }
        });

        prj.databases = new ArrayList<>();
        if (currentProfile.dbConnections != null) {
            for (DatabaseConnection db : currentProfile.dbConnections) {
                if (db == null)
                    continue;
                prj.databases.add(db);
                // The connection is still kept without a dump file; only a warning is logged.
                if (db.dumpFile == null || db.dumpFile.isBlank()) {
                    LOG.warn("[{}] DF not specified for DB Connection {} ; language server will not be able to correctly analyze code", prj.projectName, db.name);
                }
            }
        }

        if (prj.databases.isEmpty()) {
            LOG.info("[{}] No dbConnections section (or empty) in openedge-project.json", prj.projectName);
        }

        prj.procedures = new ArrayList<>();
        if (currentProfile.procedures != null) {
            for (Procedure proc : currentProfile.procedures) {
                if (proc == null)
                    continue;
                // Procedures missing a name or a mode are dropped without any log.
                if (isNullOrEmpty(proc.name))
                    continue;
                if (isNullOrEmpty(proc.mode))
                    continue;
                prj.procedures.add(proc);
            }
        }

        prj.lockFilePath = prj.builderDir.resolve("builder.lock");
        // Configure number of build threads
        int max = currentProfile.numThreads == null ? 1 : currentProfile.numThreads;
        if (prj.settings != null && prj.settings.getMaxItems() > 0 && prj.settings.getMaxItems() < max) {
            max = prj.settings.getMaxItems();
        }
        prj.threadCount = max;
        prj.watchRegistrations = new HashMap<>();
        prj.extraArgs = currentProfile.extraParameters == null ? "" : currentProfile.extraParameters;
        Preprocessor p = currentProfile.preprocessor;
        // The parser propath is propathDirs followed by DLC's gui or tty directory and DLC/src,
        // joined by commas, e.g. "src,/dlc/tty,/dlc/src".
        ArrayList<Path> tmpPath = new ArrayList<>(prj.propathDirs);
        tmpPath.add(prj.dlcDir.resolve(prj.graphicalMode ? "gui" : "tty"));
        tmpPath.add(prj.dlcDir.resolve("src"));
        String val = Joiner.on(',').join(tmpPath.stream().map(Path::toString).toList());
        ProparseSettings parseSettings = new XCodeSettings(ProparseSettings.OperatingSystem.getOS(), val, prj.openEdgeVersion, prj.xcodeKey);
        // The default window system is set first, so a preprocessor windowSystem below replaces
        // it; each preprocessor field only overrides when non-null.
        parseSettings.setCustomWindowSystem(prj.graphicalMode ? "MS-WIN95" : "TTY");
        parseSettings.setTokenStartChars(prj.charBuffer);
        parseSettings.setTokenStartChars(prj.charBuffer);
        if (p != null) {
            if (p.opsys != null)
                parseSettings.setCustomOpsys(p.opsys);
            if (p.windowSystem != null)
                parseSettings.setCustomWindowSystem(p.windowSystem);
            if (p.proversion != null)
                parseSettings.setCustomProversion(p.proversion);
            if (p.batchMode != null)
                parseSettings.setCustomBatchMode(p.batchMode);
            if (p.processArchitecture != null)
                parseSettings.setCustomProcessArchitecture(p.processArchitecture);
        }
        prj.parserSettings = parseSettings;
        // Created last because ProjectEnvironment receives the finished builder.
        prj.proparseEnv = new ProjectEnvironment(prj);
        return prj;
    }

    /**
     * Returns "default" unless the file is readable and has a "profile" member. Read or JSON
     * errors are logged and also yield "default".
     */
    private String readProfileName(Path profileFile) {
        String profileName = "default";

        if (Files.isReadable(profileFile)) {
            LOG.debug("[{}] .vscode/profile.json file found", projectConfig.name);
            try (BufferedReader reader = Files.newBufferedReader(profileFile)) {
                Gson gson = new GsonBuilder().create();

                JsonObject root = gson.fromJson(reader, JsonObject.class);
                if (root != null) {
                    JsonElement node = root.get("profile");
                    if (node != null) {
                        profileName = node.getAsString();
                    }
                }
            } catch (IOException | JsonIOException | JsonSyntaxException e) {
                LOG.error("[{}] Unable to read .vscode/profile.json", projectConfig.name, e);
            }
        }

        return profileName;
    }

    /**
     * Charset.forName throws IllegalArgumentException or one of its subclasses for a null, illegal
     * or unsupported name, so any of those falls back to the platform default charset.
     */
    private Charset parseCharset(String value) {
        try {
            return Charset.forName(value);
        } catch (IllegalArgumentException e) {
            LOG.error("[{}] Invalid charset {}, defaults to {}", projectConfig.name, value, Charset.defaultCharset());
            return Charset.defaultCharset();
        }
    }
}
