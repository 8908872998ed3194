/*
 * Hostname verifier that checks the requested host against the peer's first certificate, passing
 * the match to CertificateChecker.verifyHostname and turning any SSLException into a false result.
 */
package net.ralmero;

import com.facebook.appevents.MoreAppsLoader;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        try {
            // Index 0 of the peer chain is the server's own certificate; if the peer is
            // unverified, getPeerCertificates throws SSLPeerUnverifiedException, a subclass of
            // SSLException, which also ends in false.
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            certificate.getSubjectDN().getName();
            CertificateChecker.verifyHostname(hostname, certificate);
            return true;
        } catch (SSLException e) {
            e.getMessage();
            MoreAppsLoader.for_("");
            return false;
        }
    }
}
