/*
 * Result type of the listing request, adding nothing to OutputFileResponse.
 */
package eu.dalderix.openedge.ls.proparse;

public class ListingResponse extends OutputFileResponse {

    public ListingResponse(boolean success, String fileName, String message) {
        super(success, fileName, message);
    }

}
