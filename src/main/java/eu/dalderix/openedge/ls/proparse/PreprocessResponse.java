/*
 * Result type of the preprocess request, adding nothing to OutputFileResponse.
 */
package eu.dalderix.openedge.ls.proparse;

public class PreprocessResponse extends OutputFileResponse {

    public PreprocessResponse(boolean success, String fileName, String message) {
        super(success, fileName, message);
    }

}
