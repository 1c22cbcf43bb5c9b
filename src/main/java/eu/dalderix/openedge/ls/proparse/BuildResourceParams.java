/*
 * Parameters that name one resource by URI and say whether its build is forced. The fields are set
 * only by the two-argument constructor or by deserialization, and are read through getters.
 */
package eu.dalderix.openedge.ls.proparse;

/**
 * Class for parameters of a 'buildResource' request.
 */
public class BuildResourceParams {

    private String uri;
    private boolean forceBuild;

    public BuildResourceParams() {
    }

    public BuildResourceParams(String uri, boolean forceBuild) {
        super();
        this.uri = uri;
        this.forceBuild = forceBuild;
    }

    public String getUri() {
        return uri;
    }

    public boolean isForceBuild() {
        return forceBuild;
    }

}
