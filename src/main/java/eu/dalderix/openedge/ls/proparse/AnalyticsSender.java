/*
 * Sends a text payload in one HTTP POST and ignores the outcome apart from logging the response
 * code. As a Callable it can be handed to an executor, and call always returns null.
 */
package eu.dalderix.openedge.ls.proparse;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * HTTP request to send analytics to remote server.
 * 
 */
final class AnalyticsSender implements Callable {

    private String payload;
    @SuppressWarnings("unused")
    private ClientConnection server;

    /**
     * Constructor.
     * 
     * @param conn
     *            Client LS connection
     * @param payload
     *            Analytics payload
     */
    AnalyticsSender(ClientConnection conn, String payload) {
        server = conn;
        this.payload = payload;
    }

    private Void sendPayload() {
        try {
            // The target comes from the analytics.url system property, with a built-in default
            // when the property is unset.
            URL sendUrl = new URL(System.getProperty("analytics.url", "https://analytics.example/write?db=langserv"));
            HttpURLConnection conn = (HttpURLConnection) sendUrl.openConnection();
            conn.setRequestMethod("POST");
            // Only the connect phase is limited to two seconds, and doOutput must be set before
            // the output stream can be opened.
            conn.setConnectTimeout(2000);
            conn.setDoOutput(true);
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.writeBytes(payload);
            wr.flush();
            wr.close();
            // Reading the response code completes the request. Any I/O failure lands in the catch
            // below, and the method still returns null.
            int responseCode = conn.getResponseCode();
            ClientConnection.LOG.debug("Analytics response code: {}", responseCode);
        } catch (IOException e) {
            // Fail silently
        }
        return null;
    }

    @Override
    public final Object call() {
        return sendPayload();
    }

}
