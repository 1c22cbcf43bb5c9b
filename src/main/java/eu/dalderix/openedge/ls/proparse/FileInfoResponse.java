/*
 * Response describing one file: its owning project plus source directory, build directory, rcode,
 * xref and relative path strings. All of them are set through the constructors, and the class has
 * no getters.
 */
package eu.dalderix.openedge.ls.proparse;

/**
 * Returned values for the 'fileInfo' request.
 */
public class FileInfoResponse {

    private ProjectInfoResponse projectInfo;
    private String sourceDir;
    private String buildDir;
    private String rcode;
    private String xref;
    private String relativePath;

    public FileInfoResponse() {

    }

    public FileInfoResponse(ProjectInfoResponse projectInfo) {
        // Delegates with empty strings for all five path fields, so only the project info carries
        // data.
        this(projectInfo, "", "", "", "", "");
    }

    public FileInfoResponse(ProjectInfoResponse projectInfo, String sourceDir, String buildDir, String rcode,
            String xref, String relativePath) {
        super();
        this.projectInfo = projectInfo;
        this.sourceDir = sourceDir;
        this.buildDir = buildDir;
        this.rcode = rcode;
        this.xref = xref;
        this.relativePath = relativePath;
    }

}
