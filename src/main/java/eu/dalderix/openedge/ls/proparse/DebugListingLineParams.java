/*
 * Names a file by URI and a line number within it as request parameters. Both values are fixed at
 * construction and exposed through getters.
 */
package eu.dalderix.openedge.ls.proparse;

public class DebugListingLineParams {

    private String fileUri;
    private int lineNumber;

    public DebugListingLineParams() {
    }

    public DebugListingLineParams(String fileUri, int lineNumber) {
        this.fileUri = fileUri;
        this.lineNumber = lineNumber;
    }

    public String getFileUri() {
        return fileUri;
    }

    public int getLineNumber() {
        return lineNumber;
    }

}
