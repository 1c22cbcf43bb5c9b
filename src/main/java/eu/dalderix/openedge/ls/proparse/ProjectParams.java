package eu.dalderix.openedge.ls.proparse;

/**
 * Generic request parameter message for project related requests.
 */
public class ProjectParams {

    /**
     * This identifies a project by URI for the rebuild, reload, info, schema and type-info
     * requests.
     */
    private String projectUri;

    public ProjectParams() {

    }

    public ProjectParams(String projectUri) {
        this.projectUri = projectUri;
    }

    public String getProjectUri() {
        return projectUri;
    }

}
