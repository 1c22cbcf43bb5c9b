/*
 * Wraps an array of per-project status responses, which is set only at construction.
 */
package eu.dalderix.openedge.ls.proparse;

public class StatusResponse {

    private ProjectStatusResponse[] projects;

    public StatusResponse() {

    }

    public StatusResponse(ProjectStatusResponse[] projects) {
        this.projects = projects;
    }

}
