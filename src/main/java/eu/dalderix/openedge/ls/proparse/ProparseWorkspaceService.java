/*
 * Handles workspace notifications from the client. Configuration changes are parsed from JSON and
 * passed to the client connection, and workspace folder changes are forwarded to it as removals
 * and additions. Watched-file changes are only logged.
 */
package eu.dalderix.openedge.ls.proparse;

import com.google.gson.GsonBuilder;

import eu.dalderix.openedge.ls.mapping.WorkspaceConfiguration;

import org.eclipse.lsp4j.DidChangeConfigurationParams;
import org.eclipse.lsp4j.DidChangeWatchedFilesParams;
import org.eclipse.lsp4j.DidChangeWorkspaceFoldersParams;
import org.eclipse.lsp4j.FileEvent;
import org.eclipse.lsp4j.WorkspaceFolder;
import org.eclipse.lsp4j.services.WorkspaceService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server protocol WorkspaceService implementation for Progress LS.
 * 
 */
public class ProparseWorkspaceService implements WorkspaceService {

    private static final Logger logger = LoggerFactory.getLogger(ProparseWorkspaceService.class);
    private final ClientConnection server;

    public ProparseWorkspaceService(ClientConnection conn) {
        server = conn;
    }

    @Override
    public void didChangeConfiguration(DidChangeConfigurationParams params) {
        logger.debug("ChangeConfiguration: {}", params.getSettings());
        // The settings are re-serialized with toString and read back with Gson. Only an object
        // whose abl section is present is applied; any other payload is logged and dropped.
        WorkspaceConfiguration.VSCodeSettings configuration = new GsonBuilder().create().fromJson(params.getSettings().toString(), WorkspaceConfiguration.VSCodeSettings.class);
        if (configuration != null && configuration.abl != null) {
            // The hash code of that same settings text is passed along with the abl section.
            server.applyConfiguration(configuration.abl, params.getSettings().toString().hashCode());
        }
    }

    @Override
    public void didChangeWatchedFiles(DidChangeWatchedFilesParams params) {
        // Each file event is only logged, so nothing is rebuilt from these notifications here.
        for (FileEvent evt : params.getChanges()) {
            logger.info("ChangeWatchedFiles: {} -- {}", evt.getType(), evt.getUri());
        }
    }

    @Override
    public void didChangeWorkspaceFolders(DidChangeWorkspaceFoldersParams params) {
        // Removals are handled before additions, so a folder listed in both ends up added.
        for (WorkspaceFolder folder : params.getEvent().getRemoved()) {
            logger.debug("WorkspaceFolderRemoved: {} - URI {}", folder.getName(), folder.getUri());
            server.removeWorkspaceFolder(folder.getUri(), true);
        }
        for (WorkspaceFolder folder : params.getEvent().getAdded()) {
            logger.debug("WorkspaceFolderAdded: {} - URI {}", folder.getName(), folder.getUri());
            server.addWorkspaceFolder(folder.getUri(), true);
        }
    }

}
