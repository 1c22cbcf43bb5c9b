/*
 * Response describing a project's configuration as plain strings: its root, source, build and xref
 * directories, propath, two rcode caches, schema cache, catalog and encoding. All of them are set
 * at construction, and the class has no getters.
 */
package eu.dalderix.openedge.ls.proparse;

/**
 * Returned values for the 'projectInfo' request.
 */
public class ProjectInfoResponse {

    private String projectRoot;
    private String sourceDirs;
    private String buildDirs;
    private String xrefDirs;

    private String propath;

    private String rcodeCache;
    private String propathRCodeCache;

    private String schemaCache;
    private String catalog;
    private String encoding;

    public ProjectInfoResponse() {

    }

    public ProjectInfoResponse(String projectRoot, String sourceDir, String buildDir, String xrefDir, String propath,
            String rcodeCache, String propathRCodeCache, String schemaCache, String catalog, String encoding) {
        super();

        this.projectRoot = projectRoot;
        // The singular constructor parameters sourceDir, buildDir and xrefDir are stored in the
        // plural fields sourceDirs, buildDirs and xrefDirs.
        this.sourceDirs = sourceDir;
        this.buildDirs = buildDir;
        this.xrefDirs = xrefDir;

        this.propath = propath;

        this.rcodeCache = rcodeCache;
        this.propathRCodeCache = propathRCodeCache;

        this.schemaCache = schemaCache;
        this.catalog = catalog;
        this.encoding = encoding;
    }

}
