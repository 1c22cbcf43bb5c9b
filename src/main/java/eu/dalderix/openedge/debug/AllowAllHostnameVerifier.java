/*
 * Supplies a HostnameVerifier whose check always returns true, so TLS connections accept any
 * hostname whatever the certificate says.
 */
package eu.dalderix.openedge.debug;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts every hostname, even when it doesn't match the certificate
 * 
 */
final class AllowAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
