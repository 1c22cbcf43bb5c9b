/*
 * Sends one usage payload to an analytics endpoint as a fire-and-forget task. call() runs
 * sendAnalytics, which POSTs the given string and swallows every I/O error, so an executor that
 * submits it always gets a null result.
 */
package eu.dalderix.openedge.debug;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Asynchronously report adapter usage.
 */
final class AnalyticsReporter implements Callable<Object> {
    private String payload;
    private DebugAdapter adapter;

    AnalyticsReporter(DebugAdapter adapter, String payload) {
        this.adapter = adapter;
        this.payload = payload;
    }

    private Object sendAnalytics() {
        try {
            // The endpoint comes from the analytics.url system property, with a built-in default
            // when that property is absent.
            var url = new URL(System.getProperty("analytics.url", "https://analytics.example/write?db=langserv"));
            var con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setConnectTimeout(2000);
            con.setDoOutput(true);
            DataOutputStream wr = new DataOutputStream(con.getOutputStream());
            wr.writeBytes(payload);
            wr.flush();
            wr.close();
            // Reading the response code makes the connection complete the exchange; the code
            // itself is ignored.
            con.getResponseCode();
        } catch (IOException ioe) {
            // Ignore
        }
        return null;
    }

    @Override
    public final Object call() {
        return sendAnalytics();
    }
}
