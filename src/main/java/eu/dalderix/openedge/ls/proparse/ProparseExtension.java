package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.mapping.ExtendedDocumentSymbol;
import eu.dalderix.openedge.ls.mapping.Schema;
import eu.dalderix.pct.elements.ITypeInfo;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.eclipse.lsp4j.DocumentSymbolParams;
import org.eclipse.lsp4j.Location;
import org.eclipse.lsp4j.TextEdit;
import org.eclipse.lsp4j.jsonrpc.services.JsonNotification;
import org.eclipse.lsp4j.jsonrpc.services.JsonRequest;
import org.eclipse.lsp4j.jsonrpc.services.JsonSegment;

/**
 * Extension for the Proparse language server.
 */
@SuppressWarnings("deprecation")
@JsonSegment("proparse")
public interface ProparseExtension {

    /**
     * Return extended document symbols of a file.
     * 
     * @param params
     *            File to gather symbols.
     * @return Future with all gathered symbols.
     */
    @JsonRequest
    CompletableFuture<List<ExtendedDocumentSymbol>> extendedDocumentSymbol(DocumentSymbolParams params);

    /**
     * Request that a project is rebuilt.
     * 
     * @param params
     *            Project to rebuild
     */
    @JsonRequest
    CompletableFuture<Boolean> rebuildProject(ProjectParams params);

    /**
     * Request that a project is cleaned and rebuilt.
     * 
     * @param params
     *            Project to rebuild
     */
    @JsonRequest
    CompletableFuture<Boolean> cleanAndRebuildProject(ProjectParams params);

    /**
     * Request that a project is reloaded.
     * 
     * @param params
     *            Project to reload
     */
    @JsonRequest
    CompletableFuture<Boolean> reloadProject(ProjectParams params);

    /**
     * Build a file/resource.
     */
    @JsonRequest
    CompletableFuture<Boolean> buildResource(BuildResourceParams params);

    /**
     * The wire name is proparse/compileBuffer because the interface's JsonSegment prefixes every
     * method. The buffer text is sent inside the request.
     */
    @JsonRequest
    CompletableFuture<CompileBufferResponse> compileBuffer(BufferCompileParams params);

    /**
     * This returns text edits for the client to apply, and the FileCasingParams flags choose the
     * casing.
     */
    @JsonRequest
    CompletableFuture<List<TextEdit>> fixCasing(FileCasingParams params);

    /**
     * Replace keywords within code.
     */
    @JsonRequest
    CompletableFuture<List<TextEdit>> expandKeywords(ExpandKeywordParams params);

    /**
     * Organize USING statement in a file.
     */
    @JsonRequest
    CompletableFuture<List<TextEdit>> organizeUsing(OrganizeUsingParams params);

    /**
     * Removes all AppBuilder markup from a procedure or include file.
     */
    @JsonRequest
    CompletableFuture<Boolean> stripAppBuilderMarkup(FileResourceParams params);

    /**
     * Get project info for the given project URI.
     * 
     * @param params
     *            Information for a particular project.
     */
    @JsonRequest
    CompletableFuture<ProjectInfoResponse> projectInfo(ProjectParams params);

    /**
     * The response nests a ProjectInfoResponse for the project beside the per-file paths.
     */
    @JsonRequest
    CompletableFuture<FileInfoResponse> fileInfo(FileInfoParams params);

    /**
     * Check the status of resource compilation.
     * 
     * @param params
     *            Location of a resource.
     */
    @JsonRequest
    CompletableFuture<Boolean> waitForCompilation(FileResourceParams params);

    /**
     * Detect and resolve the location of parent method implementation
     */
    @JsonRequest
    CompletableFuture<Location> superImplementation(SuperImplementationParams params);

    /**
     * Get a project's database schema
     */
    @JsonRequest
    CompletableFuture<Schema> schema(ProjectParams params);

    /**
     * This returns type information built from the project's own source code.
     */
    @JsonRequest
    CompletableFuture<List<ITypeInfo>> sourceCodeTypeInfo(ProjectParams params);

    /**
     * This returns type information found along the project's PROPATH.
     */
    @JsonRequest
    CompletableFuture<List<ITypeInfo>> propathTypeInfo(ProjectParams params);

    /**
     * This returns type information from the project's assemblies.
     */
    @JsonRequest
    CompletableFuture<List<ITypeInfo>> assembliesTypeInfo(ProjectParams params);

    /**
     * It takes no parameters, and the response holds an array with one status per project.
     */
    @JsonRequest
    CompletableFuture<StatusResponse> status();

    /**
     * This compiles one file named by URI, and the response reports only success or failure.
     */
    @JsonRequest
    CompletableFuture<CompileFileResponse> compile(FileResourceParams params);

    /**
     * Preprocess, listing, debugListing, xref and xmlXref all take a single file URI through
     * FileResourceParams.
     */
    @JsonRequest
    CompletableFuture<PreprocessResponse> preprocess(FileResourceParams params);

    @JsonRequest
    CompletableFuture<ListingResponse> listing(FileResourceParams params);

    @JsonRequest
    CompletableFuture<DebugListingResponse> debugListing(FileResourceParams params);

    @JsonRequest
    CompletableFuture<XrefResponse> xref(FileResourceParams params);

    @JsonRequest
    CompletableFuture<XmlXrefResponse> xmlXref(FileResourceParams params);

    /**
     * Open preprocessed file and show specific line number
     */
    @JsonNotification
    CompletableFuture<Void> showDebugListingLine(DebugListingLineParams params);

    /**
     * Dump status details for all projects.
     */
    @JsonNotification
    CompletableFuture<Void> dumpStatus();

    /**
     * As a JSON-RPC notification, no response reaches the client, so failures here are not
     * reported back.
     */
    @JsonNotification
    CompletableFuture<Void> dumpFileStatus(FileResourceParams params);
}
