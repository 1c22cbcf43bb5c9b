/*
 * Snapshot of one project's state: its name, version and profile, three boolean flags, and three
 * counts of configured threads, active AVM sessions and pending tasks. The values are fixed at
 * construction and exposed through getters. toString lists every field by name through the LSP4J
 * ToStringBuilder.
 */
package eu.dalderix.openedge.ls.proparse;

import org.eclipse.lsp4j.jsonrpc.util.ToStringBuilder;

public class ProjectStatus {

    private String name;
    private String version;
    private String profile;
    private boolean initialized;
    private boolean staticProject;
    private boolean readOnly;

    private int configuredThreads;
    private int activeAvmSessions;
    private int pendingTasks;

    public ProjectStatus() {

    }

    /**
     * Takes its nine values in the same order as the fields and getters, so callers must keep that
     * positional order. The three ints are stored as given, with no range checks.
     */
    public ProjectStatus(String name, String version, String profile, boolean initialized, boolean staticProject,
            boolean readOnly, int configuredThreads, int activeAvmSessions, int pendingTasks) {
        super();
        this.name = name;
        this.version = version;
        this.profile = profile;
        this.initialized = initialized;
        this.staticProject = staticProject;
        this.readOnly = readOnly;
        this.configuredThreads = configuredThreads;
        this.activeAvmSessions = activeAvmSessions;
        this.pendingTasks = pendingTasks;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getProfile() {
        return profile;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isStaticProject() {
        return staticProject;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public int getConfiguredThreads() {
        return configuredThreads;
    }

    public int getActiveAvmSessions() {
        return activeAvmSessions;
    }

    public int getPendingTasks() {
        return pendingTasks;
    }

    @Override
    public String toString() {
        // Each add call appends one labelled field, so a new field shows up in the output only if
        // an add call is written for it here.
        final ToStringBuilder b = new ToStringBuilder(this);
        b.add("name", name);
        b.add("version", version);
        b.add("profile", profile);
        b.add("initialized", initialized);
        b.add("staticProject", staticProject);
        b.add("readOnly", readOnly);
        b.add("configuredThreads", configuredThreads);
        b.add("activeAvmSessions", activeAvmSessions);
        b.add("pendingTasks", pendingTasks);
        return b.toString();
    }
}
