/*
 * Result type of the debug listing request, adding nothing to OutputFileResponse.
 */
package eu.dalderix.openedge.ls.proparse;

public class DebugListingResponse extends OutputFileResponse {

    public DebugListingResponse(boolean success, String fileName, String message) {
        super(success, fileName, message);
    }

}
