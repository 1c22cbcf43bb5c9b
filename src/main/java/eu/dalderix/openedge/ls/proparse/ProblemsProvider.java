package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.PropathLookup;

import java.util.List;

/**
 * PropathLookup implementation returning the entries held by the client connection.
 * 
 */
final class ProblemsProvider implements PropathLookup {

    private ClientConnection server;

    /**
     * Constructor.
     * 
     * @param conn
     *            The client server
     */
    ProblemsProvider(ClientConnection conn) {
        server = conn;
    }

    /**
     * Returns the connection's own list object, so later changes to lookupEntries are visible
     * through it.
     */
    @Override
    public final List entries() {
        return server.lookupEntries;
    }

}
