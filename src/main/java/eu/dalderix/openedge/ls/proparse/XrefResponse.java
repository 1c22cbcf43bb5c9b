/*
 * Result type of the xref request, adding nothing to OutputFileResponse.
 */
package eu.dalderix.openedge.ls.proparse;

public class XrefResponse extends OutputFileResponse {

    public XrefResponse(boolean success, String fileName, String message) {
        super(success, fileName, message);
    }

}
