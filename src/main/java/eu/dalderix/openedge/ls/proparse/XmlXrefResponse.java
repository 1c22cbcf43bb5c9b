/*
 * Result type of the XML xref request, adding nothing to OutputFileResponse.
 */
package eu.dalderix.openedge.ls.proparse;

public class XmlXrefResponse extends OutputFileResponse {

    public XmlXrefResponse(boolean success, String fileName, String message) {
        super(success, fileName, message);
    }

}
