/*
 * Status payload listing project names, a count of initialized projects, a pending task count and
 * per-project ProjectStatus details. toString labels each field for output.
 */
package eu.dalderix.openedge.ls.proparse;

import java.util.List;

import org.eclipse.lsp4j.jsonrpc.util.ToStringBuilder;

public class StatusParams {

    private List<String> projects;
    private int numInitializedProjects;
    private int pendingTasks;
    private List<ProjectStatus> projectDetails;

    public StatusParams() {

    }

    public StatusParams(List<String> projects, int initProjects, int pendingTasks) {
        // Uses List.of(), so the details are an empty immutable list rather than null.
        this(projects, initProjects, pendingTasks, List.of());
    }

    public StatusParams(List<String> projects, int initProjects, int pendingTasks, List<ProjectStatus> projectDetails) {
        super();
        this.projects = projects;
        this.numInitializedProjects = initProjects;
        this.pendingTasks = pendingTasks;
        this.projectDetails = projectDetails;
    }

    @Override
    public String toString() {
        final ToStringBuilder b = new ToStringBuilder(this);
        b.add("projects", projects);
        // The labels initProjects and tasks differ from the field names numInitializedProjects and
        // pendingTasks.
        b.add("initProjects", numInitializedProjects);
        b.add("tasks", pendingTasks);
        b.add("projectDetails", projectDetails);
        return b.toString();
    }
}
