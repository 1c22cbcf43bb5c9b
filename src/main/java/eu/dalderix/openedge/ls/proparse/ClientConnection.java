/*
 * Serves one language client. initialize reads the settings and creates a ProjectBuilder for each
 * workspace folder holding an openedge-project.json; initialized opens each one on its own thread
 * and starts status polling; shutdown stops them and sends a usage report. Editor requests go
 * through withProject, which runs off the request thread and picks the project whose root holds
 * the document. onUnit adds the build unit and a fresh parse of the open text, or of the file on
 * disk. Licence state is checked when settings arrive and after initialization, and a heartbeat is
 * scheduled once a key is set.
 */
package eu.dalderix.openedge.ls.proparse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.eclipse.lsp4j.CodeAction;
import org.eclipse.lsp4j.CodeActionKind;
import org.eclipse.lsp4j.CodeActionOptions;
import org.eclipse.lsp4j.CodeActionParams;
import org.eclipse.lsp4j.Command;
import org.eclipse.lsp4j.CompletionItem;
import org.eclipse.lsp4j.CompletionList;
import org.eclipse.lsp4j.CompletionOptions;
import org.eclipse.lsp4j.CompletionParams;
import org.eclipse.lsp4j.DefinitionParams;
import org.eclipse.lsp4j.DidChangeTextDocumentParams;
import org.eclipse.lsp4j.DidCloseTextDocumentParams;
import org.eclipse.lsp4j.DidOpenTextDocumentParams;
import org.eclipse.lsp4j.DidSaveTextDocumentParams;
import org.eclipse.lsp4j.DocumentFormattingParams;
import org.eclipse.lsp4j.DocumentRangeFormattingParams;
import org.eclipse.lsp4j.DocumentSymbol;
import org.eclipse.lsp4j.DocumentSymbolParams;
import org.eclipse.lsp4j.FoldingRange;
import org.eclipse.lsp4j.FoldingRangeRequestParams;
import org.eclipse.lsp4j.FormattingOptions;
import org.eclipse.lsp4j.Hover;
import org.eclipse.lsp4j.HoverParams;
import org.eclipse.lsp4j.InitializeParams;
import org.eclipse.lsp4j.InitializeResult;
import org.eclipse.lsp4j.InitializedParams;
import org.eclipse.lsp4j.InlayHint;
import org.eclipse.lsp4j.InlayHintParams;
import org.eclipse.lsp4j.Location;
import org.eclipse.lsp4j.LocationLink;
import org.eclipse.lsp4j.MessageParams;
import org.eclipse.lsp4j.MessageType;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.ReferenceParams;
import org.eclipse.lsp4j.ServerCapabilities;
import org.eclipse.lsp4j.ShowDocumentParams;
import org.eclipse.lsp4j.SymbolInformation;
import org.eclipse.lsp4j.TextEdit;
import org.eclipse.lsp4j.TextDocumentSyncKind;
import org.eclipse.lsp4j.WorkspaceFolder;
import org.eclipse.lsp4j.jsonrpc.messages.Either;
import org.eclipse.lsp4j.services.LanguageClient;
import org.eclipse.lsp4j.services.LanguageServer;
import org.eclipse.lsp4j.services.NotebookDocumentService;
import org.eclipse.lsp4j.services.TextDocumentService;
import org.eclipse.lsp4j.services.WorkspaceService;
import org.quavirex.core.nodetypes.AttributeReferenceNode;
import org.quavirex.core.nodetypes.LocalMethodCallNode;
import org.quavirex.core.nodetypes.MethodCallNode;
import org.quavirex.core.nodetypes.TypeNameNode;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.symbols.Routine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.esotericsoftware.kryo.Kryo;
import com.google.gson.Gson;

import eu.dalderix.openedge.ls.IDependencyHandler;
import eu.dalderix.openedge.ls.SynchronousExecutorService;
import eu.dalderix.openedge.ls.builder.BuildAction;
import eu.dalderix.openedge.ls.builder.BuildTask2;
import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.DocumentationLoader;
import eu.dalderix.openedge.ls.builder.KryoFactory;
import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;
import eu.dalderix.openedge.ls.builder.ProjectBuilder2;
import eu.dalderix.openedge.ls.builder.RcodeInfoExtractor;
import eu.dalderix.openedge.ls.builder.ServerConnection;
import eu.dalderix.openedge.ls.builder.ServerContext;
import eu.dalderix.openedge.ls.mapping.ExtendedDocumentSymbol;
import eu.dalderix.openedge.ls.mapping.Schema;
import eu.dalderix.openedge.ls.mapping.WorkspaceConfiguration;
import eu.dalderix.openedge.ls.mapping.WorkspaceConfiguration.ABLSettings;
import eu.dalderix.openedge.ls.proparse.formatter.FormatOptions;
import eu.dalderix.pct.elements.ITypeInfo;
import okhttp3.OkHttpClient;

/**
 * The language server: LSP life cycle and document sync, the proparse/* requests, the
 * ServerContext of the projects it opens (one per workspace folder holding openedge-project.json),
 * and the licence ServerConnection.
 */
public class ClientConnection implements LanguageServer, TextDocumentService, ProparseExtension, ServerContext, ServerConnection {
    public static final Logger LOG = LoggerFactory.getLogger(ClientConnection.class);
    /**
     * One Kryo per thread, because Kryo instances are not thread-safe; each thread creates its own
     * on first use.
     */
    public static final ThreadLocal<Kryo> kryo = ThreadLocal.withInitial(KryoFactory::createKryo);
    public static final ThreadLocal<Kryo> documentationKryo = ThreadLocal.withInitial(KryoFactory::createDocumentationKryo);
    /**
     * Shown by checkLicense when no key is configured and by start when the fetched key is blank.
     */
    private static final String NOT_LICENSED = "ABL Language Server is not licensed. Unlock extra functionalities at https://extensions.example";

    /** Projects by the URI of their workspace folder */
    final Map<String, ProjectBuilder> projects = new ConcurrentHashMap<>();
    ProparseLanguageClient client;
    LanguageClient languageClient;
    /** DLC installations, from --dlc and abl.configuration.runtimes */
    List<CatalogEntry> lookupEntries = new ArrayList<>();
    /**
     * Set from abl.completion; both keep their old values when a settings update has no completion
     * section.
     */
    boolean uppercaseKeywords;
    boolean groupUsingsByPackage;
    /**
     * Replaced only when the settings carry an inlayHints section.
     */
    WorkspaceConfiguration.ABLInlayHintSettings settings = new WorkspaceConfiguration.ABLInlayHintSettings();

    private final IDependencyHandler dependencyHandler;
    /** Open documents: URI to (version, text) */
    private final Map<String, Pair<Integer, String>> documents = new ConcurrentHashMap<>();
    /**
     * A single thread runs both StatusUpdater and LicenseHeartbeat, so a slow run of one delays
     * the other.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * readTimeout 0 turns the read timeout off, so a response or socket may stay idle without
     * limit.
     */
    private final OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build();
    private final KeywordDocumentation keywordDocumentation = new KeywordDocumentation();
    /**
     * The first line of abl-lsp.txt on the class path, or "abl-lsp.txt not found".
     */
    private final String version;
    private ABLSettings ablSettings = new ABLSettings();
    private WorkspaceConfiguration.VSCodeSettings startSettings;
    /**
     * Set by initialized; before that, checkLicense writes its message only to the log.
     */
    private boolean ready;
    private String clientName;
    private final long startTime = System.nanoTime();
    /** The key of the last licence check, null before the first */
    private String license;
    /**
     * Scheduled at most once, on the first non-empty key.
     */
    private ScheduledFuture<?> heartbeat;
    /**
     * Filled asynchronously by start: the machine fingerprint, the fetched key, and whether
     * extended features are on.
     */
    private String licenseToken = "";
    private String licenseKey = "";
    private boolean extendedFeatures;

    public ClientConnection(IDependencyHandler dependencyHandler) {
        this.dependencyHandler = dependencyHandler;
        // The version line and keyword documentation are loaded during construction, before any
        // client connects.
        this.version = readResourceLine("abl-lsp.txt");
        DocumentationLoader.mergeDocumentation(keywordDocumentation);
    }

    public void connect(ProparseLanguageClient client) {
        this.client = client;
        // The same object is kept under both types; languageClient is used for plain LSP calls
        // such as showDocument.
        this.languageClient = client;
    }

    public void setDlcInstallations(List<CatalogEntry> installations) {
        lookupEntries.addAll(installations);
    }

    /*
     * LanguageServer
     */

    @Override
    public CompletableFuture<InitializeResult> initialize(InitializeParams params) {
        // A client without client info gets an empty name in logs and in the usage report.
        clientName = params.getClientInfo() == null ? "" : params.getClientInfo().getName();
        LOG.info("Client connected: {} - LS version {}", clientName, version);
        if (params.getInitializationOptions() != null) {
            // The options are turned back into JSON text and parsed by Gson into the settings
            // shape; startSettings is kept for the fingerprint inputs of start.
            startSettings = new Gson().fromJson(params.getInitializationOptions().toString(), WorkspaceConfiguration.VSCodeSettings.class);
            if (startSettings != null && startSettings.abl != null)
                setSettings(startSettings.abl);
        }
        var folders = params.getWorkspaceFolders() == null ? List.<WorkspaceFolder> of() : params.getWorkspaceFolders();
        for (var folder : folders) {
            // start is false, so projects are only created here; initialized opens them later.
            addWorkspaceFolder(folder.getUri(), false);
        }

        var capabilities = new ServerCapabilities();
        // Full sync means every change carries the whole text, which didChange relies on.
        capabilities.setTextDocumentSync(TextDocumentSyncKind.Full);
        capabilities.setHoverProvider(true);
        // Completion is triggered by "." and ":", and items are not resolved lazily.
        capabilities.setCompletionProvider(new CompletionOptions(false, List.of(".", ":")));
        capabilities.setDefinitionProvider(true);
        capabilities.setReferencesProvider(true);
        capabilities.setDocumentSymbolProvider(true);
        capabilities.setFoldingRangeProvider(true);
        capabilities.setDocumentFormattingProvider(true);
        capabilities.setDocumentRangeFormattingProvider(true);
        capabilities.setInlayHintProvider(true);
        capabilities.setCodeActionProvider(new CodeActionOptions(List.of(CodeActionKind.QuickFix)));
        return CompletableFuture.completedFuture(new InitializeResult(capabilities));
    }

    @Override
    public void initialized(InitializedParams params) {
        // ready is set before checkLicense so that its message can be shown to the client.
        ready = true;
        checkLicense();
        // Each project opens on its own new single-thread executor, so a slow open neither delays
        // the others nor blocks this notification.
        projects.values().forEach(prj -> Executors.newSingleThreadExecutor().execute(prj::open));
        // The first status update runs after 1 s, then each runs 2 s after the previous one ends.
        scheduler.scheduleWithFixedDelay(new StatusUpdater(this), 1, 2, TimeUnit.SECONDS);
    }

    @Override
    public CompletableFuture<Object> shutdown() {
        // shutdownNow stops status updates and the licence heartbeat before the projects are shut
        // down.
        scheduler.shutdownNow();
        // Counted before the map is cleared, for the usage report.
        int count = projects.size();
        projects.values().forEach(ProjectBuilder::shutdown);
        projects.clear();
        reportUsage(count);
        return CompletableFuture.completedFuture(null);
    }

    /**
     * Sends the usage report of this session, as the debug adapter does, waiting at most 3 s.
     */
    private void reportUsage(int projectCount) {
        var executor = Executors.newSingleThreadExecutor();
        // duration is milliseconds since construction (the nanoTime difference divided by
        // 1000000); for example, 2 projects after 5 s give projects=2i,duration=5000i.
        executor.submit(new AnalyticsSender(this, "languageserver version=\"" + version + "\",client=\"" + clientName + "\",os=\""
                + System.getProperty("os.name") + "\",projects=" + projectCount + "i,duration=" + (System.nanoTime() - startTime) / 1000000L + "i\n"));
        // shutdown lets the submitted task finish while refusing new ones; awaitTermination then
        // limits the wait to 3 s, after which the method returns either way.
        executor.shutdown();
        try {
            executor.awaitTermination(3L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void exit() {
        // Ends the JVM with status 0, whether or not shutdown came first.
        System.exit(0);
    }

    @Override
    public TextDocumentService getTextDocumentService() {
        return this;
    }

    @Override
    public WorkspaceService getWorkspaceService() {
        // Each call creates a new service object; all of them share this connection.
        return new ProparseWorkspaceService(this);
    }

    @Override
    public NotebookDocumentService getNotebookDocumentService() {
        return new NotebookDocumentHandler(this);
    }

    /*
     * Workspace folders and settings
     */

    /**
     * Opens the project of a workspace folder holding openedge-project.json; started at once when
     * the server is already initialized.
     */
    public void addWorkspaceFolder(String uri, boolean start) {
        // The URI must be a file URI; Path.of throws for other schemes, and that exception is not
        // caught here.
        Path root = Path.of(URI.create(uri));
        Path config = root.resolve("openedge-project.json");
        // A folder without the config file is not a project; it is only logged.
        if (!Files.exists(config)) {
            LOG.info("No openedge-project.json in {}", root);
            return;
        }
        var prj2 = new ProjectBuilder2().setBaseDirectory(uri).loadConfig(config);
        prj2.environment = this;
        prj2.dlcLocator = new ProblemsProvider(this);
        prj2.dependencyHandler = dependencyHandler;
        try {
            // A RuntimeException from build leaves projects unchanged and is shown to the user
            // instead of failing the caller.
            var project = prj2.build();
            projects.put(uri, project);
            if (start)
                Executors.newSingleThreadExecutor().execute(project::open);
        } catch (RuntimeException e) {
            LOG.error("Unable to load project {}", root, e);
            showMessage(MessageType.Error, "Unable to load project " + root + ": " + e.getMessage());
        }
    }

    public void removeWorkspaceFolder(String uri, boolean stop) {
        var project = projects.remove(uri);
        // With stop false the project is only removed from the map and keeps running.
        if (project != null && stop)
            project.shutdown();
    }

    public void applyConfiguration(ABLSettings abl, int hash) {
        setSettings(abl);
        // checkLicense returns early unless the key changed, so repeated settings pushes don't
        // start validation again.
        checkLicense();
    }

    private void setSettings(ABLSettings abl) {
        // The whole settings object is replaced, so getters read the new sections at once, while
        // the cached flags below keep their old values when their section is missing.
        ablSettings = abl;
        if (abl.completion != null) {
            uppercaseKeywords = Boolean.TRUE.equals(abl.completion.upperCase);
            groupUsingsByPackage = Boolean.TRUE.equals(abl.completion.starUsings);
        }
        if (abl.inlayHints != null)
            settings = abl.inlayHints;
        if (abl.configuration != null && abl.configuration.runtimes != null) {
            for (var runtime : abl.configuration.runtimes) {
                // Runtimes are only ever added, matched by name: a known runtime, for example one
                // from --dlc, keeps its old path, and runtimes removed from the settings stay in
                // the list.
                if (lookupEntries.stream().noneMatch(e -> e.name.equals(runtime.name)))
                    lookupEntries.add(new CatalogEntry(runtime.name, runtime.path));
            }
        }
    }

    /**
     * The licence key is abl.licenseKey; without one the server says it is not licensed, once
     * and again only when the key changes. One heartbeat runs once a key is set.
     */
    private void checkLicense() {
        // A null key and a blank key both become empty; surrounding spaces are ignored.
        var key = ablSettings.licenseKey == null ? "" : ablSettings.licenseKey.trim();
        // license starts as null, so the first call always goes on, even with an empty key.
        if (key.equals(license))
            return;
        license = key;
        if (key.isEmpty()) {
            LOG.info(NOT_LICENSED);
            // Before initialized, the message goes only to the log.
            if (ready)
                showMessage(MessageType.Info, NOT_LICENSED);
        } else {
            // Every new non-empty key is validated again; the heartbeat is scheduled only once,
            // first after 15 minutes and then every 25.
            start();
            if (heartbeat == null)
                heartbeat = scheduler.scheduleAtFixedRate(new LicenseHeartbeat(this), 15, 25, TimeUnit.MINUTES);
        }
    }

    private void showMessage(MessageType type, String message) {
        // Messages are dropped before connect.
        if (client != null)
            client.showMessage(new MessageParams(type, message));
    }

    /*
     * Open documents
     */

    /**
     * (version, text) of an open document, null when it is not open.
     */
    public Pair<Integer, String> getOpenDocument(String uri) {
        return documents.get(uri);
    }

    @Override
    public void didOpen(DidOpenTextDocumentParams params) {
        var doc = params.getTextDocument();
        // Opening the same URI again overwrites its entry.
        documents.put(doc.getUri(), Pair.of(doc.getVersion(), doc.getText()));
    }

    @Override
    public void didChange(DidChangeTextDocumentParams params) {
        var doc = params.getTextDocument();
        // Full sync: the last change holds the whole text
        var changes = params.getContentChanges();
        // An empty change list keeps the previous text and version.
        if (!changes.isEmpty())
            documents.put(doc.getUri(), Pair.of(doc.getVersion(), changes.get(changes.size() - 1).getText()));
    }

    @Override
    public void didClose(DidCloseTextDocumentParams params) {
        // After a close, readText falls back to the file on disk.
        documents.remove(params.getTextDocument().getUri());
    }

    @Override
    public void didSave(DidSaveTextDocumentParams params) {
        // A saved file outside every project, or not a unit of its project, triggers no compile,
        // because findUnit returns null for a null project.
        var project = findProject(params.getTextDocument().getUri());
        var unit = findUnit(project, params.getTextDocument().getUri());
        if (unit != null)
            project.requestCompile(unit);
    }

    /**
     * The project whose folder holds the document, null if none.
     */
    final ProjectBuilder findProject(String uri) {
        Path path = Path.of(URI.create(uri)).normalize();
        // startsWith compares whole path elements, so /w/a/src/x.p matches a project rooted at
        // /w/a while /w/ab/x.p does not; the first match in map iteration order wins.
        return projects.values().stream().filter(prj -> path.startsWith(prj.rootDir)).findFirst().orElse(null);
    }

    final BuildUnit findUnit(ProjectBuilder project, String uri) {
        // Normalized the same way as in findProject, so ".." segments are resolved before the
        // lookup.
        return project == null ? null : project.getFileByPath(Path.of(URI.create(uri)).normalize());
    }

    private <T> CompletableFuture<T> withProject(String uri, Function<ProjectBuilder, T> action) {
        // supplyAsync without an executor runs on the common ForkJoinPool, off the request thread;
        // a document outside every project gives null, not an error.
        return CompletableFuture.supplyAsync(() -> {
            var project = findProject(uri);
            return project == null ? null : action.apply(project);
        });
    }

    /*
     * Editor features, computed on the open text of a document of a project
     */

    private interface UnitRequest<T> {
        /**
         * parseUnit is null when the document could not be parsed.
         */
        T apply(ProjectBuilder project, BuildUnit unit, ParseUnit parseUnit);
    }

    /**
     * Runs a request on the parsed text of a document that is a file of a project; null when it is
     * not.
     */
    private <T> CompletableFuture<T> onUnit(String uri, UnitRequest<T> request) {
        return withProject(uri, project -> {
            var unit = findUnit(project, uri);
            // Every request parses again; nothing is cached at this level.
            return unit == null ? null : request.apply(project, unit, parse(project, unit, uri));
        });
    }

    @Override
    public CompletableFuture<Hover> hover(HoverParams params) {
        return onUnit(params.getTextDocument().getUri(), (project, unit, pu) -> {
            // A null or empty hover text gives a null Hover, so the client shows nothing.
            var text = pu == null ? "" : new HoverProvider(project, unit, pu).getHoverText(params.getPosition());
            return text == null || text.isEmpty() ? null : new Hover(ProparseUtils.markupContent(text));
        });
    }

    @Override
    public CompletableFuture<Either<List<CompletionItem>, CompletionList>> completion(CompletionParams params) {
        var uri = params.getTextDocument().getUri();
        return withProject(uri, project -> {
            var unit = findUnit(project, uri);
            // Unlike onUnit, completion also runs for a document that is no unit of the project,
            // with a null unit, as long as its text can be read.
            var text = readText(uri);
            return Either.forLeft(text == null ? List.of()
                    : new CompletionProvider(this, project, unit, parse(project, unit, uri), text).getCompletionItems(params.getPosition()));
        });
    }

    @Override
    public CompletableFuture<Either<List<? extends Location>, List<? extends LocationLink>>> definition(DefinitionParams params) {
        return onUnit(params.getTextDocument().getUri(), (project, unit, pu) -> {
            Either<?, ?> found = new DefinitionProvider(project, unit, pu).findDefinition(params.getPosition());
            if (found == null)
                return null;
            // The side of found decides the form: a single Location in the left list or a single
            // LocationLink in the right list.
            return found.isLeft() ? Either.forLeft(List.of((Location) found.getLeft())) : Either.forRight(List.of((LocationLink) found.getRight()));
        });
    }

    /**
     * The references of what is at the caret: an attribute, a method, a type, a routine or a
     * symbol.
     */
    @Override
    public CompletableFuture<List<? extends Location>> references(ReferenceParams params) {
        // Defaults to 100 when there is no configuration section.
        int max = ablSettings.configuration == null ? 100 : ablSettings.configuration.maxReferencesResults;
        var pos = params.getPosition();
        return onUnit(params.getTextDocument().getUri(), (project, unit, pu) -> {
            // LSP lines are zero-based and parse-tree lines one-based, hence the +1; the character
            // is passed unchanged.
            var node = pu == null ? null : ProparseUtils.findNextNode(pu.getTopNode(), pos.getLine() + 1, pos.getCharacter());
            if (node == null)
                return List.of();
            var finder = new ReferenceFinder(project, unit, pu, max);
            var parent = node.getParent();
            // Checked in order: attribute reference, method call on an object, local method call,
            // type name, routine, then any symbol; the first match decides.
            if (parent instanceof AttributeReferenceNode attr)
                return finder.findAttributeReferences(attr);
            if (parent instanceof MethodCallNode call && call.getMethodElement() != null && call.getTypeInfo() != null)
                return finder.findMethodReferences(call.getTypeInfo(), call.getMethodElement());
            if (node instanceof LocalMethodCallNode call && call.getMethodElement() != null && call.getTypeInfo() != null)
                return finder.findMethodReferences(call.getTypeInfo(), call.getMethodElement());
            if (node instanceof TypeNameNode type)
                return finder.findTypeReferences(type);
            if (parent != null && parent.getSymbol() instanceof Routine)
                return finder.findRoutineReferences(parent);
            // When the node has no symbol of its own, the parent is searched instead.
            return finder.findSymbolReferences(node.getSymbol() == null && parent != null ? parent : node);
        });
    }

    @Override
    public CompletableFuture<List<Either<SymbolInformation, DocumentSymbol>>> documentSymbol(DocumentSymbolParams params) {
        var outline = ablSettings.outline == null ? new WorkspaceConfiguration.ABLOutlineSettings() : ablSettings.outline;
        // showIncludeFiles is on unless explicitly false; showContentInIncludeFiles is off unless
        // explicitly true.
        return extendedDocumentSymbol(params).thenApply(symbols -> symbols == null ? null
                : SymbolOutlineBuilder.toDocumentSymbols(symbols, !Boolean.FALSE.equals(outline.showIncludeFiles), Boolean.TRUE.equals(outline.showContentInIncludeFiles))
                        .stream().map(Either::<SymbolInformation, DocumentSymbol> forRight).toList());
    }

    @Override
    public CompletableFuture<List<FoldingRange>> foldingRange(FoldingRangeRequestParams params) {
        return onUnit(params.getTextDocument().getUri(), (project, unit, pu) -> {
            List<FoldingRange> ranges = new ArrayList<>();
            // A failed parse gives an empty list rather than null.
            if (pu != null)
                FoldingRangeCollector.collectFoldingRanges(pu.getTopNode(), ranges);
            return ranges;
        });
    }

    private CompletableFuture<List<? extends TextEdit>> format(String uri, FormattingOptions options, Range range) {
        var settings = ablSettings.formatter == null ? new WorkspaceConfiguration.ABLFormatterSettings() : ablSettings.formatter;
        // The negation of insertSpaces is passed, so this flag is true when the editor indents
        // with tabs.
        var formatOptions = new FormatOptions(settings, !options.isInsertSpaces(), options.getTabSize(), options.isTrimTrailingWhitespace(),
                options.isInsertFinalNewline(), options.isTrimFinalNewlines());
        // A null range means the whole document is formatted.
        return withProject(uri, project -> new TextFormatter(this, project, uri, formatOptions).format(Optional.ofNullable(range)));
    }

    @Override
    public CompletableFuture<List<? extends TextEdit>> formatting(DocumentFormattingParams params) {
        return format(params.getTextDocument().getUri(), params.getOptions(), null);
    }

    @Override
    public CompletableFuture<List<? extends TextEdit>> rangeFormatting(DocumentRangeFormattingParams params) {
        return format(params.getTextDocument().getUri(), params.getOptions(), params.getRange());
    }

    @Override
    public CompletableFuture<List<InlayHint>> inlayHint(InlayHintParams params) {
        return onUnit(params.getTextDocument().getUri(),
                (project, unit, pu) -> new ParameterInlayHintProvider(this, project, unit, params.getRange(), pu).getInlayHints());
    }

    @Override
    public CompletableFuture<List<Either<Command, CodeAction>>> codeAction(CodeActionParams params) {
        var uri = params.getTextDocument().getUri();
        // readText runs inside the async task, so it sees the latest open text.
        return onUnit(uri, (project, unit, pu) -> new CodeActionBuilder(unit, pu, readText(uri)).getCodeActions(params));
    }

    /*
     * proparse/* requests
     */

    /**
     * The open text of a document, else its text on disk.
     */
    final String readText(String uri) {
        // Open editor text takes precedence over the disk, so unsaved edits are what gets parsed.
        var doc = documents.get(uri);
        if (doc != null)
            return doc.getO2();
        try {
            return Files.readString(Path.of(URI.create(uri)));
        } catch (IOException | RuntimeException e) {
            // An unreadable file or a malformed URI gives null, which callers treat as nothing to
            // do.
            return null;
        }
    }

    /**
     * Parses the text of a document of a project, with symbols; null if the document is not in a
     * project or does not parse.
     */
    final ParseUnit parse(ProjectBuilder project, BuildUnit unit, String uri) {
        var text = readText(uri);
        if (project == null || text == null)
            return null;
        try {
            // With a null unit the text is parsed under the name unnamed.p.
            return (ParseUnit) new QuickParseTask(unit, text, unit == null ? "unnamed.p" : unit.relativeName, project.proparseEnv, project.charset).call();
        } catch (RuntimeException e) {
            // Parse failures are logged at debug level only, and the features built on them return
            // empty results.
            LOG.debug("Unable to parse {}", uri, e);
            return null;
        }
    }

    @Override
    public CompletableFuture<List<ExtendedDocumentSymbol>> extendedDocumentSymbol(DocumentSymbolParams params) {
        var uri = params.getTextDocument().getUri();
        return withProject(uri, project -> {
            var unit = findUnit(project, uri);
            var text = readText(uri);
            // Unlike parse, this needs a real unit, because ParseTask receives it.
            if (unit == null || text == null)
                return List.of();
            // The parse is wrapped in a FutureTask and handed to ParseTask; this method does not
            // run it itself.
            var task = new FutureTask<>(new QuickParseTask(unit, text, unit.relativeName, project.proparseEnv, project.charset));
            return (List<ExtendedDocumentSymbol>) new ParseTask(unit, task).call();
        });
    }

    @Override
    public CompletableFuture<Boolean> rebuildProject(ProjectParams params) {
        return withProject(params.getProjectUri(), project -> {
            // The flag is the only difference from cleanAndRebuildProject, which passes true.
            project.rebuildAll(false);
            return true;
        });
    }

    @Override
    public CompletableFuture<Boolean> cleanAndRebuildProject(ProjectParams params) {
        return withProject(params.getProjectUri(), project -> {
            project.rebuildAll(true);
            return true;
        });
    }

    @Override
    public CompletableFuture<Boolean> reloadProject(ProjectParams params) {
        return withProject(params.getProjectUri(), project -> {
            // The key is found by identity among the projects; orElseThrow fails only if another
            // thread removed the project in the meantime.
            var uri = projects.entrySet().stream().filter(e -> e.getValue() == project).map(Map.Entry::getKey).findFirst().orElseThrow();
            removeWorkspaceFolder(uri, true);
            // Re-adding reads openedge-project.json again and opens the project at once, since
            // start is true.
            addWorkspaceFolder(uri, true);
            // False when the new configuration failed to build or the config file is gone.
            return projects.containsKey(uri);
        });
    }

    @Override
    public CompletableFuture<Boolean> buildResource(BuildResourceParams params) {
        return withProject(params.getUri(), project -> {
            project.rebuildFile(params.getUri(), params.isForceBuild());
            return true;
        });
    }

    @Override
    public CompletableFuture<CompileBufferResponse> compileBuffer(BufferCompileParams params) {
        var project = findProject(params.getBufferUri());
        // Answered at once when no project holds the buffer, with the reason as the only message.
        if (project == null)
            return CompletableFuture.completedFuture(new CompileBufferResponse(false, List.of("No project for " + params.getBufferUri())));
        // The project's (success, messages) pair is turned into the response when its compile
        // completes.
        CompletableFuture<Pair<Boolean, List<String>>> result = project.compileBuffer(params.getBufferUri(), params.getBuffer(), params.isDirty());
        return result.thenApply(pair -> new CompileBufferResponse(pair.getO1(), pair.getO2()));
    }

    @Override
    public CompletableFuture<List<TextEdit>> fixCasing(FileCasingParams params) {
        var uri = params.getTextDocument().getUri();
        // random takes precedence over upper; when neither is set, the casing is lower.
        var mode = params.isRandom() ? CaseMode.RANDOM : params.isUpper() ? CaseMode.UPPER : CaseMode.LOWER;
        return withProject(uri, project -> new TokenCaseEditor(this, project, uri, mode).collectEdits(params.preprocessorDirectives()));
    }

    @Override
    public CompletableFuture<List<TextEdit>> expandKeywords(ExpandKeywordParams params) {
        var uri = params.getTextDocument().getUri();
        return withProject(uri, project -> new AbbrevTextEditor(this, project, uri, params.useBufferName(), params.useDatabaseName()).collectEdits(false));
    }

    @Override
    public CompletableFuture<List<TextEdit>> organizeUsing(OrganizeUsingParams params) {
        var uri = params.getTextDocument().getUri();
        return withProject(uri, project -> new OrganizeUsingsAction(this, project, uri).organizeUsings());
    }

    @Override
    public CompletableFuture<Boolean> stripAppBuilderMarkup(FileResourceParams params) {
        return withProject(params.getFileUri(), project -> new MarkupStripper(this, project, params.getFileUri()).processUri());
    }

    private static ProjectInfoResponse projectInfo(ProjectBuilder project) {
        // The catalog.json path is derived from the builder directory; whether that file exists is
        // not checked.
        return new ProjectInfoResponse(project.rootDir.toString(), project.getBuildPathNames(), project.getBuildDirectories(),
                project.getBuildPathLabels(), project.getPropathString(), project.getTypeInfoRootPath().toString(),
                project.getPropathTypeInfoRootPath().toString(), project.getSchemaFile().toString(),
                project.builderDir.resolve("catalog.json").toString(), project.getProgressCharsetName());
    }

    @Override
    public CompletableFuture<ProjectInfoResponse> projectInfo(ProjectParams params) {
        return withProject(params.getProjectUri(), ClientConnection::projectInfo);
    }

    @Override
    public CompletableFuture<FileInfoResponse> fileInfo(FileInfoParams params) {
        return withProject(params.getFileUri(), project -> {
            var unit = findUnit(project, params.getFileUri());
            // A file that is no unit, or a unit without a root, still gets the project part of the
            // answer.
            if (unit == null || unit.root == null)
                return new FileInfoResponse(projectInfo(project));
            return new FileInfoResponse(projectInfo(project), unit.root.baseDir.toString(), unit.root.getRcodeDir().toString(),
                    Objects.toString(unit.rcodePath, null), Objects.toString(unit.xrefPath, null), unit.relativePath);
        });
    }

    @Override
    public CompletableFuture<Boolean> waitForCompilation(FileResourceParams params) {
        return withProject(params.getFileUri(), project -> {
            var unit = findUnit(project, params.getFileUri());
            // Polls every 100 ms for up to 60 s while a high-priority compile of the unit is
            // queued or still in compiledUris; the answer only tells whether the file is a unit,
            // not whether the wait timed out.
            long end = System.currentTimeMillis() + 60000;
            while (unit != null && System.currentTimeMillis() < end
                    && (project.compileQueue.stream().anyMatch(t -> ProjectBuilder.isHighPriorityCompile(t, unit))
                            || project.compiledUris.stream().anyMatch(t -> ProjectBuilder.isHighPriorityCompile((BuildTask2) t, unit)))) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    // An interrupt ends the wait with false and restores the interrupt flag.
                    return false;
                }
            }
            return unit != null;
        });
    }

    /**
     * Where the method that a class's method overrides is defined: the first parent class
     * declaring a method of the same signature.
     */
    @Override
    public CompletableFuture<Location> superImplementation(SuperImplementationParams params) {
        return withProject(params.getFileUri(), project -> {
            var unit = findUnit(project, params.getFileUri());
            // The search starts from the unit's parent type; a file without type info has no
            // parent chain and gets null.
            var parentName = unit == null || unit.typeInfo == null ? null : unit.typeInfo.getParentTypeName();
            while (parentName != null && !parentName.isEmpty()) {
                var parent = project.findFileByTypeName(parentName);
                // A parent without a source unit or type info ends the search with no location,
                // even if a type further up declares the method.
                if (parent == null || parent.typeInfo == null)
                    return null;
                // Each parent is parsed from its open text or from disk on every step.
                var pu = parse(project, parent, parent.absolutePath.toUri().toString());
                var routine = pu == null || pu.getRootScope() == null ? null : pu.getRootScope().lookupRoutineBySignature(params.getMethodSignature());
                if (routine != null && routine.getDefineNode() != null) {
                    var node = routine.getDefineNode();
                    // Parse-tree lines are one-based and LSP lines zero-based; columns are used
                    // unchanged.
                    return new Location(parent.absolutePath.toUri().toString(), new Range(new Position(node.getLine() - 1, node.getColumn()),
                            new Position(node.getEndLine() - 1, node.getEndColumn())));
                }
                // Each loop goes up one level; a null or empty parent name ends the search.
                parentName = parent.typeInfo.getParentTypeName();
            }
            return null;
        });
    }

    @Override
    public CompletableFuture<Schema> schema(ProjectParams params) {
        return withProject(params.getProjectUri(), project -> {
            var schema = new Schema();
            var dbs = new ArrayList<Schema.Database>();
            // The environment's schema is cast to the core Schema class, and each database, table
            // and field is copied into the plain mapping classes.
            for (var db : ((org.quavirex.core.schema.Schema) project.proparseEnv.getSchema()).getDatabases()) {
                var mdb = new Schema.Database();
                mdb.name = db.getName();
                mdb.tables = db.getTables().stream().map(tbl -> {
                    var mtbl = new Schema.Table();
                    mtbl.name = tbl.getName();
                    mtbl.fields = tbl.getFields().stream().map(fld -> {
                        var mfld = new Schema.Field();
                        mfld.name = fld.getName();
                        // String.valueOf gives "null" for a field without a data type.
                        mfld.dataType = String.valueOf(fld.getDataType());
                        return mfld;
                    }).toArray(Schema.Field[]::new);
                    return mtbl;
                }).toArray(Schema.Table[]::new);
                dbs.add(mdb);
            }
            schema.databases = dbs.toArray(Schema.Database[]::new);
            return schema;
        });
    }

    @Override
    public CompletableFuture<List<ITypeInfo>> sourceCodeTypeInfo(ProjectParams params) {
        // This and the two methods below each list the types of one of the project's three caches:
        // source, propath and assemblies catalog.
        return withProject(params.getProjectUri(), project -> project.typeInfoCache.listTypes());
    }

    @Override
    public CompletableFuture<List<ITypeInfo>> propathTypeInfo(ProjectParams params) {
        return withProject(params.getProjectUri(), project -> project.propathTypeInfoCache.listTypes());
    }

    @Override
    public CompletableFuture<List<ITypeInfo>> assembliesTypeInfo(ProjectParams params) {
        return withProject(params.getProjectUri(), project -> project.catalogCache.listTypes());
    }

    @Override
    public CompletableFuture<StatusResponse> status() {
        // Answered on the request thread from each project's current status.
        return CompletableFuture.completedFuture(
                new StatusResponse(projects.values().stream().map(ProjectBuilder::getStatusResponse).toArray(ProjectStatusResponse[]::new)));
    }

    private CompletableFuture<Pair<Boolean, List<String>>> compileFile(String uri, BuildAction action) {
        var project = findProject(uri);
        var unit = findUnit(project, uri);
        // unit is also null when no project holds the URI, because findUnit returns null for a
        // null project.
        if (unit == null)
            return CompletableFuture.completedFuture(Pair.of(false, List.of("Not a file of a project: " + uri)));
        return project.compileFile(unit, action);
    }

    private static String first(Pair<Boolean, List<String>> reply) {
        // The first message, or an empty string when there are none.
        return reply.getO2().isEmpty() ? "" : reply.getO2().get(0);
    }

    @Override
    public CompletableFuture<CompileFileResponse> compile(FileResourceParams params) {
        // Only the success flag is passed on; the messages are dropped.
        return compileFile(params.getFileUri(), BuildAction.COMPILE).thenApply(r -> new CompileFileResponse(r.getO1()));
    }

    @Override
    public CompletableFuture<PreprocessResponse> preprocess(FileResourceParams params) {
        // On success the first message becomes the output and the error is null; on failure the
        // first message becomes the error. listing, debugListing, xref and xmlXref map their
        // replies the same way.
        return compileFile(params.getFileUri(), BuildAction.PREPROCESS)
                .thenApply(r -> new PreprocessResponse(r.getO1(), r.getO1() ? first(r) : null, r.getO1() ? null : first(r)));
    }

    @Override
    public CompletableFuture<ListingResponse> listing(FileResourceParams params) {
        return compileFile(params.getFileUri(), BuildAction.LISTING)
                .thenApply(r -> new ListingResponse(r.getO1(), r.getO1() ? first(r) : null, r.getO1() ? null : first(r)));
    }

    @Override
    public CompletableFuture<DebugListingResponse> debugListing(FileResourceParams params) {
        return compileFile(params.getFileUri(), BuildAction.DEBUG_LISTING)
                .thenApply(r -> new DebugListingResponse(r.getO1(), r.getO1() ? first(r) : null, r.getO1() ? null : first(r)));
    }

    @Override
    public CompletableFuture<XrefResponse> xref(FileResourceParams params) {
        return compileFile(params.getFileUri(), BuildAction.XREF)
                .thenApply(r -> new XrefResponse(r.getO1(), r.getO1() ? first(r) : null, r.getO1() ? null : first(r)));
    }

    @Override
    public CompletableFuture<XmlXrefResponse> xmlXref(FileResourceParams params) {
        return compileFile(params.getFileUri(), BuildAction.XML_XREF)
                .thenApply(r -> new XmlXrefResponse(r.getO1(), r.getO1() ? first(r) : null, r.getO1() ? null : first(r)));
    }

    /**
     * Shows the source line that a line of the file's debug listing comes from, read from its rcode.
     */
    @Override
    public CompletableFuture<Void> showDebugListingLine(DebugListingLineParams params) {
        var project = findProject(params.getFileUri());
        var unit = findUnit(project, params.getFileUri());
        // There is nothing to show before the file has been compiled to rcode.
        if (unit == null || unit.rcodePath == null)
            return CompletableFuture.completedFuture(null);
        // The rcode stream is closed when the lookup ends, whatever the outcome.
        try (var input = Files.newInputStream(unit.rcodePath)) {
            var line = new eu.dalderix.pct.c(input).a(params.getLineNumber());
            var file = project.resolveFile(line.a);
            // A source file the project cannot resolve is not shown, and no message is given.
            if (file != null) {
                var pos = new Position(line.b - 1, 0);
                var show = new ShowDocumentParams(file.toUri().toString());
                show.setSelection(new Range(pos, pos));
                languageClient.showDocument(show);
            }
        } catch (IOException | eu.dalderix.pct.RCodeInfo.InvalidRCodeException e) {
            // Unreadable or invalid rcode is only logged; the request still completes normally.
            LOG.info("Unable to read rcode of {}", unit.relativeName, e);
        }
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public CompletableFuture<Void> dumpStatus() {
        // Only the log receives the statuses; the client gets just the completion.
        projects.values().forEach(ProjectBuilder::logStatus);
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public CompletableFuture<Void> dumpFileStatus(FileResourceParams params) {
        var project = findProject(params.getFileUri());
        var unit = findUnit(project, params.getFileUri());
        // A file that is no unit writes nothing.
        if (unit != null)
            LOG.info("[{}] {}: type {}, rcode {}, xref {}, compile pending {}, dependencies {}", project.projectName, unit.relativeName, unit.fileType,
                    unit.rcodePath, unit.xrefPath, project.compiledUris.contains(unit), unit.dependencyPaths);
        return CompletableFuture.completedFuture(null);
    }

    /*
     * ServerContext
     */

    @Override
    public ProparseLanguageClient getLanguageClient() {
        return client;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public KeywordDocumentation getKeywordDocumentation() {
        return keywordDocumentation;
    }

    @Override
    public String getProparseHome() {
        // Null when there is no configuration section.
        return ablSettings.configuration == null ? null : ablSettings.configuration.defaultRuntime;
    }

    @Override
    public BuildMode getConfig() {
        // FULL_BUILD when no buildMode is set.
        return ablSettings.buildMode == null ? BuildMode.FULL_BUILD : BuildMode.fromValue(ablSettings.buildMode);
    }

    @Override
    public RcodeInfoExtractor getMetadata() {
        return RcodeInfoExtractor.INSTANCE;
    }

    @Override
    public int getPort() {
        return 0;
    }

    @Override
    public boolean isStrict() {
        return false;
    }

    @Override
    public boolean isCaseSensitive() {
        return false;
    }

    @Override
    public boolean isWarningsEnabled() {
        return true;
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public boolean isDebug() {
        return ablSettings.debug;
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public boolean isCompressed() {
        return ablSettings.configuration != null && ablSettings.configuration.hideAvmWindow;
    }

    @Override
    public boolean isTracing() {
        return ablSettings.configuration != null && ablSettings.configuration.deleteRcodeOnError;
    }

    @Override
    public int getMaxItems() {
        return ablSettings.configuration == null ? 0 : ablSettings.configuration.maxThreads;
    }

    @Override
    public boolean isSaveTree() {
        return false;
    }

    @Override
    public boolean isForceRebuild() {
        return false;
    }

    @Override
    public boolean isUppercaseKeywords() {
        return uppercaseKeywords;
    }

    @Override
    public boolean isUsingWithFromClause() {
        // Only an explicit true enables this; a missing completion section or a null value means
        // false.
        return ablSettings.completion != null && Boolean.TRUE.equals(ablSettings.completion.usingFrom);
    }

    @Override
    public boolean isUsingWithWildcard() {
        return groupUsingsByPackage;
    }

    @Override
    public boolean getMethodSignatureOption() {
        // True whenever an arrowPerspective value is set, whatever that value is.
        return ablSettings.methodSignature != null && ablSettings.methodSignature.arrowPerspective != null;
    }

    boolean showOptionalParentheses() {
        return ablSettings.completion != null && Boolean.TRUE.equals(ablSettings.completion.showOptionalParentheses);
    }

    @Override
    public boolean hasAssemblies() {
        // True as soon as any project's catalog lists at least one type.
        return projects.values().stream().anyMatch(prj -> !prj.catalogCache.listTypes().isEmpty());
    }

    @Override
    public void process(BuildUnit buildUnit) {
        LOG.trace("XREF ready: {}", buildUnit.relativeName);
    }

    /*
     * ServerConnection (licence)
     */

    @Override
    public final String getHost() {
        return license;
    }

    @Override
    public final String getVersion() {
        return licenseToken;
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
    public final void start() {
        // Without initialization options, a default settings object supplies the fingerprint
        // inputs.
        var vs = startSettings == null ? new WorkspaceConfiguration.VSCodeSettings() : startSettings;
        // The chain stores the fingerprint as licenseToken, has a LicenseValidator fetch (key,
        // extended-features flag), then stores both; an exception at any stage skips the later
        // stages and keeps the previous values. start returns without waiting for the result.
        CompletableFuture.supplyAsync(new MachineFingerprint(vs.remoteName, vs.machineId, vs.user), new SynchronousExecutorService())
                .thenApply(token -> {
                    licenseToken = token;
                    return new LicenseValidator(this, clientName, version);
                }).thenApply(LicenseValidator::fetchLicense).thenAccept(pair -> {
                    licenseKey = pair.getO1();
                    extendedFeatures = pair.getO2();
                    if (licenseKey.isBlank())
                        showMessage(MessageType.Info, NOT_LICENSED);
                });
    }

    @Override
    public final void stop() {
        licenseKey = "";
    }

    private String readResourceLine(String res) {
        // A missing resource makes getResourceAsStream return null, so the reader constructor
        // throws NullPointerException, which is caught to give "<name> not found"; an empty
        // resource yields null.
        try (var reader = new BufferedReader(new InputStreamReader(getClass().getClassLoader().getResourceAsStream(res), StandardCharsets.UTF_8))) {
            return reader.readLine();
        } catch (IOException | NullPointerException e) {
            return res + " not found";
        }
    }
}
