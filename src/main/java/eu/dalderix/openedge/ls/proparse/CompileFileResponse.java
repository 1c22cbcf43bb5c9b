/*
 * Result of a file compile, holding a single success flag that is set at construction.
 */
package eu.dalderix.openedge.ls.proparse;

public class CompileFileResponse {

    private boolean success;

    public CompileFileResponse() {
    }

    public CompileFileResponse(boolean success) {
        this.success = success;
    }

}
