/*
 * Holds the three values given at construction; the five subclasses only pass them through and
 * differ in type alone, one per output request.
 */
package eu.dalderix.openedge.ls.proparse;

/**
 * Result of a request that writes an output file (preprocess, listing, debug listing, xref, XML
 * xref): whether it succeeded, and the file written, or the error message when it failed.
 */
public abstract class OutputFileResponse {

    private boolean success;
    private String fileName;
    private String message;

    protected OutputFileResponse(boolean success, String fileName, String message) {
        this.success = success;
        this.fileName = fileName;
        this.message = message;
    }

}
