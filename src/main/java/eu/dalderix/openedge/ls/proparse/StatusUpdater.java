/*
 * Pushes a status notification summarizing all projects to the client. It sends only when the
 * summed queue size or the number of initialized projects has changed, or when more than eight
 * seconds have passed since the last push.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.ProjectBuilder;

import java.util.Collection;
import java.util.List;

/**
 * Update client status with project states and queue sizes.
 * 
 */
final class StatusUpdater implements Runnable {

    private ClientConnection server;
    int lastTotal;
    private long lastCount;
    private long lastUpdateMillis;

    /**
     * Constructor.
     * 
     * @param conn
     *            The client server
     */
    StatusUpdater(ClientConnection conn) {
        server = conn;
        // Starting at -1 makes the first run send, because the initialized count is never negative
        // and the time test is then always true.
        lastTotal = -1;
        lastCount = -1;
        lastUpdateMillis = -1;
    }

    @Override
    public final void run() {
        try {
            Collection<ProjectBuilder> projects = server.projects.values();
            int total = projects.stream().mapToInt(ProjectBuilder::getQueueSize).sum();
            long count = projects.stream().filter(ProjectBuilder::isInitialized).count();
            long now = System.currentTimeMillis();
            // Example: with unchanged totals, a run 5000 ms after the last push sends nothing,
            // while one at 8001 ms sends.
            if (total != lastTotal || count != lastCount || now > (lastUpdateMillis + 8000)) {
                lastTotal = total;
                lastCount = count;
                lastUpdateMillis = now;
                List messages = projects.stream().map(ProjectBuilder::getStatus).toList();
                // Each name joins the project name, version and profile name in brackets.
                List projectNames = projects.stream().map(p -> p.projectName + " " + p.version + " [" + p.getProfileName() + "]").toList();
                StatusParams params = new StatusParams(projectNames, (int) count, total, messages);
                server.client.status(params);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failing run still returns normally.
            ClientConnection.LOG.error("Error in status updater", e);
        }
    }

}
