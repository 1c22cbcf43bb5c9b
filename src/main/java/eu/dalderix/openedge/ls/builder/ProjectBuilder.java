/*
 * Models one ABL project for a language server: configuration entries become source roots, a
 * propath and a database schema, and source files and compiled rcode are indexed into lookup maps
 * and type catalogs that feed a shared compile queue. start() takes one of two paths. A static
 * build runs every step on the calling thread. Watching mode takes a lock file, starts executor
 * pools and one client session runner per thread, and registers file-system and Git watchers. Both
 * paths wait for dependencies and resolve the propath before walking build, propath and source
 * directories, so the maps fill only after propath resolution. shutdown() drains the queue, posts
 * QUIT requests and stops the executors.
 */
package eu.dalderix.openedge.ls.builder;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.google.common.base.Strings;
import com.google.gson.GsonBuilder;

import eu.dalderix.antlr.database.DumpFileUtils;
import eu.dalderix.antlr.database.objects.DatabaseDescription;
import eu.dalderix.openedge.ls.GitOperationGate;
import eu.dalderix.openedge.ls.SynchronousExecutorService;
import eu.dalderix.openedge.ls.IDependencyHandler;
import eu.dalderix.openedge.ls.IDependencyHandler.LocalDependency;
import eu.dalderix.openedge.ls.mapping.ABLDebugSessionConfigFile;
import eu.dalderix.openedge.ls.mapping.ABLSessionConfigFile;
import eu.dalderix.openedge.ls.mapping.PctJsonDocumentation;
import eu.dalderix.openedge.ls.mapping.ProjectConfigFile.BuildPath;
import eu.dalderix.openedge.ls.mapping.ProjectConfigFile.DatabaseConnection;
import eu.dalderix.openedge.ls.mapping.ProjectConfigFile.Procedure;
import eu.dalderix.openedge.ls.proparse.BuildMode;
import eu.dalderix.openedge.ls.proparse.ClientConnection;
import eu.dalderix.openedge.ls.proparse.NodeChain;
import eu.dalderix.openedge.ls.proparse.ProjectStatus;
import eu.dalderix.openedge.ls.proparse.ProjectStatusResponse;
import eu.dalderix.openedge.ls.proparse.TypeCatalog;
import eu.dalderix.pct.FileEntry;
import eu.dalderix.pct.PLReader;
import eu.dalderix.pct.RCodeInfo;
import eu.dalderix.pct.RCodeInfo.InvalidRCodeException;
import eu.dalderix.pct.elements.BuiltinClasses;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.mapping.OpenEdgeVersion;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.eclipse.lsp4j.PublishDiagnosticsParams;
import org.quavirex.core.schema.IDatabase;
import org.quavirex.core.schema.Schema;
import org.quavirex.proparse.support.IProparseEnvironment;
import org.quavirex.refactor.settings.IProparseSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sonar.plugins.openedge.api.objects.DatabaseWrapper;
import org.zeroturnaround.exec.ProcessExecutor;

/**
 * OpenEdge project: build paths, propath, databases, compilation queue, type caches and class documentation.
 */
public class ProjectBuilder {
  static final Logger LOG = LoggerFactory.getLogger(ProjectBuilder.class);
  public ServerContext settings;
  public String displayName;
  public String projectName;
  public String version;
  /**
   * Substituted by getProfileName when profileName is the literal "default".
   */
  String defaultProfile = null;
  public Path rootDir;
  Path dlcDir;
  public String openEdgeVersion;
  boolean configFlag;
  public Charset charset;
  boolean staticBuild;
  String profileName;
  char[] charBuffer;
  /**
   * Copied unchanged into every session config built by createSessionConfig.
   */
  String xcodeKey;
  /**
   * Set when acquireLock fails in watching mode. requestCompile then returns without queueing, and
   * the status methods report it.
   */
  boolean readOnly = false;

  public DocCommentStyle options;

  // List of entry build options
  List<BuildEntry> configEntries;
  /**
   * Used in this class only to write the assemblies config file.
   */
  IDependencyHandler dependencyHandler;
  /**
   * Maps each resolved dependency to its local path. resolvePropath reads the unpacked directory
   * of zip dependencies from it, and writeAssembliesConfig reads the assembly file paths.
   */
  Map<LocalDependency, Path> dependencyPaths;

  List pendingEntries;
  /**
   * Read only after dependencyFuture has completed or timed out. resolvePropath merges it into
   * configEntries.
   */
  List<LocalDependency> dependencies;
  List<SourceRoot> buildPaths;
  List<SourceTree> speedScriptEntries;
  /**
   * propath and propathDirs are parallel lists: resolvePropath always adds to both together, so
   * index i of one matches index i of the other. The recap log and any index-based pairing depend
   * on that.
   */
  List<Path> propath;
  /**
   * The directories searched, in order, by resolveFromPropath and resolveFile, and joined by
   * getPropathString.
   */
  List<Path> propathDirs;
  List<DatabaseConnection> databases;
  List<Procedure> procedures;
  /**
   * Matched by plain string equality in isIncluded and isExcluded, not as globs.
   * createBuildPathEntry also passes them to PathFilters.combinedFilter as the default include
   * filter.
   */
  List<String> includePatterns;
  List<String> excludePatterns;
  /**
   * Chooses which of isIncluded or isExcluded treats an empty name as a match, and its inequality
   * to NOTHING is passed as a flag to combinedFilter.
   */
  ProcessingMode compileMode;
  public Path builderDir;
  Path cacheDir;
  Path libDir;
  Path lockFilePath;
  Path assembliesDir;

  /**
   * Number of client sessions started, config<i>.json files written and QUIT requests posted on
   * shutdown, as well as the size of the worker and session pools.
   */
  public int threadCount;
  /**
   * Split on single spaces, with blank pieces dropped, and appended to the debug command line.
   */
  String extraArgs;
  /**
   * Chooses the GUI executable and GUI startup options. Its negation is passed as the flag
   * argument of every PathFilters call.
   */
  boolean useGui;
  boolean graphicalMode;
  IProparseSettings parserSettings;
  public ProjectEnvironment proparseEnv;
  /**
   * Awaited for at most 60 seconds by both start paths before the propath is resolved.
   */
  Future dependencyFuture;
  ExecutorService workerPool;

  /**
   * Becomes true only after start() completes without an exception; shutdown() does nothing while
   * it is false.
   */
  private boolean initialized = false;

  // Thread executors
  private ExecutorService serverExecutor;
  private ExecutorService sessionPool;
  /**
   * Created eagerly, so it exists even in static mode. Only watching mode schedules work on it.
   */
  private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
  /**
   * A single-thread pool in watching mode, so rcode tasks run in submission order. Static mode
   * replaces it with a SynchronousExecutorService.
   */
  ExecutorService rcodeExecutor;
  /**
   * Stays null in static mode, which makes processFile load files inline.
   */
  private ExecutorService sourceExecutor;
  private ExecutorService watchExecutor;
  private ExecutorService gitWatchExecutor;
  private ExecutorService deployExecutor;

  // Watch services
  private WatchService sourceWatchService;
  private WatchService gitWatchService;
  /**
   * Keyed by the WatchKey returned from registration. registerWatch decides whether a later
   * registration for the same directory replaces the stored one.
   */
  Map<WatchKey, WatchRegistration> watchRegistrations;

  // Loaded files, by URI, source path and rcode path
  final Map<String, BuildUnit> filesByUri = new ConcurrentHashMap<>();
  /**
   * Keyed by absolute, normalized source path. computeIfAbsent on this map decides unit identity,
   * and filesByUri and filesByRcodePath are then filled from the unit it returns.
   */
  private Map<Path, BuildUnit> filesByPath = new ConcurrentHashMap<>();
  private Map<Path, BuildUnit> filesByRcodePath = new ConcurrentHashMap<>();

  // Class documentation cache
  final Map<String, ClassDocumentation> classDocs = new ConcurrentHashMap<>();
  /**
   * Polled by the periodic save task in watching mode. The save task clears it after a write
   * attempt, whether or not the write succeeded.
   */
  boolean docsDirty = false;
  /**
   * Filled on a background thread from jsonDocPaths during watching startup and consulted only
   * when classDocs has no entry.
   */
  private Map<String, ClassDocumentation> jsonDocs = new HashMap<>();
  private List<Path> jsonDocPaths = new ArrayList<>();

  // Compilation queue
  public NodeChain compileQueue = new NodeChain();

  public final Set compiledUris = ConcurrentHashMap.newKeySet();

  // Type caches
  public TypeCatalog typeInfoCache = new TypeCatalog("");
  public TypeCatalog propathTypeInfoCache = new TypeCatalog("");
  public TypeCatalog catalogCache = new TypeCatalog("");
  /**
   * Stays open so the lock in lockHandle is held for the life of the project. Closing it in
   * shutdown releases the lock.
   */
  @Nullable
  private FileChannel lockChannel;
  @Nullable
  private FileLock lockHandle;
  /**
   * Its server socket port is written into every session config, so it must exist before
   * createSessionConfig runs.
   */
  private SocketListener sessionServer;
  /**
   * Set by the last task loadCaches submits. On a single-thread or inline executor this means all
   * earlier cache tasks have finished.
   */
  boolean builtinsLoaded;

  private Path gitDir;

  /**
   * Always created in detectGitRepository, whether or not a Git directory was found.
   */
  public GitOperationGate refreshTracker;

  /**
   * Package-private and empty: the configuration fields are assigned by other code before start()
   * is called.
   */
  ProjectBuilder() {

  }

  public final ServerContext getSettings() {
    return settings;
  }

  public boolean isInitialized() {
    return this.initialized;
  }

  // Return the full path to PROGRESS
  public final Path getProgressPath(boolean cli) {
    // useGui and cli must both be true for a GUI executable: prowin.exe if it exists, otherwise
    // prowin32.exe, which is returned without an existence check. Every other case returns the
    // _progres binary under DLC/bin. createDebugExecutor passes its own useGui as cli.
    Path binDir = dlcDir.resolve("bin");
    if (useGui && cli) {
      Path guiPath1 = binDir.resolve("prowin.exe");
      Path guiPath2 = binDir.resolve("prowin32.exe");
      if (Files.exists(guiPath1)) {
        return guiPath1;
      }
      return guiPath2;
    }
    return binDir.resolve("_progres");
  }

  @Nonnull
  public final Path getSchemaFile() {
    // Target of writeSchemaCache at the end of watching-mode startup.
    return this.builderDir.resolve("schema.bin");
  }

  @Nonnull
  public final Path getTypeInfoRootPath() {
    return this.cacheDir.resolve("typeInfoRoot");
  }

  @Nonnull
  public final Path getPropathTypeInfoRootPath() {
    return this.cacheDir.resolve("propathTypeInfoRoot");
  }

  @Nonnull
  public final Charset getCharset() {
    return this.charset;
  }

  /**
   * An empty name counts as included only in INCLUDE mode. Exact matching uses case-sensitive
   * List.contains; otherwise any pattern equal ignoring case matches. With patterns ["Foo.p"],
   * "foo.p" gives false in exact mode and true otherwise.
   */
  public final boolean isIncluded(String relativeName, boolean useExactMatch) {
    if ("".equals(relativeName) && this.compileMode == ProcessingMode.INCLUDE) {
      return true;
    }
    if (useExactMatch) {
      return this.includePatterns.contains(relativeName);
    }
    return this.includePatterns.stream().anyMatch(m -> {
      return m.equalsIgnoreCase(relativeName);
    });
  }

  /**
   * The mirror of isIncluded for excludePatterns, except that an empty name counts as excluded
   * only in MAIN mode.
   */
  public final boolean isExcluded(String relativeName, boolean useExactMatch) {
    if ("".equals(relativeName) && this.compileMode == ProcessingMode.MAIN) {
      return true;
    }
    if (useExactMatch) {
      return this.excludePatterns.contains(relativeName);
    }
    return this.excludePatterns.stream().anyMatch(m -> {
      return m.equalsIgnoreCase(relativeName);
    });
  }

  @Nonnull
  public final String getBuildPathNames() {
    // Joins source directories with commas and no trailing separator. The result is empty when
    // there are no build paths.
    StringBuilder result = new StringBuilder();
    this.buildPaths.forEach((entry) -> {
      if (!result.isEmpty()) result.append(',');
      result.append(entry.sourceDir);
    });
    return result.toString();
  }

  @Nonnull
  public final String getBuildDirectories() {
    StringBuilder result = new StringBuilder();
    this.buildPaths.forEach((entry) -> {
      if (!result.isEmpty()) result.append(',');
      result.append(entry.getRcodeDir());
    });
    return result.toString();
  }

  public final String getBuildPathLabels() {
    // Joins each build path's xref directory, not a display label.
    StringBuilder result = new StringBuilder();
    this.buildPaths.forEach((entry) -> {
      if (!result.isEmpty()) result.append(',');
      result.append(entry.xrefDir);
    });
    return result.toString();
  }

  @Nonnull
  public final String getPropathString() {
    StringBuilder result = new StringBuilder();
    // Comma-joined propathDirs in propath order.
    result.append(this.propathDirs.stream().map(Path::toString).collect(Collectors.joining(",")));
    return result.toString();
  }

  /**
   * Maps Java charset names to the runtime's names. windows-1252 gives "1252", ISO-8859-1 gives
   * "iso8859-1", Big5 gives "big-5", and any other name such as UTF-8 is passed through. The
   * prefix checks ignore case, but the kept suffix keeps the Java name's case.
   */
  public final String getProgressCharsetName() {
    if (charset.name().toLowerCase().startsWith("windows-")) {
      return charset.name().substring(8);
    } else if (charset.name().toLowerCase().startsWith("iso-8859-")) {
      return "iso8859-" + charset.name().substring(9);
    } else if ("Big5".equalsIgnoreCase(this.charset.name())) {
      return "big-5";
    }
    return this.charset.name();
  }

  public final IProparseEnvironment getProparseEnvironment() {
    return this.proparseEnv;
  }

  /**
   * Null yields null. An absolute path is returned as is, without normalization. A relative one is
   * resolved against rootDir and normalized, so "../out" under root /p becomes /out.
   */
  Path resolvePath(String value) {
    if (value == null) return null;
    Path path = Path.of(value);
    if (path.isAbsolute()) {
      return path;
    }
    return this.rootDir.resolve(value).normalize();
  }

  /**
   * Builds one source root from a configuration entry. The build dir is taken from the entry's
   * build attribute, then eltBuild, then the source dir itself. Xref output goes to the xref
   * attribute, then <build>/.pct when the entry sets build, then builderDir/.pct<order>; order 2
   * gives .pct2, which keeps entries sharing a build dir apart. Include and exclude filters come
   * from a rules file or an inline pattern list. Deploy targets become the extra paths that
   * deployFile copies rcode to.
   */
  SourceRoot createBuildPathEntry(BuildPath bpElt, Path eltBuild, int order) {
    if (Path.of(bpElt.path).isAbsolute()) {
      LOG.warn("[{}] Path attribute of source entries should always use relative paths, found {}", this.projectName, bpElt.path);
    }
    Path sourcePath = this.rootDir.resolve(bpElt.path).normalize();
    Path buildPath = resolvePath(bpElt.build);
    if (buildPath == null) {
      buildPath = eltBuild;
    }
    if (buildPath == null) {
      buildPath = sourcePath;
    }
    buildPath = buildPath.normalize();
    // bpElt.build is tested rather than buildPath, so a build dir inherited from eltBuild still
    // uses the per-order xref folder.
    Path xrefPath = bpElt.xref != null ? this.rootDir.resolve(bpElt.xref)
        : bpElt.build != null ? buildPath.resolve(".pct") : this.builderDir.resolve(".pct" + order);
    xrefPath = xrefPath.normalize();
    // Setting both a file and an inline list for the same filter fails the whole entry with
    // IllegalStateException instead of picking one.
    if (bpElt.includesFile != null && bpElt.includes != null) {
      throw new IllegalStateException("includes and includesFile attribute are mutually exclusive");
    } else if (bpElt.excludesFile != null && bpElt.excludes != null) {
      throw new IllegalStateException("excludes and excludesFile attribute are mutually exclusive");
    }
    // Default include accepts everything. An unreadable includesFile only logs a warning, so this
    // accept-all filter stays in place.
    Predicate includeFilter = m -> {
      return true;
    };
    if (bpElt.includesFile != null) {
      Path externalPathsFile = this.rootDir.resolve(bpElt.includesFile);
      if (Files.isRegularFile(externalPathsFile) && Files.isReadable(externalPathsFile)) {
        includeFilter = PathFilters.loadRules(externalPathsFile, (!this.useGui));
      } else {
        LOG.warn("[{}] Unable to read includesFile attribute: {} in entry {}", new Object[]{this.projectName, externalPathsFile, bpElt.path});
      }
    } else if (bpElt.includes != null) {
      // A blank includes value behaves exactly like a missing one and uses the project-wide
      // include and exclude patterns.
      if (bpElt.includes.isBlank()) {
        includeFilter = PathFilters.combinedFilter(this.excludePatterns, this.includePatterns, (!this.useGui), (this.compileMode != ProcessingMode.NOTHING));
      } else {
        includeFilter = PathFilters.parseFilter(bpElt.includes, (!this.useGui));
      }
    } else {
      includeFilter = PathFilters.combinedFilter(this.excludePatterns, this.includePatterns, (!this.useGui), (this.compileMode != ProcessingMode.NOTHING));
    }
    // Default exclude rejects nothing, so only explicit excludes or an excludesFile remove files.
    Predicate excludeFilter = m -> {
      return false;
    };
    if (bpElt.excludesFile != null) {
      Path externalPathsFile = this.rootDir.resolve(bpElt.excludesFile);
      if (Files.isRegularFile(externalPathsFile) && Files.isReadable(externalPathsFile)) {
        excludeFilter = PathFilters.loadRules(externalPathsFile, (!this.useGui));
      } else {
        LOG.warn("[{}] Unable to read excludesFile attribute: {} in entry {}", new Object[]{this.projectName, externalPathsFile, bpElt.path});
      }
    } else if (bpElt.excludes != null) {
      excludeFilter = PathFilters.parseFilter(bpElt.excludes, (!this.useGui));
    }

    List extraPaths = new ArrayList<>();
    // Each deploy entry is resolved against rootDir and made absolute. ensureDirectories creates
    // these later, and deployFile copies rcode into them.
    if (bpElt.deploy != null) {
      String[] arrayOfString;
      int j = (arrayOfString = bpElt.deploy).length;
      for (int i = 0; i < j; i++) {
        String rpElt = arrayOfString[i];
        extraPaths.add(this.rootDir.resolve(rpElt).toAbsolutePath());
      }
    }
    Path sourceDir = this.rootDir.resolve(bpElt.path).normalize();

    // Only a warning; the entry is still created for a source dir outside the root.
    if (!sourceDir.startsWith(this.rootDir)) {
      LOG.warn("[{}] buildPath source entry '{}' doesn't seem to be a subdirectory of root directory '{}'. Some functionalities will be deactivated", this.projectName, sourceDir, this.rootDir);
    }

    return new SourceRoot(this.rootDir, Path.of(bpElt.path), sourceDir, buildPath, xrefPath, includeFilter, excludeFilter,
        (Path[]) extraPaths.toArray(new Path[0]));
  }

  /**
   * Builds a SpeedScript tree. Generated code goes to the generatedCode attribute or
   * builderDir/speedscript<order>/convert, and the build dir falls back to that output dir. The
   * inner SourceRoot covers the generated output with an accept-all filter, while the tree's own
   * filter selects only .html and .htm input files.
   */
  SourceTree createSpeedScriptEntry(BuildPath bpElt, Path eltBuild, int order) {
    Path input = this.rootDir.resolve(bpElt.path).normalize();
    Path output = bpElt.generatedCode != null ? this.rootDir.resolve(bpElt.generatedCode).normalize() : this.builderDir.resolve("speedscript" + order + "/convert");
    Path buildPath = resolvePath(bpElt.build);
    if (buildPath == null) {
      buildPath = eltBuild;
    }
    if (buildPath == null) {
      buildPath = output;
    }
    buildPath = buildPath.normalize();
    Path xrefPath = this.builderDir.resolve(".pct" + order);
    Predicate filter = m -> {
      return true;
    };
    SourceRoot entry = new SourceRoot(this.rootDir, this.rootDir.relativize(output), output, buildPath, xrefPath, filter, m -> false);

    return new SourceTree(this.rootDir, input, output, PathFilters.parseFilter("**/*.html,**/*.htm", (!this.useGui)), entry);
  }

  public final String getProfileName() {
    // The literal "default" falls back to defaultProfile when one is set. Any other name, or a
    // null defaultProfile, returns profileName as is.
    return "default".equals(this.profileName) && this.defaultProfile != null ? this.defaultProfile : this.profileName;
  }

  @Override
  public String toString() {
    return "Project " + this.displayName;
  }

  public int getQueueSize() {
    // Adds the backlogs of the three worker executors to the compile queue. Until all three exist
    // it returns 0, so in static mode, where sourceExecutor stays null, the result is 0 even with
    // queued compiles.
    int size = this.compileQueue.size();
    if (this.rcodeExecutor != null && this.sourceExecutor != null && this.deployExecutor != null) {
      if (this.rcodeExecutor instanceof ThreadPoolExecutor) {
        size += ((ThreadPoolExecutor) this.rcodeExecutor).getQueue().size();
      } else {
        LOG.error("[{}] Internal error - Not a ThreadPoolExecutor", this.projectName);
      }
      if (this.sourceExecutor instanceof ThreadPoolExecutor) {
        size += ((ThreadPoolExecutor) this.sourceExecutor).getQueue().size();
      } else {
        LOG.error("[{}] Internal error - Not a ThreadPoolExecutor", this.projectName);
      }
      if (this.deployExecutor instanceof ThreadPoolExecutor) {
        size += ((ThreadPoolExecutor) this.deployExecutor).getQueue().size();
      } else {
        LOG.error("[{}] Internal error - Not a ThreadPoolExecutor", this.projectName);
      }
      return size;
    }
    return 0;
  }

  protected final List<SourceRoot> findEntries(Path sourcePath) {
    // Several roots can share one base dir and differ only in their filters, hence a list.
    return (List) this.buildPaths.stream().filter((p) -> {
      return p.baseDir.equals(sourcePath);
    }).toList();
  }

  /**
   * Returns the first root with this base dir whose include filter accepts the file and whose
   * exclude filter does not. A root that includes but also excludes the file moves the search on
   * to the next candidate. Returns null when none matches.
   */
  protected final SourceRoot findBuildPathEntry(Path sourcePath, Path absolutePath) {
    List candidates = findEntries(sourcePath);
    Iterator iterator = candidates.iterator();
    while (iterator.hasNext()) {
      SourceRoot entry = (SourceRoot) iterator.next();
      String[] segments = entry.toSegments(absolutePath);
      if (entry.includeFilter.test(segments)) {
        if (entry.excludeFilter.test(segments)) {
          LOG.debug("[{}] File {} excluded from build path entry {}", this.projectName, absolutePath, entry.sourceDir);
          continue;
        }
        return entry;
      }
    }
    return null;
  }

  /**
   * Returns the rcode dir of the first build path whose base dir equals the given path, or null.
   * Startup uses a non-null result to skip propath entries whose rcode is already walked as BUILD.
   */
  private Path findBinDirectory(Path sourcePath) {
    Optional entry = this.buildPaths.stream().filter((elt) -> {
      return elt.baseDir.equals(sourcePath);
    }).findFirst();
    if (entry.isPresent()) {
      return ((SourceRoot) entry.get()).getRcodeDir();
    }
    return null;
  }

  public final void requestCompile(BuildUnit unit) {
    // A null settings skips the NO_BUILD and read-only checks, so the compile is still queued.
    if (this.settings != null) {
      if (this.settings.getConfig() == BuildMode.NO_BUILD || this.readOnly) {
        return;
      }
    }
    // compileTriggered is reset before queueing. File types other than procedures and classes are
    // dropped silently by enqueueHighPriorityCompile.
    unit.compileTriggered = false;
    enqueueHighPriorityCompile(unit);
  }

  /**
   * Writes the editor text in the project charset to a temp file named after System.nanoTime under
   * builderDir/buffer, then puts a COMPILE_BUFFER request at the front of the queue with a "dirty"
   * option. The returned future completes when a consumer completes task.result. I/O failures
   * complete it at once with FALSE and a message.
   */
  public final CompletableFuture compileBuffer(String label, String text, boolean dirty) {
    Path tmpDir = this.builderDir.resolve("buffer");
    try {
      Files.createDirectories(tmpDir);
    } catch (IOException e) {
      return CompletableFuture.completedFuture(Pair.of(Boolean.FALSE, List.of("Unable to create .builder/buffer directory")));
    }
    Path tmpFile = tmpDir.resolve("tmp" + System.nanoTime());
    try (OutputStream output = Files.newOutputStream(tmpFile)) {
      output.write(text.getBytes(this.charset));
    } catch (IOException e) {
      return CompletableFuture.completedFuture(Pair.of(Boolean.FALSE, List.of("Unable to write temporary buffer")));
    }

    BuildRequest task = new BuildRequest(BuildAction.COMPILE_BUFFER, new BuildUnit(this, tmpFile, label), Map.of("dirty", Boolean.toString(dirty)));
    this.compileQueue.offerFirst(task);
    return task.result;
  }

  public final CompletableFuture compileFile(BuildUnit unit, BuildAction action) {
    if (unit.fileType == FileType.PROCEDURE || unit.fileType == FileType.OO) {
      // Any action is accepted for procedures and classes and jumps ahead of queued background
      // work.
      BuildRequest task = new BuildRequest(action, unit);
      this.compileQueue.offerFirst(task);
      return task.result;
    }
    // Other file types complete at once with FALSE and this message.
    return CompletableFuture.completedFuture(Pair.of(Boolean.FALSE, List.of("Not a procedure or class")));
  }

  /**
   * Builds the schema from each database's dump file. Databases with no or blank dumpFile
   * contribute no tables, and unreadable dumps are logged and skipped. Aliases are then added for
   * every configured database. With dumps only for db1 and db2 and alias "x" on db1, the schema
   * holds two databases plus alias x to db1.
   */
  Schema buildSchema() {
    Collection dbs = new ArrayList();
    Iterator iterator = this.databases.iterator();
    while (iterator.hasNext()) {
      DatabaseConnection db = (DatabaseConnection) iterator.next();
      if (db.dumpFile != null && !db.dumpFile.isBlank()) {
        Path dumpFile = this.rootDir.resolve(db.dumpFile);
        String dbName = db.name;
        try {
          DatabaseDescription schema = DumpFileUtils.getDatabaseDescription(dumpFile, dbName);
          dbs.add(new DatabaseWrapper(schema, OpenEdgeVersion.getVersion(this.openEdgeVersion)));
        } catch (Exception e) {
          LOG.error("[{}] Unable to read schema {}", new Object[]{this.projectName, dumpFile, e});
        }
      }
    }
    Schema schemaAdapter = new Schema((IDatabase[]) dbs.toArray(new IDatabase[0]));
    iterator = this.databases.iterator();
    while (iterator.hasNext()) {
      DatabaseConnection db2 = (DatabaseConnection) iterator.next();
      if (db2.aliases != null) {
        String[] arrayOfString;
        int j = (arrayOfString = db2.aliases).length;
        for (int i = 0; i < j; i++) {
          String alias = arrayOfString[i];
          LOG.debug("[{}] Adding {} alias to database {}", new Object[]{this.projectName, alias, db2.name});
          schemaAdapter.createAlias(alias, db2.name);
        }
      }
    }
    return schemaAdapter;
  }

  private void acquireLock() throws IOException {
    // tryLock returns null when another process holds the lock, reported as IOException. A lock
    // already held in this JVM throws OverlappingFileLockException, which initializeWatching also
    // catches.
    this.lockChannel = FileChannel.open(this.lockFilePath, StandardOpenOption.CREATE, StandardOpenOption.READ, StandardOpenOption.WRITE);
    this.lockHandle = this.lockChannel.tryLock();
    if (this.lockHandle == null)
      throw new IOException("Unable to acquire lock");
    // Records this process id in the lock file.
    this.lockChannel.write(ByteBuffer.wrap(Long.toString(ProcessHandle.current().pid()).getBytes()));
  }

  /**
   * Writes debug-cfg.json, which lists the build rcode dirs first and then the propath, and
   * assembles a command line for dynrun.p with debugging ready on port 0 and a fresh empty client
   * log. The returned executor runs in rootDir with DLC set and is not started here. IOException
   * is rethrown unchecked through sneakyThrow.
   */
  public final ProcessExecutor createDebugExecutor(boolean useGui, String mainFile, String resourceDir) {
    try {
      Files.createDirectories(this.builderDir);
      ABLDebugSessionConfigFile p = new ABLDebugSessionConfigFile();
      p.propath = Stream.concat(this.buildPaths.stream().map((t) -> {
        return t.getRcodeDir().toString();
      }), this.propath.stream().map((entry) -> {
        return entry.toString();
      })).toArray((l) -> {
        return new String[l];
      });
      p.databases = this.databases.toArray(new DatabaseConnection[0]);
      p.superProc = true;
      p.debugger = true;
      p.outputParameters = new String[0];
      p.returnValue = "";
      // cfg and p are the same object, so setting procedure afterwards still reaches the
      // serialized config.
      ABLDebugSessionConfigFile cfg = p;
      p.procedure = mainFile;
      Path configFile = this.builderDir.resolve("debug-cfg.json");
      Writer output = new FileWriter(configFile.toFile());
      try {
        BufferedWriter ws = new BufferedWriter(output);
        try {
          (new GsonBuilder()).create().toJson(cfg, ws);
        } finally {
          ws.close();
        }
      } finally {
        output.close();
      }
      List coml = new ArrayList();
      // On Windows, the console client is launched through "cmd /c start", which gives it its own
      // window.
      if (!useGui && System.getProperty("os.name").toLowerCase().indexOf("win") >= 0) {
        coml.addAll(Arrays.asList(new String[] {"cmd", "/c", "start"}));
      }
      coml.add(getProgressPath(useGui).toString());
      if (useGui) {
        // The GUI client gets an empty INI file and UTF-8 internal codepage, the console client
        // ISO8859-15. Both use Basic collation and case rules.
        coml.addAll(Arrays.asList(new String[] {"-basekey", "INI", "-ininame", Path.of(resourceDir, new String[] {"empty.ini"}).toAbsolutePath().toString(), "-cpinternal",
            "utf-8", "-cpcoll", "Basic", "-cpcase", "Basic"}));
      } else {
        coml.addAll(Arrays.asList(new String[] {"-cpinternal", "iso8859-15", "-cpcoll", "Basic", "-cpcase", "Basic"}));
      }
      Files.deleteIfExists(this.builderDir.resolve("debug-session.log"));
      // Deletes and recreates the log so it exists and is empty before the session writes to it.
      new FileWriter(this.builderDir.resolve("debug-session.log").toFile()).close();
      coml.addAll(Arrays.asList(new String[] {"-p", Path.of(resourceDir, new String[] {"dynrun.p"}).toAbsolutePath().toString(), "-param", configFile.toString(), "-cplog", "utf-8",
          "-cpstream", getProgressCharsetName(), "-clientlog", this.builderDir.resolve("debug-session.log").toAbsolutePath().toString(), "-debugReady", "0"}));

      Arrays.stream(this.extraArgs.split(" ")).filter((s) -> {
        if (!s.isBlank()) {
          return true;
        }
        return false;
      }).forEach(coml::add);

      LOG.info("[{}] Command line: {}", this.projectName, coml);

      return (new ProcessExecutor()).directory(this.rootDir.toFile()).environment("DLC", this.dlcDir.toAbsolutePath().toString())
          .command(coml);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Static build: runs every step on the calling thread. Cache loading uses Runnable::run, so each
   * cache task finishes before the next. The rcode executor is swapped before files are walked, so
   * the rcode pipeline started by loadFile uses it rather than a pool. No lock, session runners,
   * watchers or periodic saves are set up.
   */
  private void initializeStatic() {
    try {
      // Wait for dependencies before parsing directories
      LOG.info("[{}] Waiting for dependencies...", this.projectName);
      try {
        // Waits at most 60 seconds. A failure or timeout is logged and startup continues with
        // whatever dependencies are present; an interrupt restores the flag and also continues.
        this.dependencyFuture.get(60L, TimeUnit.SECONDS);
      } catch (ExecutionException | TimeoutException ex) {
        LOG.error("[{}] Error occured while fetching dependencies", this.projectName, ex);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      LOG.info("[{}] {} dependencies fetched", this.projectName, this.dependencies.size());
      resolvePropath();
      this.rcodeExecutor = new SynchronousExecutorService();
      loadCaches(Runnable::run);

      loadClassDocumentation(builderDir.resolve("classdoc.bin"));

      this.buildPaths.stream().map((SourceRoot::getRcodeDir)).distinct().forEach((b) -> {
        LOG.debug("Start build directory parsing: {}", b);
        try {
          Files.walkFileTree(b, new WatchRegistrar(this, b, BuildTarget.BUILD, true));
        } catch (IOException ex) {
          LOG.error("[{}] Error while parsing bin directory", this.projectName, ex);
        }
        LOG.debug("Build directory completed: {}", b);
      });

      Iterator iterator = this.propath.iterator();
      while (iterator.hasNext()) {
        Path p = (Path) iterator.next();
        LOG.debug("Start propath directory parsing: {}", p);
        if (findBinDirectory(p) == null) {
          if (p.getFileName().toString().toLowerCase().endsWith(".pl")) {
            // A .pl or .apl entry is tried relative to rootDir first and used as given only when
            // that file does not exist.
            loadPlFile(Files.exists(this.rootDir.resolve(p)) ? this.rootDir.resolve(p) : p);
          } else if (p.getFileName().toString().toLowerCase().endsWith(".apl")) {
            loadAplFile(Files.exists(this.rootDir.resolve(p)) ? this.rootDir.resolve(p) : p);
          } else {
            Path absolute = this.rootDir.resolve(p).normalize();
            if (Files.isDirectory(absolute) && Files.isReadable(absolute)) {
              Files.walkFileTree(absolute, new WatchRegistrar(this, absolute, BuildTarget.PROPATH, true));
            } else {
              LOG.error("[{}] Propath entry '{}' is not a directory or is not readable", this.projectName, p);
            }
          }
        }
        LOG.debug("Propath directory parsed: {}", p);
      }

      iterator = buildPaths.iterator();
      while (iterator.hasNext()) {
        SourceRoot entry = (SourceRoot) iterator.next();
        LOG.debug("Source directory parsing: {}", entry);
        Files.walkFileTree(entry.baseDir, new SourceFileVisitor(this, entry));
        LOG.debug("Source directory completed: {}", entry);
      }

      iterator = speedScriptEntries.iterator();
      while (iterator.hasNext()) {
        SourceTree t = (SourceTree) iterator.next();
        if (Files.isDirectory(t.sourceDir)) {
          Files.walkFileTree(t.sourceDir, new SourceTreeVisitor(this, t));
        }
      }

      LOG.info("[{}] Static init done", this.projectName);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Logs and swallows IOException; unchecked exceptions from either start path still propagate.
   */
  public void open() {
    try {
      start();
    } catch (IOException e) {
      LOG.error("[{}] Unable to open project", this.projectName, e);
    }
  }

  public final void start() throws IOException {
    ensureDirectories();
    // initialized is set only after the chosen path returns, so a failure leaves the project
    // reported as not initialized.
    if (this.staticBuild) {
      initializeStatic();
    } else {
      initializeWatching();
    }
    this.initialized = true;
  }

  /**
   * Creates every output directory up front: builder, cache, lib and tmp dirs, each build root's
   * rcode, xref and deploy dirs, and each SpeedScript tree's output, rcode and xref dirs.
   */
  private void ensureDirectories() throws IOException {
    Files.createDirectories(this.builderDir);
    Files.createDirectories(this.cacheDir);
    Files.createDirectories(this.libDir);
    Files.createDirectories(this.builderDir.resolve("tmp"));
    for (SourceRoot p : buildPaths) {
      Files.createDirectories(p.getRcodeDir());
      Files.createDirectories(p.xrefDir);
      Path[] arrayOfPath;
      int j = (arrayOfPath = p.extraPaths).length;
      for (int i = 0; i < j; i++) {
        Path extra = arrayOfPath[i];
        Files.createDirectories(extra);
      }
    }

    for (SourceTree tree : speedScriptEntries) {
      Files.createDirectories(tree.outputDir);
      Files.createDirectories(tree.listener.getRcodeDir());
      Files.createDirectories(tree.listener.xrefDir);
    }
  }

  private void detectGitRepository() {
    // findGitDir searches upward from rootDir, so a project inside a larger repository detects
    // that repository's Git directory.
    File f = (new FileRepositoryBuilder()).findGitDir(this.rootDir.toFile()).getGitDir();
    this.gitDir = (f == null) ? null : f.toPath();
    this.refreshTracker = new GitOperationGate(true);
    if (this.gitDir != null) {
      LOG.info("[{}] Git repository detected: {}", this.projectName, this.gitDir);
    } else {
      LOG.info("[{}] No Git repository detected", this.projectName);
    }
  }

  /**
   * The order of submissions matters. keepList is filled by the two binary catalog loads and read
   * by the cleanup walk, which therefore has to run after them. Built-in types are added to the
   * propath cache only after it has been replaced. The final task sets builtinsLoaded. The inline
   * executor used in static mode and the single-thread rcodeExecutor used in watching mode both
   * run tasks in this order.
   */
  private void loadCaches(Executor executor) {
    List keepList = new ArrayList();
    executor.execute(() -> {
      Kryo kryo = ClientConnection.kryo.get();
      long startTime = System.currentTimeMillis();
      this.typeInfoCache = TypeCatalog.loadBinaryCatalog(this.cacheDir, "typeInfoRoot", kryo, keepList);
      long l = System.currentTimeMillis() - startTime;
      LOG.info("[{}] Read typeInfoRoot cache in {} ms", this.projectName, Long.valueOf(l));
    });
    executor.execute(() -> {
      Kryo kryo = ClientConnection.kryo.get();
      long startTime = System.currentTimeMillis();
      this.propathTypeInfoCache = TypeCatalog.loadBinaryCatalog(this.cacheDir, "propathTypeInfoRoot", kryo, keepList);
      long l = System.currentTimeMillis() - startTime;
      LOG.info("[{}] Read propathTypeInfoRoot cache in {} ms", this.projectName, Long.valueOf(l));
    });
    executor.execute(() -> {
      long startTime = System.currentTimeMillis();
      this.catalogCache = TypeCatalog.loadJsonCatalog(this.builderDir.resolve("catalog.json"));
      long l = System.currentTimeMillis() - startTime;
      LOG.info("[{}] Read catalog cache in {} ms", this.projectName, Long.valueOf(l));
    });
    executor.execute(() -> {
      long startTime = System.currentTimeMillis();
      try {
        Files.walkFileTree(this.cacheDir, new StaleFileDeleter(keepList));
      } catch (IOException e) {
        LOG.error("[{}] Problem during typeInfo cleanup", this.projectName, e);
      }
      long l = System.currentTimeMillis() - startTime;
      LOG.info("[{}] TypeInfo cache cleanup in {} ms ", this.projectName, Long.valueOf(l));
    });
    // Must follow the propathTypeInfoRoot load, which replaces the whole catalog and would discard
    // built-ins added earlier.
    executor.execute(this::loadBuiltinTypes);
    executor.execute(() -> {
      this.builtinsLoaded = true;
    });
  }

  /**
   * Dependency entries are inserted before the first PROPATH entry, or appended when there is
   * none. [SOURCE a, PROPATH b, PROPATH c] with dependencies d1 and d2 becomes [a, d1, d2, b, c].
   * The merged list is then walked in order to fill propath and propathDirs. Dependencies with a
   * classifier are skipped, and so are extensions other than zip, pl and apl.
   */
  private void resolvePropath() {
    int idx = -1;
    int i = 0;
    Iterator entryIterator = configEntries.iterator();
    BuildEntry entry;
    while (entryIterator.hasNext()) {
      entry = (BuildEntry) entryIterator.next();
      if (idx == -1 && entry.kind == BuildEntryType.PROPATH) {
        idx = i;
      }
      ++i;
    }

    List dependencyEntries = dependencies.stream().map((d) -> {
      return new BuildEntry(BuildEntryType.DEPENDENCY, d);
    }).toList();
    if (idx == -1) {
      // This mutates configEntries itself, so the dependency entries remain in the configuration
      // list after this call.
      configEntries.addAll(dependencyEntries);
    } else {
      configEntries.addAll(idx, dependencyEntries);
    }

    entryIterator = configEntries.iterator();
    while (entryIterator.hasNext()) {
      entry = (BuildEntry) entryIterator.next();
      if (entry.kind == BuildEntryType.SOURCE) {
        this.propath.add(((SourceRoot) entry.value).sourceDir);
        this.propathDirs.add(((SourceRoot) entry.value).baseDir);
      } else if (entry.kind == BuildEntryType.PROPATH) {
        this.propath.add(((PropathEntry) entry.value).sourcePath);
        this.propathDirs.add(((PropathEntry) entry.value).outputPath);
        if (((PropathEntry) entry.value).jsonDocPath != null) {
          this.jsonDocPaths.add(((PropathEntry) entry.value).jsonDocPath);
        }
      } else if (entry.kind == BuildEntryType.SPEEDSCRIPT) {
        this.propath.add(((SourceTree) entry.value).listener.sourceDir);
        this.propathDirs.add(((SourceTree) entry.value).listener.baseDir);
      } else {
        LocalDependency ec = (LocalDependency) entry.value;
        if (ec.classifier() != null && !ec.classifier().isBlank()) {
          continue;
        }
        // For an unpacked zip, each .pl or .apl file directly inside it goes on the propath first,
        // followed by the directory itself, so archives are searched before loose files.
        if ("zip".equals(ec.extension())) {
          Path unzip = this.dependencyPaths.get(ec);
          Path unzipRelToRoot = this.rootDir.relativize(unzip);
          try (Stream<Path> files = Files.list(unzip)) {
            files.filter((p) -> {
              // Keeps only regular files whose name ends in .pl or .apl.
              return !p.getFileName().toString().endsWith(".pl") && !p.getFileName().toString().endsWith(".apl") || !Files.isRegularFile(p) ? false : true;
            }).forEach((p) -> {
              this.propath.add(this.rootDir.relativize(p));
              this.propathDirs.add(p);
            });
          } catch (IOException ex) {
            LOG.error("[{}] Unable to read directory", this.projectName, ex);
          }

          this.propath.add(unzipRelToRoot);
          this.propathDirs.add(unzip);
        } else if ("pl".equals(ec.extension()) || "apl".equals(ec.extension())) {
          this.propath.add(ec.localFile().toPath());
          this.propathDirs.add(ec.localFile().toPath());
        }
      }
    }

    LOG.info("[{}] PROPATH recap:", this.projectName);

    // Reads propathDirs by the same index, relying on the parallel-list rule.
    for (i = 0; i < this.propath.size(); ++i) {
      LOG.info("[{}] * {} -> {}", new Object[]{this.projectName, this.propath.get(i), this.propathDirs.get(i)});
    }

  }

  /**
   * Watching startup. After waiting for dependencies, a failed lock makes the project read-only
   * but startup continues. It then creates the pools and starts the socket listener, whose port
   * the session configs need. Cache loads are queued on the rcode executor, and one session runner
   * per thread starts with its own JSON config. Source trees are walked, then watchers start, and
   * class docs are saved every 30 seconds. I/O failures are rethrown unchecked.
   */
  private void initializeWatching() {
    try {
      this.sourceWatchService = FileSystems.getDefault().newWatchService();
      // Wait for dependencies before parsing directories
      LOG.info("[{}] Waiting for dependencies...", this.projectName);
      try {
        this.dependencyFuture.get(60L, TimeUnit.SECONDS);
      } catch (ExecutionException | TimeoutException ex) {
        LOG.error("[{}] Error occured while fetching dependencies", this.projectName, ex);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      LOG.info("[{}] {} dependencies fetched", this.projectName, this.dependencies.size());
      try {
        acquireLock();
      } catch (IOException | OverlappingFileLockException e) {
        LOG.warn("[{}] Project already started in another window, compilation will be handled there", this.projectName);
        this.readOnly = true;
      }
      detectGitRepository();
      resolvePropath();
      // Build and initialize thread pools
      this.serverExecutor = Executors.newSingleThreadExecutor();
      this.workerPool = Executors.newFixedThreadPool(this.threadCount);
      this.sessionPool = Executors.newFixedThreadPool(this.threadCount);
      this.rcodeExecutor = Executors.newFixedThreadPool(1);
      this.sourceExecutor = Executors.newFixedThreadPool(1);
      this.watchExecutor = Executors.newSingleThreadExecutor();
      this.gitWatchExecutor = Executors.newSingleThreadExecutor();
      this.deployExecutor = Executors.newFixedThreadPool(2);
      this.sessionServer = new SocketListener(this);
      this.serverExecutor.execute(this.sessionServer);
      // Queued on the single rcode thread, so rcode and PL loads submitted later during the walks
      // run after the caches are in place.
      loadCaches(this.rcodeExecutor);
      deployThreadProcedure();
      ABLSessionConfigFile sessionCfg = createSessionConfig();
      // The same config object is reused, but it is serialized before threadNumber changes for the
      // next iteration, so config0.json holds 0, config1.json holds 1, and so on.
      for (int i = 0; i < this.threadCount; ++i) {
        Path proFile = this.builderDir.resolve("config" + i + ".json");
        sessionCfg.threadNumber = i;
        int index = i;
        BufferedWriter p = Files.newBufferedWriter(proFile);
        try {
          (new GsonBuilder()).create().toJson(sessionCfg, p);
        } finally {
          p.close();
        }
        this.sessionPool.execute(new OpenEdgeClientRunner(this, index, proFile));
      }

      loadClassDocumentation(this.builderDir.resolve("classdoc.bin"));

      // JSON documentation loads on its own thread and does not hold up the rest of startup; a
      // file that cannot be read is logged and skipped.
      Executors.newSingleThreadExecutor().execute(() -> {
        for (Path jsonDocPath : this.jsonDocPaths) {
          LOG.info("[{}] Reading JSON documentation from '{}'", this.projectName, jsonDocPath);
          try {
            Reader jsonReader = Files.newBufferedReader(jsonDocPath);
            try {
              PctJsonDocumentation[] docs = (new GsonBuilder()).create().fromJson(jsonReader, PctJsonDocumentation[].class);
              ClassDocumentation.fromJsonDocumentation(docs).stream().forEach((d) -> {
                this.jsonDocs.put(d.className, d);
              });
            } finally {
              jsonReader.close();
            }
          } catch (IOException ioe) {
            LOG.error("[{}] Unable to read JSON documentation from '{}'", new Object[]{this.projectName, jsonDocPath, ioe});
          }
        }

      });

      this.buildPaths.stream().map((SourceRoot::getRcodeDir)).distinct().forEach((b) -> {
        try {
          Files.walkFileTree(b, new WatchRegistrar(this, b, BuildTarget.BUILD));
        } catch (IOException ex) {
          LOG.error("[{}] Error while parsing bin directory", this.projectName, ex);
        }
      });

      for (Path p : this.propath) {
        if (findBinDirectory(p) == null) {
          if (p.getFileName().toString().toLowerCase().endsWith(".pl")) {
            // PL and APL scans go to the rcode executor instead of blocking startup, and run after
            // the cache loads queued earlier.
            this.rcodeExecutor.submit(() -> {
              loadPlFile(Files.exists(this.rootDir.resolve(p)) ? this.rootDir.resolve(p) : p);
            });
          } else if (p.getFileName().toString().toLowerCase().endsWith(".apl")) {
            this.rcodeExecutor.submit(() -> {
              loadAplFile(Files.exists(this.rootDir.resolve(p)) ? this.rootDir.resolve(p) : p);
            });
          } else {
            Path absolute = this.rootDir.resolve(p).normalize();
            if (Files.isDirectory(absolute) && Files.isReadable(absolute)) {
              Files.walkFileTree(absolute, new WatchRegistrar(this, absolute, BuildTarget.PROPATH));
            } else {
              LOG.error("[{}] Propath entry '{}' is not a directory or is not readable", this.projectName, p);
            }
          }
        }
      }

      for (SourceRoot entry : this.buildPaths) {
        Files.walkFileTree(entry.baseDir, new SourceFileVisitor(this, entry));
      }

      for (SourceTree t : this.speedScriptEntries) {
        if (Files.isDirectory(t.sourceDir)) {
          Files.walkFileTree(t.sourceDir, new SourceTreeVisitor(this, t));
        }
      }

      // The source watcher starts after the initial walks. The Git directory is registered after
      // its watcher has started, and only when a repository was found.
      this.watchExecutor.execute(new SourceWatcher(this, this.sourceWatchService));
      if (this.gitDir != null) {
        this.gitWatchService = FileSystems.getDefault().newWatchService();
        this.gitWatchExecutor.execute(new GitLockWatcher(this, this.gitWatchService));
        this.gitDir.register(this.gitWatchService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE, StandardWatchEventKinds.ENTRY_MODIFY);
      }

      // Periodically save class documentation cache when modified
      Runnable docsUpdate = () -> {
        if (this.docsDirty) {
          Path docsFile = this.builderDir.resolve("classdoc.bin");

          try {
            Files.createDirectories(docsFile.getParent());
          } catch (IOException e) {
            LOG.error("[{}] Unable to create directory {}", new Object[]{this.projectName, docsFile.getParent().toAbsolutePath(), e});
            this.docsDirty = false;
            return;
          }

          List entries = (List) this.classDocs.keySet().stream().toList();
          entries.stream().filter((key) -> {
            return !this.classDocs.containsKey(key);
          }).forEach(this.classDocs::remove);

          try {
            OutputStream output = Files.newOutputStream(docsFile);
            try {
              GZIPOutputStream gzos = new GZIPOutputStream(output);
              try {
                Output docsOutput = new Output(gzos);
                try {
                  // This header pair and the entry count are read back by loadClassDocumentation,
                  // which rejects and deletes a file with any other values. Changing either value
                  // here invalidates existing caches.
                  docsOutput.writeInt(1465078610);
                  docsOutput.writeInt(2);
                  docsOutput.writeInt(this.classDocs.size());
                  this.classDocs.values().forEach((doc) -> {
                    // The serializer is fetched per entry from a holder on ClientConnection
                    // instead of being built here.
                    Kryo kryo = ClientConnection.documentationKryo.get();
                    kryo.writeClassAndObject(docsOutput, doc);
                  });
                } finally {
                  docsOutput.close();
                }
              } finally {
                gzos.close();
              }
            } finally {
              output.close();
            }
          } catch (Throwable e) {
            LOG.error("[{}] Unable to serialize documentation to '{}'", new Object[]{this.projectName, docsFile, e});
            this.docsDirty = false;
            return;
          }

          LOG.info("[{}] Documentation serialized to {}", this.projectName, docsFile.toAbsolutePath());
          this.docsDirty = false;
        }

      };
      // First save after 30 seconds, then every 30 seconds until the scheduler is shut down.
      this.scheduler.scheduleAtFixedRate(docsUpdate, 30L, 30L, TimeUnit.SECONDS);
      writeSchemaCache(getSchemaFile());
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Copies the unit's rcode to each deploy path of its root under the same relative rcode name,
   * creating parent directories and overwriting existing copies. Each destination fails
   * independently and is only logged. It needs deployExecutor, which is created only in watching
   * mode.
   */
  public final void deployFile(BuildUnit unit) {
    this.deployExecutor.submit(() -> {
      for (Path dest : unit.root.extraPaths) {
        try {
          LOG.info("[{}] Copy {} to {} ", new Object[]{this.projectName, unit.rcodePath, dest.resolve(unit.rcodeName)});
          Files.createDirectories(dest.resolve(unit.rcodeName).getParent());
          Files.copy(unit.rcodePath, dest.resolve(unit.rcodeName), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ioe) {
          LOG.error("[{}] Unable to deploy {} -- Msg: {}", new Object[]{this.projectName, unit.rcodePath, ioe.getMessage()});
        }
      }

    });
  }

  public final void rebuildAll(boolean clean) {
    if (clean) {
      LOG.info("[{}] Project clean and rebuild triggered by client", this.projectName);
    } else {
      LOG.info("[{}] Project rebuild triggered by client", this.projectName);
    }
    // Pending work is discarded first. With clean, DELETE_RCODE requests for every known unit are
    // appended before any compile is queued for that unit.
    this.compileQueue.clear();
    if (clean) {
      Iterator unitIterator = filesByUri.values().iterator();
      while (unitIterator.hasNext()) {
        BuildUnit unit = (BuildUnit) unitIterator.next();
        this.compileQueue.add(new BuildRequest(BuildAction.DELETE_RCODE, unit));
      }
    }

    Iterator iterator = filesByUri.values().iterator();
    while (iterator.hasNext()) {
      BuildUnit unit = (BuildUnit) iterator.next();
      unit.forceCompile = true;
      unit.compileTriggered = true;
      // Goes through the unit's own context; only procedures and classes actually get a COMPILE
      // request.
      unit.context.enqueueCompile(unit);
    }
  }

  public final void rebuildFile(String uri, boolean clean) {
    BuildUnit value = filesByUri.get(uri);
    if (value != null) {
      if (clean) {
        this.compileQueue.add(new BuildRequest(BuildAction.DELETE_RCODE, value));
      }
      value.forceCompile = true;
      value.compileTriggered = true;
      enqueueCompile(value);
      return;
    }
    // Not a single file: rebuild every file under this directory
    if (!uri.endsWith("/")) {
      uri = uri + "/";
    }
    Iterator iterator = this.filesByUri.values().iterator();
    while (iterator.hasNext()) {
      BuildUnit v = (BuildUnit) iterator.next();
      if (v.uniqueKey.startsWith(uri)) {
        if (clean) {
          this.compileQueue.add(new BuildRequest(BuildAction.DELETE_RCODE, v));
        }
        v.forceCompile = true;
        v.compileTriggered = true;
        enqueueCompile(v);
      }
    }
  }

  private void deployThreadProcedure() throws IOException {
    copyResource("eu/dalderix/openedge/ls/builder/thread.p", "thread.p");
  }

  /**
   * When settings report not async and the file already exists, the copy is skipped; otherwise the
   * classpath resource overwrites it.
   */
  private void copyResource(String source, String destination) throws IOException {
    Files.createDirectories(this.libDir.resolve(destination).getParent());
    if (!this.settings.isAsync() && Files.exists(this.libDir.resolve(destination))) {
      return;
    }
    InputStream input = ProjectBuilder.class.getClassLoader().getResourceAsStream(source);
    try {
      OutputStream p = Files.newOutputStream(this.libDir.resolve(destination));
      try {
        p.write(input.readAllBytes());
      } finally {
        if (p != null) {
          p.close();
        }
      }
    } finally {
      if (input != null) {
        input.close();
      }
    }
  }

  private void loadBuiltinTypes() {
    // The built-in class list depends on the configured version and goes into the propath cache,
    // not the project cache.
    Iterator iterator = BuiltinClasses.getBuiltinClasses(OpenEdgeVersion.getVersion(this.openEdgeVersion)).iterator();
    while (iterator.hasNext()) {
      ITypeInfo t = (ITypeInfo) iterator.next();
      this.propathTypeInfoCache.add2(t);
    }
  }

  /**
   * Null types and types without a name are ignored.
   */
  public final void addPropathTypeInfo(ITypeInfo typeInfo) {
    if (typeInfo == null || Strings.isNullOrEmpty(typeInfo.getTypeName())) {
      return;
    }
    this.propathTypeInfoCache.add2(typeInfo);
  }

  final void addTypeInfo(ITypeInfo typeInfo) {
    if (typeInfo == null || Strings.isNullOrEmpty(typeInfo.getTypeName())) {
      return;
    }
    this.typeInfoCache.add2(typeInfo);
  }

  /**
   * Uses update with false instead of add2; removeFile relies on this to put back the type of a
   * deleted unit.
   */
  final void addTypeInfoNoReplace(ITypeInfo typeInfo) {
    if (typeInfo == null || Strings.isNullOrEmpty(typeInfo.getTypeName())) {
      return;
    }
    this.typeInfoCache.update(typeInfo, false);
  }

  /**
   * Reads a procedure library and indexes only class rcode (.r entries) into the propath cache. An
   * unreadable entry is logged and the scan continues; a missing library is only logged.
   */
  private void loadPlFile(Path plFile) {
    if (Files.exists(plFile)) {
      PLReader r = new PLReader(plFile);
      Iterator iterator = r.getFileList().iterator();

      while (iterator.hasNext()) {
        FileEntry e = (FileEntry) iterator.next();
        if (e.getFileName().endsWith(".r")) {
          try {
            RCodeInfo rcode = new RCodeInfo(r.getInputStream(e));
            if (rcode.isClass()) {
              addPropathTypeInfo(rcode.getTypeInfo());
            }
          } catch (InvalidRCodeException | IOException ex) {
            LOG.error("[{}] Unable to open file {} in PL {}", new Object[]{this.projectName, e.getFileName(), plFile});
          }
        }
      }

    } else {
      LOG.error("[{}] Propath entry {} doesn't exist", this.projectName, plFile);
    }
  }

  private void loadAplFile(Path aplFile) {
    if (Files.exists(aplFile)) {
      try {
        InputStream fin = Files.newInputStream(aplFile);

        try {
          ZipInputStream zin = new ZipInputStream(fin);

          try {
            // Each .r entry is read straight from the zip stream while it is positioned on that
            // entry.
            for (ZipEntry ze = zin.getNextEntry(); ze != null; ze = zin.getNextEntry()) {
              if (!ze.isDirectory() && ze.getName().endsWith(".r")) {
                loadRCodeFromArchive(zin, ze.getName(), aplFile.toString());
              }
            }
          } finally {
            zin.close();
          }
        } finally {
          if (fin != null) {
            fin.close();
          }
        }

      } catch (IOException e) {
        LOG.error("[{}] Unable to open file {}", this.projectName, aplFile);
      }
    } else {
      LOG.error("[{}] Propath entry {} doesn't exist", this.projectName, aplFile);
    }
  }

  /**
   * Reads the current archive entry from the shared stream and must not close it, or the remaining
   * entries of the archive would be lost.
   */
  private void loadRCodeFromArchive(InputStream in, String name, String aplFile) {
    try {
      RCodeInfo rcode = new RCodeInfo(in);
      if (rcode.isClass()) {
        addPropathTypeInfo(rcode.getTypeInfo());
      }
    } catch (InvalidRCodeException | IOException ex) {
      LOG.error("[{}] Unable to open file {} in APL {}", new Object[]{this.projectName, name, aplFile});
    }
  }

  final void loadRCodeInfo(Path rcodePath, BuildTarget target) {
    // Rcode that no loaded source unit maps to is ignored, except in a PROPATH folder.
    Optional<BuildUnit> unit = Optional.ofNullable(this.filesByRcodePath.get(rcodePath));
    if (unit.isEmpty() && target != BuildTarget.PROPATH)
      return;
    try {
      InputStream fin = Files.newInputStream(rcodePath);
      try {
        RCodeInfo rcode = new RCodeInfo(fin);
        // Class rcode feeds the cache chosen by target and the unit's typeInfo; procedure rcode
        // only sets the unit's main block, or null when absent.
        if (rcode.isClass()) {
          if (target == BuildTarget.PROPATH) {
            addPropathTypeInfo(rcode.getTypeInfo());
          } else {
            addTypeInfo(rcode.getTypeInfo());
          }
          unit.ifPresent((m) -> {
            m.typeInfo = rcode.getTypeInfo();
          });
        } else {
          unit.ifPresent((m) -> {
            m.mainBlock = rcode.getMainBlock().orElse(null);
          });
        }
      } catch (Throwable throwable) {
        if (fin != null)
          try {
            fin.close();
          } catch (Throwable throwable1) {
            throwable.addSuppressed(throwable1);
          }
        throw throwable;
      }
      if (fin == null)
        return;
      fin.close();
    } catch (NoSuchFileException e) {
      LOG.error("[{}] Unable to open rcode '{}' (not available anymore)", this.projectName, rcodePath);
    } catch (InvalidRCodeException | IOException e) {
      LOG.error("[{}] Unable to parse rcode {} - Please open issue on GitHub - {}", new Object[]{this.projectName, rcodePath, e.getClass().getName(), e});
    }
  }

  final void enqueueCompile(BuildUnit unit) {
    // Only procedures and classes are compiled; includes and other types are ignored.
    if (unit.fileType == FileType.PROCEDURE || unit.fileType == FileType.OO) {
      this.compileQueue.enqueue(new BuildRequest(BuildAction.COMPILE, unit));
    }
  }

  public final void enqueueHighPriorityCompile(BuildUnit unit) {
    if (unit.fileType == FileType.PROCEDURE || unit.fileType == FileType.OO) {
      this.compileQueue.enqueue(new BuildRequest(BuildAction.COMPILE, unit, Priority.HIGH));
    }
  }

  /**
   * True only for a COMPILE request at HIGH priority whose unit equals the given one; other task
   * types never match.
   */
  public static boolean isHighPriorityCompile(BuildTask2 task, BuildUnit unit) {
    return task instanceof BuildRequest && ((BuildRequest) task).context == BuildAction.COMPILE && ((BuildRequest) task).priority == Priority.HIGH && unit.equals(((BuildRequest) task).unit);
  }

  /**
   * Rcode counts as outdated when the source or any dependency path is newer. With rcode at 1000
   * ms, source at 1200 means recompile; source at 900 with an include at 1500 also means
   * recompile. Any I/O error, such as missing rcode, leaves it counted as current. parsed is set
   * only for classes that lack typeInfo or cached documentation.
   */
  private boolean recompileIfOutdated(BuildUnit unit) {
    if (unit.rcodePath == null) {
      return false;
    }

    boolean outdated = false;

    try {
      long rtime = Files.getLastModifiedTime(unit.rcodePath).toMillis();
      outdated = Files.getLastModifiedTime(unit.absolutePath).toMillis() > rtime;
      if (!outdated) {
        Iterator iterator = unit.dependencyPaths.iterator();
        while (iterator.hasNext()) {
          Path d = (Path) iterator.next();
          outdated = outdated || Files.getLastModifiedTime(d).toMillis() > rtime;
        }
      }
    } catch (IOException e) {
    }

    if (outdated) {
      LOG.info("[{}] Recompile {} as rcode is outdated", this.projectName, unit.relativeName);
      unit.compileTriggered = true;
      unit.parsed = unit.fileType == FileType.OO && (unit.typeInfo == null || !unit.context.classDocs.containsKey(unit.typeInfo.getTypeName()));
      this.enqueueCompile(unit);
      return true;
    }

    return false;
  }

  final void processFile(Path absolutePath, SourceRoot entry) {
    if (this.sourceExecutor != null) {
      // In watching mode loading runs on the single source thread, so files load one at a time in
      // discovery order. Static mode loads inline.
      CompletableFuture.runAsync(() -> {
        loadFile(absolutePath, entry);
      }, this.sourceExecutor);
    } else {
      loadFile(absolutePath, entry);
    }
  }

  /**
   * Registers procedures, classes and includes that their root accepts, with one unit per absolute
   * path. For compilable files with existing rcode, the rcode executor waits for xref, extracts
   * rcode info and loads type information. In watching mode under FULL_BUILD, or CLASSES_ONLY for
   * classes, outdated rcode is recompiled, and otherwise missing class docs are extracted. Without
   * rcode, those same modes force a compile. A null settings stops after registration.
   */
  final void loadFile(Path path, SourceRoot srcRoot) {
    FileType fileType = FileType.detect(path, this);
    if (fileType == FileType.OO || fileType == FileType.PROCEDURE || fileType == FileType.INCLUDE) {
      if (!srcRoot.accepts(path)) {
        LOG.debug("[{}] Excluded file: {}", this.projectName, path);
        return;
      }
      BuildUnit unit = this.filesByPath.computeIfAbsent(path.toAbsolutePath().normalize(), (it) -> {
        return new BuildUnit(this, path, srcRoot);
      });
      this.filesByUri.put(unit.uniqueKey, unit);
      if (unit.rcodePath != null) {
        this.filesByRcodePath.put(unit.rcodePath, unit);
      }
      if (this.settings != null) {
        if (fileType == FileType.OO || fileType == FileType.PROCEDURE) {
          if (Files.exists(unit.rcodePath)) {
            CompletableFuture.supplyAsync(() -> {
              return unit;
            }, this.rcodeExecutor)
                .thenApply(XrefReadyOperator.INSTANCE)
                .thenApply(RcodeInfoExtractor.INSTANCE)
                .thenApply((m) -> {
                  loadRCodeInfo(m.rcodePath, BuildTarget.BUILD);
                  return m;
                })
                .thenApply((m) -> {
                  if (this.staticBuild) {
                    return m;
                  }
                  if ((this.settings.getConfig() == BuildMode.FULL_BUILD || (this.settings.getConfig() == BuildMode.CLASSES_ONLY && m.fileType == FileType.OO)) && !recompileIfOutdated(m)) {
                    // Class documentation not cached yet: parse the class and extract it
                    if (unit.fileType == FileType.OO && unit.typeInfo != null && unit.context.classDocs.get(unit.typeInfo.getTypeName()) == null) {
                      ProparseOperator.INSTANCE.apply(unit);
                      DocumentationExtractor.INSTANCE.apply(unit);
                      // The parse tree is dropped after documentation extraction to free memory.
                      unit.parseUnit = null;
                    }
                  }
                  return m;
                });
          } else {
            if (!this.staticBuild && (this.settings.getConfig() == BuildMode.FULL_BUILD || (this.settings.getConfig() == BuildMode.CLASSES_ONLY && fileType == FileType.OO))) {
              unit.compileTriggered = true;
              unit.parsed = true;
              unit.forceCompile = true;
              enqueueCompile(unit);
            }
          }
        }
      }
    }
  }

  final SourceTree findSpeedScriptEntry(Path sourceDir) {
    return this.speedScriptEntries.stream().filter((elt) -> {
      return elt.sourceDir.equals(sourceDir);
    }).findFirst().orElse(null);
  }

  final void scheduleSpeedScriptConvert(Path relativePath, SourceTree entry) {
    // Skipped in static mode, for an unknown tree, or while settings report not ready.
    if (this.staticBuild || entry == null) {
      return;
    }
    if (!this.settings.isReady())
      return;
    this.compileQueue.enqueue(new BuildTask(BuildAction.SPEEDSCRIPT_CONVERT, relativePath, entry));
  }

  /**
   * Maps the changed input to its generated output path and, when a unit exists there, removes it
   * from all three maps and deletes its rcode and xref, ignoring I/O errors. It also clears the
   * unit's diagnostics by publishing an empty list and puts its type back with update(..., false).
   * The generated output file is deleted whether or not a unit existed.
   */
  final void removeFile(Path path, SourceTree entry) {
    Path absolutePath = entry.toOutputPath(path).toAbsolutePath().normalize();
    BuildUnit unit = this.filesByPath.get(absolutePath);
    if (unit != null) {
      this.filesByUri.remove(unit.uniqueKey);
      this.filesByPath.remove(absolutePath);
      if (unit.rcodePath != null) {
        this.filesByRcodePath.remove(unit.rcodePath);
      }
      try {
        Files.deleteIfExists(unit.rcodePath);
      } catch (IOException e) {
      }
      try {
        Files.deleteIfExists(unit.xrefPath);
      } catch (IOException e) {
      }
      if (this.settings != null && this.settings.getLanguageClient() != null) {
        this.settings.getLanguageClient().publishDiagnostics(new PublishDiagnosticsParams(unit.uniqueKey, new ArrayList()));
      }
      if (unit.typeInfo != null) {
        addTypeInfoNoReplace(unit.typeInfo);
      }
    }
    try {
      Files.deleteIfExists(entry.toOutputPath(path));
    } catch (IOException e) {
    }
  }

  /**
   * Joins the local paths of dependencies classified "assembly" with semicolons, so paths p1 and
   * p2 give "p1;p2". Nothing is written when there are none.
   */
  final void writeAssembliesConfig() {
    List assemblies = this.dependencies.stream().filter((t) -> {
      return "assembly".equals(t.classifier());
    }).toList();
    if (!assemblies.isEmpty()) {
      String assemblyList = (String) assemblies.stream().map((l) -> {
        return this.dependencyPaths.get(l).toString();
      }).collect(Collectors.joining(";"));
      this.dependencyHandler.writeAssembliesConfig(this.assembliesDir.resolve("assemblies.config"), assemblyList, this.projectName);
    }
  }

  /**
   * Returns the union of package names, not type names, from the project and propath caches; the
   * catalog cache is not included.
   */
  public final Set getTypeNames() {
    Set packages = new HashSet();
    packages.addAll(this.typeInfoCache.listPackageNames());
    packages.addAll(this.propathTypeInfoCache.listPackageNames());
    return packages;
  }

  public final Collection<BuildUnit> getFiles() {
    // A live view of the concurrent map; it reflects later loads and removals.
    return this.filesByUri.values();
  }

  public final BuildUnit getFileByPath(Path path) {
    // The key must be absolute and normalized to match how loadFile stores units.
    return this.filesByPath.get(path);
  }

  /**
   * A linear scan comparing type names ignoring case; with duplicates, the first in map iteration
   * order wins.
   */
  public final BuildUnit findFileByTypeName(String typeName) {
    if (Strings.isNullOrEmpty(typeName)) {
      return null;
    }
    return this.filesByUri.values().stream().filter((f) -> {
      return f.typeInfo != null && typeName.equalsIgnoreCase(f.typeInfo.getTypeName());
    }).findFirst().orElse(null);
  }

  public final BuildUnit findFileByName(String relativeName) {
    if (Strings.isNullOrEmpty(relativeName)) {
      return null;
    }
    // Backslashes on both sides become forward slashes before a case-insensitive comparison, so
    // "src\a\B.p" matches "src/a/b.p".
    String lowerRelName = relativeName.replace('\\', '/');
    return this.filesByUri.values().stream().filter((f) -> {
      return lowerRelName.equalsIgnoreCase(f.relativeName.replace('\\', '/'));
    }).findFirst().orElse(null);
  }

  /**
   * Walks from child up the parent chain using lookupTypeInfo, comparing names case-sensitively.
   * For C extends B extends A, inheritsFrom(A, C) checks C, then B, then A. The walk stops with
   * false at the first parent found in no cache.
   */
  public final boolean inheritsFrom(ITypeInfo parent, ITypeInfo child) {
    ITypeInfo e = child;
    while (e != null) {
      if (e.getTypeName().equals(parent.getTypeName())) {
        return true;
      }
      e = lookupTypeInfo(e.getParentTypeName());
    }
    return false;
  }

  public ITypeInfo getTypeInfo(String typeName) {
    return this.typeInfoCache.getType(typeName);
  }

  public final ITypeInfo getPropathTypeInfo(String typeName) {
    return this.propathTypeInfoCache.getType(typeName);
  }

  public final ITypeInfo getCatalogTypeInfo(String typeName) {
    return this.catalogCache.getType(typeName);
  }

  public ITypeInfo lookupTypeInfo(String typeName) {
    ITypeInfo result = getTypeInfo(typeName);
    if (result != null) {
      return result;
    }
    result = getPropathTypeInfo(typeName);
    if (result != null) {
      return result;
    }
    return getCatalogTypeInfo(typeName);
  }

  /**
   * Does nothing in static mode, where no watch service exists. Registering a directory again
   * returns the same WatchKey, so the stored registration is looked up by that key. SOURCE
   * replaces an existing BUILD or PROPATH registration; every other repeat keeps the first one.
   */
  final void registerWatch(Path subDirectory, Path sourceRoot, BuildTarget target) {
    if (this.sourceWatchService == null) {
      return;
    }
    LOG.debug("[{}] Register {} directory {}", new Object[]{this.projectName, target, subDirectory});
    try {
      WatchKey wk = subDirectory.register(this.sourceWatchService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE, StandardWatchEventKinds.ENTRY_MODIFY);
      WatchRegistration ref = this.watchRegistrations.get(wk);
      if (ref == null) {
        this.watchRegistrations.put(wk, new WatchRegistration(subDirectory, sourceRoot, target));
        return;
      }
      switch (ref.kind) {
        case SOURCE:
          LOG.debug("[{}] Trying to update {} registration for {}, doing nothing", new Object[]{this.projectName, ref.kind, subDirectory});
          break;
        case BUILD:
        case PROPATH:
          if (target == BuildTarget.SOURCE) {
            LOG.debug("[{}] Upgrading {} registration on {} to SOURCE", new Object[]{this.projectName, ref.kind, subDirectory});
            this.watchRegistrations.put(wk, new WatchRegistration(subDirectory, sourceRoot, target));
          } else {
            LOG.debug("[{}] Trying to update {} registration for {}, doing nothing", new Object[]{this.projectName, ref.kind, subDirectory});
          }
          break;
        default:
          break;
      }
    } catch (IOException e) {
      LOG.error("[{}] Unable to register directory {}", new Object[] {this.projectName, subDirectory, e});
    }
  }

  public void shutdown() {
    LOG.debug("[{}] Project shutdown initiated", this.projectName);
    if (!this.initialized) {
      LOG.info("[{}] Not initialized", this.projectName);
      return;
    }
    // One QUIT per session thread is put at the front so each runner takes one before any leftover
    // work.
    this.compileQueue.clear();
    for (int i = 0; i < this.threadCount; i++) {
      this.compileQueue.offerFirst(new BuildRequest(BuildAction.QUIT, null));
    }

    // Interrupt socket
    if (this.sessionServer != null) {
      // Closing the server socket unblocks the listener's accept; the stopped flag tells it to
      // exit instead of treating the error as a failure.
      this.sessionServer.stopped = true;
      try {
        this.sessionServer.serverSocket.close();
      } catch (IOException e) {
      }
    }

    // shutdown() lets running tasks finish and only rejects new ones. Only the server and session
    // pools are awaited, up to 2 seconds each.
    shutdownExecutor(this.serverExecutor);
    shutdownExecutor(this.sessionPool);
    shutdownExecutor(this.rcodeExecutor);
    shutdownExecutor(this.sourceExecutor);
    shutdownExecutor(this.scheduler);
    shutdownExecutor(this.workerPool);
    shutdownExecutor(this.deployExecutor);
    // Watch services are closed before their executors so watcher threads blocked waiting for
    // events are released with ClosedWatchServiceException.
    closeWatchService(this.sourceWatchService);
    closeWatchService(this.gitWatchService);
    shutdownExecutor(this.watchExecutor);
    shutdownExecutor(this.gitWatchExecutor);
    try {
      if (this.serverExecutor != null) this.serverExecutor.awaitTermination(2L, TimeUnit.SECONDS);
      if (this.sessionPool != null) this.sessionPool.awaitTermination(2L, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    if (this.lockChannel != null) {
      try {
        LOG.debug("[{}] Closing builder lock file", this.projectName);
        // Closing the channel also releases the file lock, so another window can take over
        // compilation.
        this.lockChannel.close();
      } catch (IOException ex) {
        LOG.error("[{}] Channel closed", this.projectName, ex);
      }
    }
    LOG.info("[{}] Project shutdown completed", this.projectName);
  }

  private static void shutdownExecutor(@Nullable ExecutorService executor) {
    // Null-tolerant because static mode never creates most of these executors.
    if (executor != null) {
      executor.shutdown();
    }
  }

  private void closeWatchService(@Nullable WatchService watchService) {
    if (watchService == null) {
      return;
    }
    try {
      watchService.close();
    } catch (IOException ex) {
      LOG.error("[{}] Problem closing FileSystemWatchService ", this.projectName, ex);
    }
  }

  /**
   * Reads the live socket port, so it may run only after sessionServer exists. The propath is
   * passed as written, not as resolved directories.
   */
  private ABLSessionConfigFile createSessionConfig() {
    ABLSessionConfigFile sessionCfg = new ABLSessionConfigFile();
    sessionCfg.hideAVMWindow = this.settings.isCompressed();
    sessionCfg.hostName = "localhost";
    sessionCfg.portNumber = this.sessionServer.serverSocket.getLocalPort();
    sessionCfg.propath = this.propath.stream().map(Path::toString).toArray((l) -> {
      return new String[l];
    });
    sessionCfg.databases = this.databases.toArray(new DatabaseConnection[0]);
    sessionCfg.procedures = this.procedures.toArray(new Procedure[0]);
    sessionCfg.xcodeKey = this.xcodeKey;
    return sessionCfg;
  }

  /**
   * An absolute name is returned unchanged, even if it does not exist. A relative name returns the
   * first propathDirs entry that holds it, made absolute, so with dirs [a, b] and the file in
   * both, a wins. Returns null when no entry has it.
   */
  public final Path resolveFromPropath(String relativeName) {
    Path f = Path.of(relativeName);
    if (f.isAbsolute()) {
      return f;
    }
    Iterator iterator = this.propathDirs.iterator();

    Path foundFile;
    do {
      if (!iterator.hasNext()) {
        return null;
      }

      Path p = (Path) iterator.next();
      foundFile = p.resolve(relativeName);
    } while (!Files.exists(foundFile));

    return foundFile.toAbsolutePath();
  }

  /**
   * Like resolveFromPropath, but when no propath directory holds the file, rootDir is tried last;
   * that fallback is returned without toAbsolutePath.
   */
  public final Path resolveFile(String relativeName) {
    Path f = Path.of(relativeName);
    if (f.isAbsolute()) {
      return f;
    }

    Iterator iterator = this.propathDirs.iterator();

    Path foundFile;
    do {
      if (!iterator.hasNext()) {
        foundFile = this.rootDir.resolve(relativeName);
        if (Files.exists(foundFile)) {
          return foundFile;
        }

        return null;
      }

      Path p = (Path) iterator.next();
      foundFile = p.resolve(relativeName);
    } while (!Files.exists(foundFile));

    return foundFile.toAbsolutePath();
  }

  /**
   * A missing file is a no-op. A header mismatch, a deserialization failure or a read error marks
   * the file for deletion so a fresh cache is written later. Entries are keyed by class name, and
   * later duplicates overwrite earlier ones.
   */
  private void loadClassDocumentation(Path docsFile) {
    boolean deleteFile = false;
    if (!Files.exists(docsFile)) {
      return;
    }
    try {
      InputStream fis = Files.newInputStream(docsFile);
      try {
        GZIPInputStream gis = new GZIPInputStream(fis);
        try {
          Input docInput = new Input(gis);
          int magic = docInput.readInt();
          int version = docInput.readInt();
          if (magic == 1465078610 && version == 2) {
            int numEntries = docInput.readInt();
            for (int i = 0; i < numEntries; i++) {
              Kryo docsKryo = ClientConnection.documentationKryo.get();
              ClassDocumentation doc = (ClassDocumentation) docsKryo.readClassAndObject(docInput);
              this.classDocs.put(doc.getClassName(), doc);
            }
            LOG.info("[{}] Read {} entries from class documentation cache", this.projectName, Integer.valueOf(this.classDocs.keySet().size()));
          } else {
            deleteFile = true;
          }
        } finally {
          gis.close();
        }
      } finally {
        fis.close();
      }
    } catch (KryoException | IOException e) {
      LOG.error("[{}] Unable to deserialize class documentation from '{}'", new Object[]{this.projectName, docsFile, e});
      deleteFile = true;
    }
    if (deleteFile) {
      try {
        Files.delete(docsFile);
      } catch (IOException e) {
        LOG.error("[{}] Unable to delete existing class documentation", this.projectName);
      }
    }
  }

  @Nullable
  public final ClassDocumentation getClassDocumentation(ITypeInfo typeInfo) {
    // Names are matched exactly as the map keys store them.
    return getClassDocumentationByName(typeInfo.getTypeName());
  }

  public final ClassDocumentation getClassDocumentationByName(String className) {
    // Cached or extracted documentation wins over documentation read from JSON files.
    ClassDocumentation doc = this.classDocs.get(className);
    if (doc == null) {
      doc = this.jsonDocs.get(className);
    }
    return doc;
  }

  /**
   * Writes the proparse schema with the same header pair as the documentation cache. Any failure
   * is logged and leaves whatever was written.
   */
  private void writeSchemaCache(Path schemaFile) {
    try {
      Files.createDirectories(schemaFile.getParent());
    } catch (IOException e) {
      LOG.error("[{}] Unable to create directory {}", new Object[]{this.projectName, schemaFile.getParent().toAbsolutePath(), e});
      return;
    }

    try {
      OutputStream output = Files.newOutputStream(schemaFile);
      try {
        GZIPOutputStream gzos = new GZIPOutputStream(output);
        try {
          Output schemaOutput = new Output(gzos);
          try {
            schemaOutput.writeInt(1465078610);
            schemaOutput.writeInt(2);

            Kryo kryo = ClientConnection.kryo.get();
            kryo.writeClassAndObject(schemaOutput, this.proparseEnv.getSchema());

          } finally {
            schemaOutput.close();
          }
        } finally {
          gzos.close();
        }
      } finally {
        output.close();
      }
    } catch (Throwable e) {
      LOG.error("[{}] Unable to serialize schema to '{}'", new Object[]{this.projectName, schemaFile, e});
      return;
    }

  }

  public void logStatus() {
    LOG.info("Project {} {} -- Status", this.projectName, this.version);
    LOG.info(" -> Root directory: {}", this.rootDir);
    // Pools that are not ThreadPoolExecutor instances, including null ones in static mode, report
    // 0.
    long progressCount = (this.sessionPool instanceof ThreadPoolExecutor) ? ((ThreadPoolExecutor) this.sessionPool).getActiveCount() : 0L;
    long oeCount = (this.workerPool instanceof ThreadPoolExecutor) ? ((ThreadPoolExecutor) this.workerPool).getActiveCount() : 0L;
    LOG.info(" -> Read-only: {} -- Number of threads: {} -- Active ABL sessions: {} -- LS Workers: {}", new Object[]{Boolean.valueOf(this.readOnly), Integer.valueOf(this.threadCount), Long.valueOf(progressCount), Long.valueOf(oeCount)});

    long sourceQueue = (this.sourceExecutor instanceof ThreadPoolExecutor) ? ((ThreadPoolExecutor) this.sourceExecutor).getQueue().size() : 0L;
    long rcodeQueue = (this.rcodeExecutor instanceof ThreadPoolExecutor) ? ((ThreadPoolExecutor) this.rcodeExecutor).getQueue().size() : 0L;
    long deployQueue = (this.deployExecutor instanceof ThreadPoolExecutor) ? ((ThreadPoolExecutor) this.deployExecutor).getQueue().size() : 0L;
    LOG.info(" -> SourceCode queue size: {}", Long.valueOf(sourceQueue));
    LOG.info(" -> RCode queue size: {}", Long.valueOf(rcodeQueue));
    LOG.info(" -> Deployment queue size: {}", Long.valueOf(deployQueue));
  }

  public ProjectStatusResponse getStatusResponse() {
    long oeCount = (this.workerPool instanceof ThreadPoolExecutor) ? ((ThreadPoolExecutor) this.workerPool).getActiveCount() : 0L;
    long sourceQueue = (this.sourceExecutor instanceof ThreadPoolExecutor) ? ((ThreadPoolExecutor) this.sourceExecutor).getQueue().size() : 0L;
    long rcodeQueue = (this.rcodeExecutor instanceof ThreadPoolExecutor) ? ((ThreadPoolExecutor) this.rcodeExecutor).getQueue().size() : 0L;
    return new ProjectStatusResponse(this.projectName, this.initialized, oeCount, sourceQueue, rcodeQueue, this.readOnly);
  }

  /** Get convenient project status wrapper */
  public ProjectStatus getStatus() {
    int activeOEWorkers = 0;
    // Static mode reports no active sessions even if the pool field were set; getQueueSize and
    // getProfileName failures fall back to 0 and "default".
    if (!staticBuild && sessionPool instanceof ThreadPoolExecutor) {
      activeOEWorkers = ((ThreadPoolExecutor) sessionPool).getActiveCount();
    }
    int qSize = 0;
    try {
      qSize = getQueueSize();
    } catch (Exception e) {
      LOG.debug("[{}] Error getting queue size: {}", this.projectName, e.getMessage());
    }
    String profileName = "default";
    try {
      profileName = getProfileName();
    } catch (Exception e) {
      LOG.debug("[{}] Error getting profile name: {}", this.projectName, e.getMessage());
    }
    return new ProjectStatus(this.projectName != null ? this.projectName : "Unknown",
        this.version != null ? this.version : "0.0", profileName,
        this.initialized, this.staticBuild, this.readOnly,
        this.threadCount, activeOEWorkers, qSize);
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the checked exception is thrown without being
    // declared. The method never returns normally; callers write "throw sneakyThrow(e)" so the
    // compiler treats the call as ending the path.
    throw (T) thrown;
  }
}
