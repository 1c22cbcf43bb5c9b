/*
 * Provides an X509TrustManager whose client and server checks never throw, so any certificate
 * chain is accepted, and which reports an empty array of accepted issuers.
 */
package eu.dalderix.openedge.debug;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts all certificates.
 */
final class TrustAllCertificates implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        // Accept everything!
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        // Trust everything!
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
