/*
 * Per-project status inside a status response: a name, initialized and read-only flags, and long
 * counts of workers, source tasks and rcode tasks. All of them are set only through the
 * six-argument constructor.
 */
package eu.dalderix.openedge.ls.proparse;

public class ProjectStatusResponse {

    private String name;
    private boolean initialized;
    private long workers;
    private long sourceTasks;
    private long rcodeTasks;
    private boolean readOnly;

    public ProjectStatusResponse() {

    }

    public ProjectStatusResponse(String name, boolean initialized, long workers, long sourceTasks, long rcodeTasks,
            boolean readOnly) {
        super();
        this.name = name;
        this.initialized = initialized;
        this.workers = workers;
        this.sourceTasks = sourceTasks;
        this.rcodeTasks = rcodeTasks;
        this.readOnly = readOnly;
    }

}
