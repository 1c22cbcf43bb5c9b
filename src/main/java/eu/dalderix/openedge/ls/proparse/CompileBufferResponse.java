/*
 * Result of a buffer compile: a success flag and a list of messages, both set only through the
 * two-argument constructor.
 */
package eu.dalderix.openedge.ls.proparse;

import java.util.List;

public class CompileBufferResponse {

    private boolean success;
    private List<String> messages;

    public CompileBufferResponse() {
    }

    public CompileBufferResponse(boolean success, List<String> messages) {
        super();
        this.success = success;
        this.messages = messages;
    }

}
