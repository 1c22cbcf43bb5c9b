/*
 * Sends an empty POST to a remote license service's machine ping action and restarts the
 * connection (stop, then start) when the ping fails. It uses the connection's own HTTP client,
 * token, enabled flag and accessor values. Nothing is sent while the token is null or blank or the
 * connection is disabled. A status other than 200, or an IOException, triggers the restart.
 */
package eu.dalderix.openedge.ls.proparse;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import eu.dalderix.openedge.ls.builder.ServerConnection;

public class LicenseHeartbeat implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseHeartbeat.class);
    private final ServerConnection connection;

    public LicenseHeartbeat(ServerConnection conn) {
        this.connection = conn;
    }

    @Override
    public void run() {
        // The token is only checked here; it is not sent in the request, which carries getHost()
        // in its Authorization header instead.
        if (connection.getToken() == null || connection.getToken().isBlank() || !connection.isEnabled()) {
            return;
        }
        try {
            final RequestBody body = RequestBody.create("",
                    MediaType.parse("application/text; charset=utf-8"));
            Request.Builder builder = new Request.Builder();
            // The getVersion() value fills the machine segment of the path, and getHost() follows
            // the "License " prefix in the Authorization header.
            builder.url("https://api.keygen.sh/v1/accounts/YOUR_ACCOUNT_ID/machines/" + connection.getVersion() + "/actions/ping")
                .addHeader("Accept", "application/vnd.api+json")
                .addHeader("Authorization", "License " + connection.getHost())
                .post(body);
            Response response = connection.getClient().newCall(builder.build()).execute();
            try {
                final int code = response.code();
                // Any status other than exactly 200 restarts the connection, including other 2xx
                // codes such as 204.
                if (code != 200) {
                    connection.stop();
                    connection.start();
                }
            } catch (Throwable throwable) {
                // If the status check throws, closing is still attempted and any failure from
                // close is attached as suppressed before rethrowing.
                if (response != null) {
                    try {
                        response.close();
                    } catch (Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                }
                throw throwable;
            }
            if (response == null) {
                return;
            }
            response.close();
        } catch (IOException e) {
            LOGGER.debug("Unable to maintain KeyGen heartbeat: {}", e.getMessage());
            connection.stop();
            connection.start();
        }
    }
}
